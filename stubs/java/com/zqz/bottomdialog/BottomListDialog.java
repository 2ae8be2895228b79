/*
 * Stand-in for the bottomdialog library (not served by the registry): a list of items at the
 * bottom of the screen; a tap reports the item's position to the listener.
 */
package com.zqz.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class BottomListDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(BottomListDialog dialog, View view, int position);
    }

    private BottomListDialog(Context context) {
        super(context);
    }

    public static class Builder<T> {
        private final Context context;
        private final boolean cancelable;
        private final List<T> items = new ArrayList<>();
        private OnItemClickListener listener;

        /** cancelable: whether a tap outside the list closes it. */
        public Builder(Context context, boolean cancelable) {
            this.context = context;
            this.cancelable = cancelable;
        }

        public Builder<T> addList(List<? extends T> list) {
            items.addAll(list);
            return this;
        }

        public Builder<T> setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomListDialog build() {
            BottomListDialog dialog = new BottomListDialog(context);
            ListView listView = new ListView(context);
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
            listView.setOnItemClickListener((parent, view, position, id) -> {
                if (listener != null) {
                    listener.onItemClick(dialog, view, position);
                }
            });
            dialog.setContentView(listView);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
