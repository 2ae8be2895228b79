/*
 * Binds each AlarmPengBuItem to a row of the listitem_alarm_pemgbu layout through bindViewDatas,
 * which the base adapter calls per row. All five text views first get one text color chosen from a
 * single flag on the item, and then the five item fields are written into them.
 */
package com.TorleVo.nbgApp.adapter.jobManageAdapter;

import android.content.Context;
import android.graphics.Color;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.manage.AlarmPengBuItem;

import java.util.List;

public class AlarmPengbuAdapter extends ViewHolderRecyclerAdapter<AlarmPengBuItem> {

    public AlarmPengbuAdapter(Context context, List<AlarmPengBuItem> lists) {
        super(context, lists, R.layout.listitem_alarm_pemgbu);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, AlarmPengBuItem item, int position) {
        // Red is used only when the flag is exactly the string "0"; any other value, including an
        // empty string, gives black, and a null flag throws NullPointerException here.
        if (item.getIsRedAlertNeeded().equals("0")) {
            holder.setTextColor(R.id.tv_type, Color.parseColor("#FF0000"));
            holder.setTextColor(R.id.tv_month, Color.parseColor("#FF0000"));
            holder.setTextColor(R.id.tv_tongqi, Color.parseColor("#FF0000"));
            holder.setTextColor(R.id.tv_month_total, Color.parseColor("#FF0000"));
            holder.setTextColor(R.id.tv_scheduledDaysCount, Color.parseColor("#FF0000"));
        } else {
            holder.setTextColor(R.id.tv_type, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tv_month, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tv_tongqi, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tv_month_total, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tv_scheduledDaysCount, Color.parseColor("#000000"));

        }

        holder.setText(R.id.tv_type, item.getYardNam());
        holder.setText(R.id.tv_month, item.getLocNam());
        holder.setText(R.id.tv_tongqi, item.getConsecutiveOpenDays());
        holder.setText(R.id.tv_month_total, item.getTomorrowPlan());
        holder.setText(R.id.tv_scheduledDaysCount, item.getScheduledDaysCount());
    }
}
