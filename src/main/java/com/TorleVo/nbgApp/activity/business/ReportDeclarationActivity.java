/*
 * Lists declared documents awaiting ship acceptance and lets the user accept or refuse each.
 * onInitData reads the token and loads the list right away. It also hooks the row tap to an
 * AlertDialog whose two buttons call update with different endpoint URLs and the tapped row.
 * update sends the document's SHIP_CARGO_NO; on code "99", getData refills mDeclarationList in
 * place and the adapter is notified. No wait dialog is shown during either request.
 */
package com.TorleVo.nbgApp.activity.business;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.queryAdapter.OutDocumentAdapter;
import com.TorleVo.nbgApp.bean.query.OutDocumentItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 接船确认: the declared export documents that wait for the ship's acceptance
 * (findRemoteDeclareAcceptP). A tap accepts (updateAcceptShip) or refuses (updateRefuseAcceptShip)
 * one; the list then reloads.
 */
public class ReportDeclarationActivity extends BaseTitleActivity {
    /**
     * The same list object the adapter holds; getData clears and refills it rather than replacing
     * it.
     */
    private List<OutDocumentItem> mDeclarationList = new ArrayList<>();
    private OutDocumentAdapter outDocumentAdapter;
    private String tempToken;

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_report_declaration;
    }

    @Override
    public int onGetTitleId() {
        return R.string.report_declaration;
    }

    @Override
    public void onInitView() {
        RecyclerView recyclerView = findViewById(R.id.my_recycler_view);
        outDocumentAdapter = new OutDocumentAdapter(this, mDeclarationList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(outDocumentAdapter);
    }

    @Override
    public void onInitData() {
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        outDocumentAdapter.setOnCheckClickListener(new OutDocumentAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                // The item is taken at tap time and captured by both button lambdas, so whichever
                // choice is made acts on the tapped row.
                OutDocumentItem item = mDeclarationList.get(position);
                new AlertDialog.Builder(ReportDeclarationActivity.this)
                        .setTitle("提示")
                        .setMessage("是否确认接船：" + item.getSHIP_NAM() + "/" + item.getVOYAGE_NO() + " " + item.getBILL_NO())
                        .setPositiveButton("确认接船", (dialog, which) -> update(ProjectUrl.updateAcceptShip, item))
                        .setNegativeButton("拒绝接船", (dialog, which) -> update(ProjectUrl.updateRefuseAcceptShip, item))
                        .show();
            }
        });
        // Unlike the screens that wait for a pick, this list loads as soon as the screen starts.
        getData();
    }

    private void getData() {
        OkHttpUtils.post().addHeader("hdTokenId", tempToken).url(ProjectUrl.findRemoteDeclareAcceptP).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.ToastMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Cleared before the code check, so an error reply empties the list and
                        // shows the server message.
                        mDeclarationList.clear();
                        Map<String, Object> map = JsonUtil.jsonToMap(response);
                        if (map.get("code").equals("99")) {
                            ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) ((Map<String, Object>) map.get("obj")).get("1");
                            for (int i = 0; i < list.size(); i++) {
                                OutDocumentItem item = new OutDocumentItem();
                                item.setSHIP_CARGO_NO(list.get(i).get("SHIP_CARGO_NO").toString());
                                // CARGO_COD, TRADE_ID and CLIENT_COD receive the name columns
                                // CARGO_NAM, TRADE_ID_NAM and CLIENT_NAM, so the item carries
                                // display names in those fields.
                                item.setCARGO_COD(list.get(i).get("CARGO_NAM").toString());
                                item.setTRADE_ID(list.get(i).get("TRADE_ID_NAM").toString());
                                item.setCLIENT_COD(list.get(i).get("CLIENT_NAM").toString());
                                item.setWEIGHT_WGT(list.get(i).get("WEIGHT_WGT").toString());
                                item.setSHIP_NAM(list.get(i).get("SHIP_NAM").toString());
                                item.setVOYAGE_NO(list.get(i).get("VOYAGE_NO").toString());
                                item.setBILL_NO(list.get(i).get("BILL_NO").toString());
                                mDeclarationList.add(item);
                            }
                        } else {
                            ToastUtils.ToastMessage(map.get("message").toString());
                        }
                        outDocumentAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Accepts or refuses one document; the list reloads on success.
     */
    private void update(String url, OutDocumentItem item) {
        // The document id is joined with an ampersand, so it reads as an extra query parameter
        // only when url already holds a query string.
        OkHttpUtils.post().addHeader("hdTokenId", tempToken).url(url + "&shipCargoNo=" + item.getSHIP_CARGO_NO()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.ToastMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, Object> map = JsonUtil.jsonToMap(response);
                        // The server message is toasted for either outcome; only code "99"
                        // reloads.
                        ToastUtils.ToastMessage(map.get("message").toString());
                        if (map.get("code").equals("99")) {
                            getData();
                        }
                    }
                });
    }
}
