/*
 * Lists the user's handovers and opens the details of one after first fetching its remarks.
 * getData runs on each resume, clears the shared list, fills it from the reply rows and redraws
 * the adapter. A check click on a row calls getRemark with that row's item. Only when that second
 * request succeeds does it start EleGoodShandInfoActivity with the item, the joined remarks and a
 * house code.
 */
package com.TorleVo.nbgApp.activity.query;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.queryAdapter.EleGoodShandAdapter;
import com.TorleVo.nbgApp.bean.query.EleGoodShandItem;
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

/**
 * 货物交接单: the handovers of the signed-in user, reloaded on every return. A tap fetches the
 * warehouses' remarks on that handover and opens EleGoodShandInfoActivity.
 */
public class EleGoodShandActivity extends BaseTitleActivity {

    private RecyclerView recyclerView;
    /**
     * The list the adapter was built over. getData clears and refills it, and click positions
     * index into it.
     */
    private List<EleGoodShandItem> mEleGoodShandList = new ArrayList<>();
    private EleGoodShandAdapter eleGoodShandAdapter;
    /**
     * Both are read in onInitData and sent by getData, so they must be set before the first load
     * in onResume.
     */
    private String tempToken, userId;

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_ele_good_shand;
    }

    @Override
    public int onGetTitleId() {
        return R.string.ele_good_shand;
    }

    @Override
    public void onInitView() {
        recyclerView = findViewById(R.id.my_recycler_view);
        eleGoodShandAdapter = new EleGoodShandAdapter(this, mEleGoodShandList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(eleGoodShandAdapter);
    }

    @Override
    public void onInitData() {
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        userId = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("userId");
        // A check click fetches the row's remarks before anything opens, because the details
        // screen is given those remarks.
        eleGoodShandAdapter.setOnCheckClickListener(new EleGoodShandAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                getRemark(mEleGoodShandList.get(position));
            }
        });
    }

    @Override
    protected void onResume() {
        // Loading here rather than once refreshes the list each time the user comes back from the
        // details screen.
        super.onResume();
        getData();
    }

    private void getData() {
        // Both callbacks dismiss this dialog at their end.
        WaitDialog.show(this, "正在加载...");
        OkHttpUtils.post()
                .addHeader("hdTokenId", tempToken)
                .url(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800304&userId=" + userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a timeout gets a message; any other error just closes the dialog
                        // and leaves the earlier rows in place.
                        if ("timeout".equals(e.getMessage())) {
                            ToastUtils.ToastMessage("请求超时");
                        }
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The list is cleared before the code is checked, so a refused query
                        // leaves an empty list and the server's message.
                        mEleGoodShandList.clear();
                        Map map = JsonUtil.jsonToMap(response);
                        if (map.get("code").equals("99")) {
                            // The rows sit under the key "1" of obj. Each is copied column by
                            // column into an item, and every listed column must be present, since
                            // toString is called on it.
                            ArrayList rows = (ArrayList) ((Map) map.get("obj")).get("1");
                            for (int i = 0; i < rows.size(); i++) {
                                Map row = (Map) rows.get(i);
                                EleGoodShandItem item = new EleGoodShandItem();
                                item.setTALL_NO(row.get("TALL_NO").toString());
                                item.setSHIP_NAM(row.get("SHIP_NAM").toString());
                                item.setMACH_NO(row.get("MACH_NO").toString());
                                item.setCARGO_NAM(row.get("CARGO_NAM").toString());
                                item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
                                item.setFORMAT(row.get("FORMAT").toString());
                                item.setPIECES_NUM(row.get("PIECES_NUM").toString());
                                item.setHOUSE_NUM(row.get("HOUSE_NUM").toString());
                                item.setSELF_NUM(row.get("SELF_NUM").toString());
                                item.setWEIGHT_WGT(row.get("WEIGHT_WGT").toString());
                                item.setYARD_LOC_NAM(row.get("YARD_LOC_NAM").toString());
                                item.setWORK_PROC_NAM(row.get("WORK_PROC_NAM").toString());
                                item.setMATERIAL_COD(row.get("MATERIAL_COD").toString());
                                item.setCARGO_MARK(row.get("CARGO_MARK").toString());
                                item.setBANDING_SFZ(row.get("BANDING_SFZ").toString());
                                item.setDRIVER_ID(row.get("DRIVER_ID").toString());
                                item.setHOUSE_ID(row.get("HOUSE_ID").toString());
                                item.setPIESONG_ADDRESS(row.get("PIESONG_ADDRESS").toString());
                                item.setPIESONG_ADDRESS_NAM(row.get("PIESONG_ADDRESS_NAM").toString());
                                item.setSHIP_CARGO_NO(row.get("SHIP_CARGO_NO").toString());
                                item.setSHIP_CARGO_SEQ_NO(row.get("SHIP_CARGO_SEQ_NO").toString());
                                item.setWORK_DTE(row.get("WORK_DTE").toString());
                                item.setCLASS_NAM(row.get("CLASS_NAM").toString());
                                item.setOUTPORT_TIM(row.get("OUTPORT_TIM").toString());
                                mEleGoodShandList.add(item);
                            }
                        } else {
                            ToastUtils.ToastMessage(map.get("message").toString());
                        }
                        // The adapter is notified on both branches, so a cleared or refilled list
                        // is redrawn either way.
                        eleGoodShandAdapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * 仓库备注: the remarks the warehouses gave on this handover, joined, handed on as "remark".
     */
    private void getRemark(final EleGoodShandItem item) {
        // The tally number is appended straight after the remark URL constant, and the token goes
        // as a header.
        OkHttpUtils.post()
                .addHeader("hdTokenId", tempToken)
                .url(ProjectUrl.findHouseRemarkTxt + "tallNo=" + item.getTALL_NO())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure shows only the exception message, and no screen opens.
                        ToastUtils.ToastMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map map = JsonUtil.jsonToMap(response);
                        // Any code but "99" shows the message and stops here, so no details screen
                        // opens without remarks.
                        if (!map.get("code").equals("99")) {
                            ToastUtils.ToastMessage(map.get("message").toString());
                            return;
                        }
                        // Non-empty remarks are joined with "；". For example, rows "A", "" and "B"
                        // give "A；B": empty texts are skipped, and the separator goes only before
                        // a text that follows one already added.
                        StringBuilder remark = new StringBuilder();
                        for (Object row : (ArrayList) ((Map) map.get("obj")).get("1")) {
                            String text = ((Map) row).get("HOUSE_REMARK_TXT").toString();
                            if (!text.isEmpty()) {
                                remark.append(remark.length() == 0 ? "" : "；").append(text);
                            }
                        }
                        // The details get the row's item, the joined remarks (an empty string when
                        // no row had text) and the item's PIESONG_ADDRESS as "houseCod".
                        Intent intent = new Intent(EleGoodShandActivity.this, EleGoodShandInfoActivity.class);
                        intent.putExtra("EleGoodShandItem", item);
                        intent.putExtra("remark", remark.toString());
                        intent.putExtra("houseCod", item.getPIESONG_ADDRESS());
                        startActivity(intent);
                    }
                });
    }
}
