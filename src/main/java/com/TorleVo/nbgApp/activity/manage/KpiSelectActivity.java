/*
 * Shows a server-loaded list of berths with a select-all checkbox and returns the chosen ones to
 * the KPI screen that opened it. onGetTitleId reads the extras and, from the title, picks the
 * title resource and the request URL. onInitData takes a token from shared preferences and calls
 * getData, which turns each response row into an unchecked KpiSelect, builds the adapter and
 * restores the positions passed in. The commit button returns the checked items and their
 * positions with result code 2. The mIsFromItem flag keeps the select-all box and the item boxes
 * from driving each other in a loop.
 */
package com.TorleVo.nbgApp.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.kpi.BerthOccupancyRateActivity;
import com.TorleVo.nbgApp.activity.kpi.BerthUseRateActivity;
import com.TorleVo.nbgApp.adapter.kpiAdapter.SelectAdapter;
import com.TorleVo.nbgApp.bean.kpi.KpiSelect;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class KpiSelectActivity extends BaseTitleActivity {

    private ListView mListView;
    private List<KpiSelect> mSelectList = new ArrayList<>();
    private String TAG="KpiSelectActivity";
    /**
     * 标记CheckBox是否点击
     */
    public boolean mIsFromItem = false;
    /**
     * Refreshed from the adapter when the list is built and again on commit, and sent back under
     * "mClickList".
     */
    private List<KpiSelect> mClickList = new ArrayList<>();

    private String title;
    private int titleStr;
    private String activityNam;
    private String url;
    private String token;
    private Button mCommitBtn;
    /**
     * Starts as the caller's "position" extra so earlier choices can be restored after loading. On
     * commit it is replaced with the adapter's positions and returned under "position".
     */
    private List mPosition=new ArrayList<>();
    private RecyclerView recyclerView;
    private SelectAdapter selectAdapter;
    private CheckBox mMainCkb;

    @Override
    public int onGetTitleId() {
        // Besides choosing the title, this reads title, activityNam and mPosition from the extras,
        // so the later loading and commit steps depend on it. For titles other than the two
        // listed, titleStr stays 0 and url stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = (String) extras.getSerializable("title");
            activityNam=(String) extras.getSerializable("activity");
            mPosition = extras.getStringArrayList("position");
        }

        // Both KPI titles share the same berth title string and the same findBerth URL.
        switch (title) {
            case "泊位利用率":
            case "泊位占用率":
                titleStr = R.string.select_birth;
                url= ProjectUrl.findBerth;
                break;
            default:
                break;
        }

        return titleStr;
    }

    @Override
    public void onInitView() {
        mListView = findViewById(R.id.list_main);
        mMainCkb = findViewById(R.id.cb_select);
        mCommitBtn = findViewById(R.id.btn_commit);
        mCommitBtn.setOnClickListener(mOnClickListener);
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_commit:
                    // Without a loaded list there is nothing to choose.
                    if (selectAdapter == null) {
                        ToastUtils.ToastMessage("请选择泊位");
                        break;
                    }
                    // Both branches are identical apart from the class named in the result Intent.
                    // An activityNam matching neither case does nothing and leaves the screen
                    // open.
                    switch (activityNam) {
                        case "BerthUseRateActivity":
                            mClickList=selectAdapter.getClickData();
                            mPosition= selectAdapter. getPosition();
                            if (mClickList.size() != 0) {
                                Intent intent = new Intent(KpiSelectActivity.this, BerthUseRateActivity.class);
                                intent.putExtra("mClickList", (Serializable) mClickList);
                                intent.putStringArrayListExtra("position", (ArrayList<String>) mPosition);//传递选中的list
                                //结果码
                                setResult(2, intent);
                                finish();
                            } else {
                                ToastUtils .ToastMessage("请选择泊位");
                            }
                            break;
                        case "BerthOccupancyRateActivity":
                            mClickList=selectAdapter.getClickData();
                            mPosition= selectAdapter. getPosition();
                            if (mClickList.size() != 0) {
                                Intent intent = new Intent(KpiSelectActivity.this, BerthOccupancyRateActivity.class);
                                intent.putExtra("mClickList", (Serializable) mClickList);
                                intent.putStringArrayListExtra("position", (ArrayList<String>) mPosition);//传递选中的list
                                //结果码
                                setResult(2, intent);
                                finish();
                            } else {
                                ToastUtils .ToastMessage("请选择泊位");
                            }
                            break;
                    }

                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onInitData() {
        SharedPreferencesHelper spHelper = SharedPreferencesHelper.getInstance(getApplicationContext());
        // The stored "hdTokenId" value is sent as a request header of the same name in getData.
        token = spHelper.getString("hdTokenId");
        getData();
    }

    private void getData() {
        WaitDialog.show(this, "正在加载...");
        OkHttpUtils.post()
                .url(url)
                .addHeader("hdTokenId",token)
                .build()
                .execute(new  StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        WaitDialog.dismiss();
                        ToastUtils.ToastMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                            // Clearing first keeps a repeated load from adding the rows twice.
                            mSelectList.clear();
                            Map map = JsonUtil.jsonToMap(response);
                            if (map.get("code").equals("99")) {
                                Map obj = (Map) map.get("obj");
                                 // Rows come from the "1" entry of "obj". Each row supplies
                                 // BERTH_NAM and BERTH_COD, and every berth starts unchecked.
                                 List list = (ArrayList) obj.get("1");
                                switch (title) {
                                    case "泊位利用率":
                                    case "泊位占用率":
                                        for (int i = 0; i < list.size(); i++) {
                                            KpiSelect kpiSelect = new KpiSelect();
                                            Map row = (Map) list.get(i);
                                            kpiSelect.setBERTH_NAM(row.get("BERTH_NAM").toString());
                                            kpiSelect.setBERTH_COD(row.get("BERTH_COD").toString());
                                            kpiSelect.setIscheck(false);
                                            mSelectList.add(kpiSelect);
                                        }
                                        // A new adapter is built and attached on every successful
                                        // load.
                                        adpterData();
                                        break;
                                }

                            } else {
                                ToastUtils.ToastMessage(map.get("message").toString());
                            }
                        // The wait dialog is dismissed whether the code was "99" or an error
                        // message was shown.
                        WaitDialog.dismiss();
                            // Restoring runs after the adapter is built. If the first load fails,
                            // selectAdapter is still null and nothing is restored.
                            if (mPosition!=null && selectAdapter!=null) {
                                //回显已选择的泊位
                                selectAdapter.setClickData(mPosition);
                            }
                    }
                });
    }

    private void adpterData() {
         // The adapter calls back with a flag. True checks the select-all box, and false unchecks
         // it only if it was checked. Each case sets mIsFromItem first so the select-all listener
         // skips its bulk update. Example: with all items checked, unchecking one gives false, the
         // main box is checked, so the flag is set and the main box is unchecked. The listener
         // then clears the flag and returns, and the other items stay checked.
         selectAdapter = new SelectAdapter(mSelectList, KpiSelectActivity.this, new AllCheckListener() {
            @Override
            public void onCheckedChanged(boolean isCheck) {
                if (isCheck || mMainCkb.isChecked()) {
                    if (!isCheck && mMainCkb.isChecked()) {
                        mIsFromItem = true;
                        mMainCkb.setChecked(false);
                    } else if (isCheck) {
                        mIsFromItem = true;
                        mMainCkb.setChecked(true);
                    }
                }

            }
        });
        mListView.setAdapter(selectAdapter);
        // At this point the list shows what the adapter reports right after being built. The
        // commit handler reads it again before returning anything.
        mClickList = selectAdapter.getClickData();
        //调用setChecked时会触发setOnCheckedChangeListener事件，用mIsFromItem区分是否由条目引起
        mMainCkb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mIsFromItem) {
                    mIsFromItem = false;
                    return;
                }
                for (KpiSelect kpiSelect : mSelectList) {
                    kpiSelect.setIscheck(isChecked);
                }
                selectAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_kpi_select;
    }


    /**
     * [全选点击监听接口]
     */
    public interface AllCheckListener {
        /**
         * Receives the flag that adpterData's listener uses to check or uncheck the select-all
         * box.
         */
        void onCheckedChanged(boolean isCheck);
    }

}
