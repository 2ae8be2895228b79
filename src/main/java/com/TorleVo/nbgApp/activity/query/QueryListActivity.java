/*
 * Base of the query list screens. onInitView wires the date and search buttons and builds the
 * adapter through newAdapter over mList. onInitData loads the token and sets both dates to today.
 * A subclass's search click builds a URL and calls getData, which posts it, turns each row into an
 * item through toItem and redraws. Filter buttons are revealed with showButton. Their picks come
 * back through onActivityResult into the shared filter fields that the URLs read.
 */
package com.TorleVo.nbgApp.activity.query;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.manage.PlanSelectActivity;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.TorleVo.nbgApp.utils.dateUtil.CustomDatePicker;
import com.TorleVo.nbgApp.utils.dateUtil.TimeUtil;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Base of the query list screens (layout activity_query_list): a date range that starts on today,
 * the filter buttons a screen shows, the pickers it opens, and a query whose rows (obj."1") each
 * become an item of the list through toItem. A screen handles its buttons' clicks in onClick.
 */
public abstract class QueryListActivity<T> extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Both start on today's day and change through the date picker; dates() and subclasses read
     * their text for the query.
     */
    protected Button mBeginTimeBtn, mEndTimeBtn;
    /**
     * The list shared with the adapter from newAdapter; getData clears and refills it in place.
     */
    protected List<T> mList = new ArrayList<>();
    /** The picked ship, cargo and client, as the queries send them. */
    protected String shipNam = "", shipNo = "", cargoCod = "", clientCod = "";
    /**
     * Built once in onInitView and notified after every reply.
     */
    private ViewHolderRecyclerAdapter<T> mAdapter;
    /**
     * currentTime is taken once in onInitData. It is the upper bound of the date picker, so no day
     * after the screen was opened can be picked.
     */
    private String tempToken, currentTime;

    /**
     * Called once from onInitView; subclasses build their adapter over mList.
     */
    protected abstract ViewHolderRecyclerAdapter<T> newAdapter();

    /**
     * Turns one row of obj."1" into an item; getData calls it for each row, in reply order.
     */
    protected abstract T toItem(Map<String, Object> row);

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_query_list;
    }

    @Override
    public void onInitView() {
        mBeginTimeBtn = findViewById(R.id.btn_begin_time);
        mBeginTimeBtn.setOnClickListener(mDateClickListener);
        mEndTimeBtn = findViewById(R.id.btn_end_time);
        mEndTimeBtn.setOnClickListener(mDateClickListener);
        findViewById(R.id.btn_search).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.my_recycler_view);
        // mList already exists from construction, so the adapter can be built over it here.
        mAdapter = newAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onInitData() {
        // getData sends this token, so a subclass that loads during onInitData must call this
        // first.
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        currentTime = TimeUtil.dateToStringNoS(new Date());
        // Only the first ten characters are kept: the day without the time, as in the picker's own
        // "2000-01-01 00:00" bounds.
        mBeginTimeBtn.setText(currentTime.substring(0, 10));
        mEndTimeBtn.setText(currentTime.substring(0, 10));
    }

    /**
     * The clicks of the search button and of the buttons shown by showButton. Here the ship, cargo
     * and client buttons open their pickers; a screen handles the rest and hands these on.
     */
    @Override
    public void onClick(View v) {
        // Only the three picker buttons are handled here. Search and any other button are left to
        // subclasses, which pass the ids they don't handle on to this method.
        switch (v.getId()) {
            case R.id.btn_ship_nam:
                selectPlan("选船");
                break;
            case R.id.btn_cargo_nam:
                selectPlan("货名");
                break;
            case R.id.btn_client_nam:
                selectPlan("货主");
                break;
        }
    }

    /** A picked ship, cargo or client shows on its button and is kept for the query. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 marks a pick; the request code is not checked, and the "type" extra
        // decides which filter is set.
        if (resultCode == 2) {
            String type = (String) data.getSerializableExtra("type");
            PlanSelect planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");
            if (type.equals("ship")) {
                ((Button) findViewById(R.id.btn_ship_nam)).setText(planSelect.getSHIP_NAM());
                shipNam = planSelect.getSHIP_NAM();
                // The ship keeps both the name and the number; the queries send the number.
                shipNo = planSelect.getSHIP_NO();
            } else if (type.equals("cargo")) {
                ((Button) findViewById(R.id.btn_cargo_nam)).setText(planSelect.getCARGO_NAM());
                cargoCod = planSelect.getCARGO_COD();
            } else if (type.equals("client")) {
                ((Button) findViewById(R.id.btn_client_nam)).setText(planSelect.getCLIENT_NAM());
                clientCod = planSelect.getCLIENT_COD();
            }
        }
    }

    /** Shows a button of the layout and hands its clicks to onClick. */
    protected Button showButton(int viewId) {
        Button button = findViewById(viewId);
        // The button is returned so a screen can later write a picked value on it.
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(this);
        return button;
    }

    /** The date range as the queries send it. */
    protected String dates() {
        // For example, it gives "&begTim=A&endTim=B" with A and B the button texts. It starts with
        // "&", so it must follow a URL that already has a query part.
        return "&begTim=" + mBeginTimeBtn.getText().toString() + "&endTim=" + mEndTimeBtn.getText().toString();
    }

    protected void selectPlan(String title) {
        Intent intent = new Intent(this, PlanSelectActivity.class);
        intent.putExtra("title", title);
        // The picker gets its title and the caller's simple class name, and is started with
        // request code 2.
        intent.putExtra("activity", getClass().getSimpleName());
        startActivityForResult(intent, 2);
    }

    protected void getData(String url) {
        // Both callbacks dismiss this dialog at their end.
        WaitDialog.show(this, "正在加载...");
        OkHttpUtils.post()
                .addHeader("hdTokenId", tempToken)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a timeout gets a message; other errors just close the dialog and
                        // keep the earlier rows.
                        if ("timeout".equals(e.getMessage())) {
                            ToastUtils.ToastMessage("请求超时");
                        }
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The list is cleared before the code is checked, so a refused query
                        // leaves it empty along with the server's message.
                        mList.clear();
                        Map<String, Object> map = JsonUtil.jsonToMap(response);
                        if (map.get("code").equals("99")) {
                            // Rows sit under the key "1" of obj, and each goes through toItem in
                            // order.
                            ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) ((Map<String, Object>) map.get("obj")).get("1");
                            for (Map<String, Object> row : list) {
                                mList.add(toItem(row));
                            }
                        } else {
                            ToastUtils.ToastMessage(map.get("message").toString());
                        }
                        mAdapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                    }
                });
    }

    View.OnClickListener mDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Button button = (Button) v;
            // The picker's range runs from "2000-01-01 00:00" to currentTime, and the first ten
            // characters of the picked time go on the tapped button.
            CustomDatePicker customDatePicker = new CustomDatePicker(QueryListActivity.this, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time) {
                    button.setText(time.substring(0, 10));
                }
            }, "2000-01-01 00:00", currentTime);
            customDatePicker.showSpecificTime(false);
            customDatePicker.setIsLoop(true);
            customDatePicker.show(currentTime);
            // After it is shown, the picker is moved to the day already on the tapped button.
            customDatePicker.setSelectedTime(button.getText().toString());
        }
    };
}
