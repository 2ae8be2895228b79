/*
 * Stand-in for the groupedadapter library (not served by the registry): a list of groups of
 * children. The children of each group are laid out in turn; every group after the first starts
 * with a thin separator row. A tap on a child reports its group and its place in that group.
 */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_SEPARATOR = 0;
    private static final int TYPE_CHILD = 1;

    protected final Context mContext;
    private OnChildClickListener onChildClickListener;

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract int getChildLayout();

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnChildClickListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }

    /**
     * The group and child at a list position; child -1 is the separator before a group.
     */
    private int[] locate(int position) {
        for (int group = 0; group < getGroupCount(); group++) {
            if (group > 0) {
                if (position == 0) {
                    return new int[]{group, -1};
                }
                position--;
            }
            if (position < getChildrenCount(group)) {
                return new int[]{group, position};
            }
            position -= getChildrenCount(group);
        }
        throw new IndexOutOfBoundsException();
    }

    public boolean isSeparator(int position) {
        return locate(position)[1] < 0;
    }

    @Override
    public int getItemCount() {
        int count = Math.max(0, getGroupCount() - 1);
        for (int group = 0; group < getGroupCount(); group++) {
            count += getChildrenCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return isSeparator(position) ? TYPE_SEPARATOR : TYPE_CHILD;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This stub builds an 8dp separator row from a plain View. The library has no such row; it
        // shows a header and a footer per group from layouts the subclass supplies, and this stub
        // never asks for them.
        if (viewType == TYPE_SEPARATOR) {
            View separator = new View(mContext);
            separator.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (8 * mContext.getResources().getDisplayMetrics().density)));
            return new BaseViewHolder(separator);
        }
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(getChildLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] place = locate(position);
        if (place[1] < 0) {
            return;
        }
        onBindChildViewHolder(holder, place[0], place[1]);
        holder.itemView.setOnClickListener(v -> {
            if (onChildClickListener != null) {
                onChildClickListener.onChildClick(this, holder, place[0], place[1]);
            }
        });
    }
}
