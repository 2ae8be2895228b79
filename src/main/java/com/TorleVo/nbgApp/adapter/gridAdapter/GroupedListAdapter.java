/*
 * Draws each menu group as a run of grid cells, with the group and cell counts read straight from
 * the nested lists, so the grid's shape follows them.
 */
package com.TorleVo.nbgApp.adapter.gridAdapter;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.bean.query.JurisdictionItem;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.List;

/**
 * A tab's menu grid: one cell per entry, showing its NAME.
 */
public class GroupedListAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Held as passed in, without a copy: the outer index is the group and the inner index is the
     * cell.
     */
    private final List<List<JurisdictionItem>> mGroups;

    public GroupedListAdapter(Context context, List<List<JurisdictionItem>> groups) {
        super(context);
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mGroups.get(groupPosition).size();
    }

    @Override
    public int getChildLayout() {
        return R.layout.listitem_grid;
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // The cell at groupPosition and childPosition shows the entry at those places in the
        // nested list, so a tap looked up by the same two indices matches what is drawn.
        holder.setText(R.id.tv_name, mGroups.get(groupPosition).get(childPosition).getNAME());
    }
}
