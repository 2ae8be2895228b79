/*
 * Binds each EleGoodShandItem into a card of the listitem_ele_good_shand layout showing the
 * machine number, out-port time, piece count, client and cargo mark. The card's background color
 * is chosen from the HOUSE_ID and DRIVER_ID codes. Tapping the card forwards the view and its
 * bound position to the OnCheckClickListener set by setOnCheckClickListener.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.EleGoodShandItem;

import java.util.List;

public class EleGoodShandAdapter extends ViewHolderRecyclerAdapter<EleGoodShandItem> {

    public EleGoodShandAdapter.OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        void onCheckClickListener(View view, int position);
    }


    public EleGoodShandAdapter(Context context, List<EleGoodShandItem> datas) {
        super(context, datas, R.layout.listitem_ele_good_shand);
    }

    @Override
    public void bindViewDatas(final ViewHolder holder, EleGoodShandItem data, final int position) {
        holder.setText(R.id.tv_car_num, data.getMACH_NO());

        holder.setText(R.id.tv_out_port_time, data.getOUTPORT_TIM());
        holder.setText(R.id.tv_pieces_num, data.getPIECES_NUM());

        holder.setText(R.id.tv_client, data.getCLIENT_NAM());
        holder.setText(R.id.tv_mark, data.getCARGO_MARK());

        // The card color is chosen in two steps. When HOUSE_ID is not "1", DRIVER_ID "1" gives
        // white and anything else gives #D1EEEE. When HOUSE_ID is "1", DRIVER_ID "2" gives white
        // and anything else gives #FFC1C1. For example, HOUSE_ID "0" with DRIVER_ID "1" is white,
        // while HOUSE_ID "1" with DRIVER_ID "1" is #FFC1C1.
        if (!data.getHOUSE_ID().equals("1")){    //卡片背景色
            if (data.getDRIVER_ID().equals("1")){
                holder.setBackgroundColor(R.id.cardView, Color.parseColor("#ffffff"));
            }else {
                holder.setBackgroundColor(R.id.cardView, Color.parseColor("#D1EEEE"));
            }
        }else {
            if (data.getDRIVER_ID().equals("2")){
                holder.setBackgroundColor(R.id.cardView, Color.parseColor("#ffffff"));
            }else {
                holder.setBackgroundColor(R.id.cardView, Color.parseColor("#FFC1C1"));
            }
        }
        holder.setOnClickListener(R.id.cardView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCheckClickListener.onCheckClickListener(v,position);
            }
        });
    }
    public void setOnCheckClickListener(EleGoodShandAdapter.OnCheckClickListener listener) {
        mOnCheckClickListener = listener;
    }

}
