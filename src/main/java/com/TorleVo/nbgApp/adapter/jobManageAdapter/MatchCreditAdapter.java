/*
 * Binds match-credit items into two-line rows with no tap handling: machine number and worker
 * code, then work date, current status and remark.
 */
package com.TorleVo.nbgApp.adapter.jobManageAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.query.MatchCreditItem;

import java.util.List;

/**
 * Rows of 机械信用: a machine, its driver, its date, status and remark.
 */
public class MatchCreditAdapter extends ViewHolderRecyclerAdapter<MatchCreditItem> {
    public MatchCreditAdapter(Context context, List<MatchCreditItem> lists) {
        super(context, lists, R.layout.listitem_info);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, MatchCreditItem item, final int position) {
        holder.setText(R.id.tv_title, item.getMachNo() + "  " + item.getWorkerCod());
        // The three values are joined by two spaces; a null remark shows as the text "null" rather
        // than being dropped.
        holder.setText(R.id.tv_content, item.getWorkDte() + "  " + item.getCurrentStatus() + "  " + item.getRemarkTxt());
    }
}
