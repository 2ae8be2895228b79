/*
 * Binds each DocumentDetails record into a row of the listitem_document_details layout: format,
 * packing kind, cargo mark, piece count, weight and yard plan text. Several fields arrive with the
 * literal text "null" for a missing value, and those are shown blank instead. Row taps go, with
 * the bound position, to the OnCheckClickListener set through setOnCheckClickListener.
 */
package com.TorleVo.nbgApp.adapter.queryAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.DocumentDetails;

import java.util.List;

public class ImportDocDetailsAdapter extends ViewHolderRecyclerAdapter<DocumentDetails> {

    public OnCheckClickListener mOnCheckClickListener;
    public interface OnCheckClickListener {
        void onCheckClickListener(View view, int postion);
    }

    public ImportDocDetailsAdapter(Context context, List<DocumentDetails> datas) {
        super(context, datas, R.layout.listitem_document_details);    //item布局
    }
    @Override
    public void bindViewDatas(ViewHolder holder, DocumentDetails data, final int position) {

        // Format and packing are shown as received, without the "null" check applied to the fields
        // below.
        holder.setText(R.id.tv_format, data.getFORMAT());  //规格
        holder.setText(R.id.tv_packing, data.getPKG_KIND_NAM()); //包装

        // This compares against the four-character string "null", not a Java null; a getter that
        // returns null itself would throw here. The same blanking is repeated for pieces, weight
        // and yard.
        if (data.getCARGO_MARK().equals("null")){  //标志
            holder.setText(R.id.tv_mark, "");
        }else {
            holder.setText(R.id.tv_mark, data.getCARGO_MARK());
        }

        if (data.getPIECES_NUM().equals("null")){   //支数
            holder.setText(R.id.tv_pieces_num, "");
        }else {
            holder.setText(R.id.tv_pieces_num, data.getPIECES_NUM());
        }

        if (data.getWEIGHT_WGT().equals("null")){   //重量
            holder.setText(R.id.tv_weight, "");
        }else {
            holder.setText(R.id.tv_weight, data.getWEIGHT_WGT());
        }

        if (data.getYARD_PLAN_TXT().equals("null")){  //场地
            holder.setText(R.id.tv_yard, "");
        }else {
            holder.setText(R.id.tv_yard, data.getYARD_PLAN_TXT());
        }
        holder.setOnClickListener(R.id.tr_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCheckClickListener.onCheckClickListener(v,position);
            }
        });

    }
    public void setOnCheckClickListener(ImportDocDetailsAdapter.OnCheckClickListener listener) {
        mOnCheckClickListener = listener;
    }

}
