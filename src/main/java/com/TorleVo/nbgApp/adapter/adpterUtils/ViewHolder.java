/*
 * Keeps only the inflated row view; every setter runs its own findViewById on it, so nothing is
 * cached between calls.
 */
package com.TorleVo.nbgApp.adapter.adpterUtils;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a ViewHolderRecyclerAdapter, with setters that address the row's views by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The id must name a TextView inside this row, or the cast throws ClassCastException, and a
     * missing id gives null and a NullPointerException.
     */
    public void setText(int viewId, String text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
    }

    public void setTextColor(int viewId, int color) {
        ((TextView) itemView.findViewById(viewId)).setTextColor(color);
    }

    /**
     * The id must name a CompoundButton such as a CheckBox or Switch.
     */
    public void setChecked(int viewId, boolean checked) {
        ((CompoundButton) itemView.findViewById(viewId)).setChecked(checked);
    }

    public void setBackgroundColor(int viewId, int color) {
        itemView.findViewById(viewId).setBackgroundColor(color);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        itemView.findViewById(viewId).setOnClickListener(listener);
    }
}
