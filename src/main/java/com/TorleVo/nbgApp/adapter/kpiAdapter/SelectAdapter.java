/*
 * Shows berths as a list of check boxes whose state is kept in the KpiSelect items, not in the
 * views. Each tap writes the box state into its item and works out again whether every berth is
 * checked, for the listener. getClickData and getPosition read the checked berths back out.
 * setClickData restores a pick from the positions getPosition returned, so the two make a round
 * trip through strings.
 */
package com.TorleVo.nbgApp.adapter.kpiAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.manage.KpiSelectActivity;
import com.TorleVo.nbgApp.bean.kpi.KpiSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * Berths with a check box each. The checks live in the KpiSelect items; after each tap the
 * listener hears whether every berth is now checked.
 */
public class SelectAdapter extends BaseAdapter {
    private final List<KpiSelect> list;
    private final Context context;
    private final KpiSelectActivity.AllCheckListener allCheckListener;

    public SelectAdapter(List<KpiSelect> list, Context context, KpiSelectActivity.AllCheckListener allCheckListener) {
        this.list = list;
        this.context = context;
        this.allCheckListener = allCheckListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout's root must be a CheckBox, because both a recycled view and a newly
        // inflated one are cast to that type.
        CheckBox checkBox = (CheckBox) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.listitem_kpi_select, parent, false));
        KpiSelect item = list.get(position);
        checkBox.setText(item.getBERTH_NAM());
        checkBox.setChecked(item.ischeck());
        // A new listener replaces the old one on each getView, so a recycled box updates the item
        // now at this position.
        checkBox.setOnClickListener(v -> {
            item.setIscheck(checkBox.isChecked());
            // ANDs over every berth: with three berths of which two are checked, checking the
            // third gives true, and then unchecking any of them gives false.
            boolean allChecked = true;
            for (KpiSelect kpiSelect : list) {
                allChecked &= kpiSelect.ischeck();
            }
            allCheckListener.onCheckedChanged(allChecked);
        });
        return checkBox;
    }

    /** The checked berths, in list order. */
    public ArrayList<KpiSelect> getClickData() {
        ArrayList<KpiSelect> checked = new ArrayList<>();
        for (KpiSelect kpiSelect : list) {
            if (kpiSelect.ischeck()) {
                checked.add(kpiSelect);
            }
        }
        return checked;
    }

    /** The places of the checked berths in the list. */
    public ArrayList<String> getPosition() {
        ArrayList<String> positions = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).ischeck()) {
                positions.add(String.valueOf(i));
            }
        }
        return positions;
    }

    /** Checks again the berths at the places an earlier pick returned. */
    public void setClickData(List<String> positions) {
        for (String position : positions) {
            // Each string is parsed back to an index; a non-number throws NumberFormatException
            // and an index past the list throws IndexOutOfBoundsException. Berths not named keep
            // their state, and the all-checked listener is not told.
            list.get(Integer.parseInt(position)).setIscheck(true);
        }
        notifyDataSetChanged();
    }
}
