/*
 * Shows a list of handling rows, each with piece and weight totals, times and ids, for either one
 * ship or one document entry. onInitData reads the "sign" extra: "1" builds the query URL from an
 * InformMonitorItem's ship number, and any other value builds it from a DocumentInfoItem's cargo
 * numbers and I/E id. getData posts that URL with the stored token and refills mDynamicInfoList
 * from the reply rows. Tapping a row opens DynamicInfoActivity with that row's item.
 */
package com.TorleVo.nbgApp.activity.jobManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.jobManageAdapter.DynamicInfoAdapter;
import com.TorleVo.nbgApp.bean.query.DocumentInfoItem;
import com.TorleVo.nbgApp.bean.query.DynamicInfoItem;
import com.TorleVo.nbgApp.bean.query.InformMonitorItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DynamicListActivity extends BaseTitleActivity {


    private TextView mBackTv;
    private RecyclerView recyclerView;
    /**
     * The adapter is given this same list, so the list is only cleared and refilled in place and
     * never replaced.
     */
    private List<DynamicInfoItem> mDynamicInfoList = new ArrayList<>();
    private DynamicInfoAdapter dynamicInfoAdapter;
    private String TAG = "DynamicListActivity";
    private String sign;
    private InformMonitorItem informMonitorItem;
    private DocumentInfoItem documentInfoItem;
    private String url;
    private String tempToken;

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_inform_monitor_list;
    }

    @Override
    public int onGetTitleId() {
        return R.string.dynamic;
    }

    @Override
    public void onInitView() {
        mBackTv = (TextView) findViewById(R.id.tv_back);
        mBackTv.setText("船舶信息");
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        dynamicInfoAdapter = new DynamicInfoAdapter(this, mDynamicInfoList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(dynamicInfoAdapter);
        dynamicInfoAdapter.setOnCheckClickListener(new DynamicInfoAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                // The position indexes mDynamicInfoList directly, which works because the adapter
                // shows this same list.
                DynamicInfoItem dynamicInfoItem = mDynamicInfoList.get(position);
                Intent intent = new Intent(DynamicListActivity.this, DynamicInfoActivity.class);
                intent.putExtra("DynamicInfoItem",dynamicInfoItem);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onInitData() {
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        Intent intent = getIntent();

        // The starting intent must carry extras with a "sign" string; without them these lines
        // throw.
        Bundle bundle = intent.getExtras();
        sign = bundle.getString("sign");
        if (sign.equals("1")) {
            informMonitorItem = (InformMonitorItem) bundle.getSerializable("InformMonitorItem");
            // Ship mode adds only the ship number to the base query URL.
            url = ProjectUrl.WorkManage1 + "&shipNo=" + informMonitorItem.getSHIP_NO();
            getData();
        } else {
            documentInfoItem = (DocumentInfoItem) bundle.getSerializable("DocumentInfoItem");
            // Document mode adds three query parameters: the cargo number, the cargo sequence
            // number and the I/E id.
            url = ProjectUrl.WorkManage2 + "&shipCargoNo=" + documentInfoItem.getSHIP_CARGO_NO() + "&shipCargoSeqNo=" + documentInfoItem.getSHIP_CARGO_SEQ_NO() + "&iEId=" + documentInfoItem.getIEId();
            getData();
        }

    }

    private void getData() {
        WaitDialog.show(DynamicListActivity.this, "正在加载...");

        OkHttpUtils
                .post()
                .url(url)
                .addHeader("hdTokenId", tempToken)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the exception text is shown, and the list keeps
                        // whatever it held before.
                        ToastUtils.ToastMessage(e.getMessage());
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The list is cleared first, so a reload replaces the rows instead of
                        // adding to them, and a failed reply leaves the list empty.
                        mDynamicInfoList.clear();
                        Map<String, Object> map = JsonUtil.jsonToMap(response);
                        // A reply code of "99" counts as success; the rows sit in a list under the
                        // key "1" of the "obj" map.
                        if (map.get("code").equals("99")) {
                            Map<String, Object> obj = (Map<String, Object>) map.get("obj");
                            ArrayList<Map<String, Object>> rows = (ArrayList<Map<String, Object>>) obj.get("1");
                            for (int i = 0; i < rows.size(); i++) {
                                DynamicInfoItem dynamicInfoItem = new DynamicInfoItem();
                                // Keys are the server's column names used as they stand, such as
                                // "SUM(T2.PIECES_NUM)". Each value is turned into text with
                                // toString, so every listed key must be present in every row.
                                dynamicInfoItem.setSUM_PIECES_NUM(rows.get(i).get("SUM(T2.PIECES_NUM)").toString());
                                dynamicInfoItem.setAS_TIME(rows.get(i).get("AS_TIME").toString());
                                dynamicInfoItem.setI_E_ID(rows.get(i).get("I_E_ID").toString());
                                dynamicInfoItem.setPIECES_NUM_WCL(rows.get(i).get("PIECES_NUM_WCL").toString());
                                dynamicInfoItem.setWEIGHT_WGT_WCL(rows.get(i).get("WEIGHT_WGT_WCL").toString());
                                dynamicInfoItem.setSUM_WEIGHT(rows.get(i).get("SUM(T2.WEIGHT_WGT)").toString());
                                dynamicInfoItem.setHAND_ID(rows.get(i).get("HAND_ID").toString());
                                mDynamicInfoList.add(dynamicInfoItem);
                            }
                            dynamicInfoAdapter.notifyDataSetChanged();
                        } else {
                            // For any other code the server's message is shown, and the adapter is
                            // still notified so that the cleared list is drawn.
                            ToastUtils.ToastMessage(map.get("message").toString());
                            dynamicInfoAdapter.notifyDataSetChanged();
                        }
                        WaitDialog.dismiss();
                    }
                });
    }
}
