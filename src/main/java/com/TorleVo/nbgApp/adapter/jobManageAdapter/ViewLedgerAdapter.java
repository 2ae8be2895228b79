/*
 * Lists the files attached to a ledger in listitem_view_ledger and labels each row's action by
 * file type and by whether a local copy exists under directoryPath. Taps on the action label and
 * on the delete label go to two callbacks with the bound position.
 */
package com.TorleVo.nbgApp.adapter.jobManageAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.manage.ViewLedgerItem;

import java.io.File;
import java.util.List;

public class ViewLedgerAdapter extends ViewHolderRecyclerAdapter<ViewLedgerItem> {
    public OnDownLoadClickListener mOnDownLoadClickListener;
    public OnDeleteFileClickListener mOnDeleteClickListener;
    private String directoryPath;

    public ViewLedgerAdapter(Context context, List<ViewLedgerItem> lists, String directoryPath) {
        super(context, lists, R.layout.listitem_view_ledger);
        this.directoryPath = directoryPath;
    }

    @Override
    public void bindViewDatas(ViewHolder holder, ViewLedgerItem item, int position) {
        holder.setText(R.id.tv_ledger_text, item.getFileNam());

        // The extension runs from the last dot, dot included, so "a.b.pdf" gives ".pdf"; a name
        // with no dot makes lastIndexOf return -1, and substring then throws.
        String fileExtension = item.getFileNam().substring(item.getFileNam().lastIndexOf("."));
        // The local name is pactId characters 0 to 14, then 16 to 18 (index 15 dropped), then
        // fileNo and the extension; a pactId starting "ABCDEFGHIJKLMNO-PQR" gives the prefix
        // "ABCDEFGHIJKLMNOPQR". The pactId needs at least 19 characters.
        File localFile= new File(directoryPath+"/"+item.getPactId().substring(0, 15)+item.getPactId().substring(16, 19)+item.getFileNo()+fileExtension);
        // The comparison is case-sensitive, so ".JPG" falls through to the file check; lowercase
        // JPEG names always get "查看" without any check for a local copy.
        if (fileExtension.equals(".jpeg") || fileExtension.equals(".jpg")){
            holder.setText(R.id.tv_downLoad,"查看");
        }else if (localFile.exists()){
            holder.setText(R.id.tv_downLoad,"查看");
        }else {
            holder.setText(R.id.tv_downLoad,"下载");
        }
        holder.setOnClickListener(R.id.tv_downLoad, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnDownLoadClickListener.onDownLoadClickListener(v,position);
            }
        });
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnDeleteClickListener.onDeleteClickListener(v,position);
            }
        });
    }

    public void setDownLoadClickListener(OnDownLoadClickListener listener) {
        this.mOnDownLoadClickListener = listener;
    }

    public void setDeleteFileClickListener(OnDeleteFileClickListener listener) {
        this.mOnDeleteClickListener = listener;
    }

    public interface OnDownLoadClickListener {
        void onDownLoadClickListener(View view, int position);
    }

    public interface OnDeleteFileClickListener {
        void onDeleteClickListener(View view, int position);
    }
}
