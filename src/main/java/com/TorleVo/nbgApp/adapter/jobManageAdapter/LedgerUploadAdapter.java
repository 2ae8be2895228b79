/*
 * Shows LedgerUploadItem rows in listitem_ledger_upload and forwards taps on four buttons (unlock,
 * upload, view, delete) to four separate callbacks set by the owner. bindViewDatas fills six text
 * views and attaches a new click handler to each button that reports the tapped view and the bound
 * position. The adapter never changes its list, so the owner acts on its own data by that
 * position. Each callback must be set before its button is tapped, or the tap throws
 * NullPointerException.
 */
package com.TorleVo.nbgApp.adapter.jobManageAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.LedgerUploadItem;

import java.util.List;

public class LedgerUploadAdapter extends ViewHolderRecyclerAdapter<LedgerUploadItem> {
    public OnDeleteClickListener mOnDeleteClickListener;
    /**
     * This is the only private listener field; the other three are public and can also be assigned
     * directly without their setters.
     */
    private UnLockClickListener mUnLockClickListener;
    public OnUpLoadClickListener mUpLoadClickListener;
    public OnViewClickListener mOnViewClickListener;


    public LedgerUploadAdapter(Context context, List<LedgerUploadItem> lists) {
        super(context, lists, R.layout.listitem_ledger_upload);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, LedgerUploadItem item, int position) {
        holder.setText(R.id.tv_number, item.getID_NO());
        // Keeps only the first 10 characters of the selection date, so a 19-character value loses
        // its last 9; a value shorter than 10 characters throws StringIndexOutOfBoundsException,
        // and a null one throws NullPointerException.
        holder.setText(R.id.tv_time, item.getDATE_SEL().substring(0, 10));
        holder.setText(R.id.tv_type, item.getLEDGER_CLASSIFICATION());
        holder.setText(R.id.tv_nam, item.getLEDGER_NAME());
        holder.setText(R.id.tv_up_time, item.getUPLOAD_DATE());
        holder.setText(R.id.tv_name, item.getUPLOAD_NAME());

        // Each handler passes on the position given to this bind call; it never asks the holder
        // for its current position.
        holder.setOnClickListener(R.id.btn_unLock, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUnLockClickListener.onUnLockClickListener(v, position);
            }
        });

        holder.setOnClickListener(R.id.btn_upLoad, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUpLoadClickListener.onUpLoadClickListener(v, position);
            }
        });

        holder.setOnClickListener(R.id.btn_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClickListener(v, position);
            }
        });


        holder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnDeleteClickListener.onDeleteClickListener(v, position);
            }
        });
    }

    public void setUnLockClickListener(UnLockClickListener listener) {
        this.mUnLockClickListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mOnDeleteClickListener = listener;
    }

    public void setUpLoadClickListener(OnUpLoadClickListener listener) {
        this.mUpLoadClickListener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }

    public interface UnLockClickListener {
        void onUnLockClickListener(View view, int position);
    }

    public interface OnDeleteClickListener {
        void onDeleteClickListener(View view, int position);
    }

    public interface OnUpLoadClickListener {
        void onUpLoadClickListener(View view, int position);
    }

    public interface OnViewClickListener {
        void onViewClickListener(View view, int position);
    }
}
