/*
 * Shows the executed distribution plans for one cargo kind and lets the user receipt them one at a
 * time. Picking a cargo kind in PlanSelectActivity sets cargoKindCod and loads the list through
 * findAccept; nothing loads before that pick. A tap on a row opens a confirm dialog whose OK
 * button calls accept. A successful receipt reloads with the same cargoKindCod, so the plan drops
 * out once the server stops returning it. Both requests carry the stored hdTokenId header.
 */
package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.manage.PlanSelectActivity;
import com.TorleVo.nbgApp.adapter.queryAdapter.TransPortPlanAdapter;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.TransPortPlanItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 调配计划收单: the executed distribution plans of a cargo kind picked in PlanSelectActivity. A tap
 * on a plan asks to receipt it; a receipted plan leaves the list.
 */
public class PlanAcceptanceActivity extends BaseTitleActivity {
    private Button mCargoKindBtn;
    private RecyclerView recyclerView;
    private TransPortPlanAdapter transPortPlanAdapter;
    /**
     * The adapter is built over this same list object; callbacks clear and refill it in place and
     * then notify the adapter, and the field is never reassigned.
     */
    private List<TransPortPlanItem> mPlanList = new ArrayList<>();
    /**
     * Empty until a cargo kind is picked, then placed as is into the findAccept query string.
     */
    private String cargoKindCod = "";
    private String token;

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_plan_acceptance;
    }

    @Override
    public int onGetTitleId() {
        return R.string.plan_acceptance;
    }

    @Override
    public void onInitView() {
        mCargoKindBtn = findViewById(R.id.btn_cargo_kind);
        mCargoKindBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlanAcceptanceActivity.this, PlanSelectActivity.class);
                intent.putExtra("title", "货种");
                intent.putExtra("activity", "PlanAcceptanceActivity");
                // Request code 2 is sent, but onActivityResult goes by result code 2 and type
                // "goods".
                startActivityForResult(intent, 2);
            }
        });
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        transPortPlanAdapter = new TransPortPlanAdapter(this, mPlanList);
        recyclerView.setAdapter(transPortPlanAdapter);
    }

    @Override
    public void onInitData() {
        token = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        transPortPlanAdapter.setOnCheckClickListener(new TransPortPlanAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                // Declared final so the dialog's anonymous listener can capture it; the dialog
                // text is ship/voyage followed by the cargo name.
                final TransPortPlanItem item = mPlanList.get(position);
                MessageDialog.show(PlanAcceptanceActivity.this, "收单", item.getSHIP_NAM() + "/" + item.getVOYAGE_NO() + " " + item.getCARGO_NAM(), "收单")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                accept(item);
                                return false;
                            }
                        });
            }
        });
    }

    private void getData() {
        // The wait dialog is dismissed in both callbacks, so a failed or empty load does not leave
        // it on screen.
        WaitDialog.show(this, "正在加载...");
        OkHttpUtils.post()
                .addHeader("hdTokenId", token)
                .url(ProjectUrl.baseUrl + "/webresources/login/nbgcode/WorkInforms/findAccept?cargoKindCod=" + cargoKindCod)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.ToastMessage(e.getMessage());
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Clearing before the code check means a reply with an error code also
                        // empties the shown list, with the server message toasted.
                        mPlanList.clear();
                        Map map = JsonUtil.jsonToMap(response);
                        if (map.get("code").equals("99")) {
                            // Rows arrive as a list of maps stored in obj under the key "1"; every
                            // column read below must be present and non-null, as each is read with
                            // toString.
                            ArrayList list = (ArrayList) ((Map) map.get("obj")).get("1");
                            for (int i = 0; i < list.size(); i++) {
                                Map row = (Map) list.get(i);
                                TransPortPlanItem item = new TransPortPlanItem();
                                item.setSHIP_NAM(row.get("SHIP_NAM").toString());
                                item.setVOYAGE_NO(row.get("VOYAGE_NO").toString());
                                item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
                                item.setCARGO_NAM(row.get("CARGO_NAM").toString());
                                item.setPASS_WGT(row.get("PASS_WGT").toString());
                                // WORK_INFORM_STATUS_COD receives the status name column, so the
                                // item carries readable text in that field.
                                item.setWORK_INFORM_STATUS_COD(row.get("WORK_INFORM_STATUS_NAM").toString());
                                // Plan number and sequence number are the pair that accept sends
                                // to identify the plan.
                                item.setWORK_INFORM_NO(row.get("WORK_INFORM_NO").toString());
                                item.setWORK_INFORM_SEQ_NO(row.get("WORK_INFORM_SEQ_NO").toString());
                                mPlanList.add(item);
                            }
                        } else {
                            ToastUtils.ToastMessage(map.get("message").toString());
                        }
                        transPortPlanAdapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * 收单: receipts one plan, then reloads the list.
     */
    private void accept(TransPortPlanItem item) {
        // Both identifiers go in the query string; no wait dialog is shown here, and on success
        // the reload through getData shows its own.
        OkHttpUtils.post()
                .addHeader("hdTokenId", token)
                .url(ProjectUrl.baseUrl + "/webresources/login/nbgcode/WorkInforms/updateAccept?workInformNo=" + item.getWORK_INFORM_NO() + "&workInformSeqNo=" + item.getWORK_INFORM_SEQ_NO())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.ToastMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map map = JsonUtil.jsonToMap(response);
                        // The server message is shown on every parsed reply; only code "99"
                        // reloads.
                        ToastUtils.ToastMessage(map.get("message").toString());
                        if (map.get("code").equals("99")) {
                            getData();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Comparing from the literal lets a missing type fall through without error, and the guard
        // keeps this handler to cargo kind picks.
        if (resultCode == 2 && "goods".equals(data.getStringExtra("type"))) {
            PlanSelect planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");
            // The button shows the kind's name while its code goes to the query; each new pick
            // reloads at once.
            mCargoKindBtn.setText(planSelect.getCBOS_KIND_NAM());
            cargoKindCod = planSelect.getCBOS_KIND_COD();
            getData();
        }
    }
}
