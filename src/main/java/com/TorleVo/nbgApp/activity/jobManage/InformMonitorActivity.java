/*
 * Loads two lists at start: the ships from WorkManage and the cargo documents from WorkManage0,
 * each into its own list, adapter and recycler view. Both requests go out together from onInitData
 * with the stored hdTokenId header. They share one response handler, which picks the target list
 * by comparing the request url. Tapping a row opens DynamicListActivity with the row's item and a
 * sign that tells which kind of item it carries.
 */
package com.TorleVo.nbgApp.activity.jobManage;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.jobManageAdapter.DocumentInfoAdapter;
import com.TorleVo.nbgApp.adapter.jobManageAdapter.InformMonitorAdapter;
import com.TorleVo.nbgApp.bean.query.DocumentInfoItem;
import com.TorleVo.nbgApp.bean.query.InformMonitorItem;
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
 * 作业监控: the ships (WorkManage) and the cargo documents (WorkManage0). A row opens its dynamics,
 * sign "1" for a ship and "2" for a document.
 */
public class InformMonitorActivity extends BaseTitleActivity {
    /**
     * Each list is handed to its adapter once in onInitView, and afterwards it is only cleared and
     * refilled in place.
     */
    private List<InformMonitorItem> mInformMonitorList = new ArrayList<>();
    private List<DocumentInfoItem> mDocumentInfoList = new ArrayList<>();
    private InformMonitorAdapter informMonitorAdapter;
    private DocumentInfoAdapter documentInfoAdapter;
    /**
     * Read in onInitData before either request is sent.
     */
    private String tempToken;

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_inform_monitor;
    }

    @Override
    public int onGetTitleId() {
        return R.string.job_monitor;
    }

    @Override
    public void onInitView() {
        RecyclerView shipRecyclerView = findViewById(R.id.rv_ship);
        informMonitorAdapter = new InformMonitorAdapter(this, mInformMonitorList);
        shipRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        shipRecyclerView.setAdapter(informMonitorAdapter);
        informMonitorAdapter.setOnCheckClickListener(new InformMonitorAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                Intent intent = new Intent(InformMonitorActivity.this, DynamicListActivity.class);
                // Sign "1" goes with an InformMonitorItem extra, while the document list below
                // sends sign "2" with a DocumentInfoItem.
                intent.putExtra("sign", "1");
                intent.putExtra("InformMonitorItem", mInformMonitorList.get(position));
                startActivity(intent);
            }
        });

        RecyclerView documentRecyclerView = findViewById(R.id.rv_document);
        documentInfoAdapter = new DocumentInfoAdapter(this, mDocumentInfoList);
        documentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        documentRecyclerView.setAdapter(documentInfoAdapter);
        documentInfoAdapter.setOnCheckClickListener(new DocumentInfoAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                Intent intent = new Intent(InformMonitorActivity.this, DynamicListActivity.class);
                intent.putExtra("sign", "2");
                intent.putExtra("DocumentInfoItem", mDocumentInfoList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onInitData() {
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        // The two requests run independently and may answer in either order. Each reply touches
        // only the list chosen by its url.
        getData(ProjectUrl.WorkManage);
        getData(ProjectUrl.WorkManage0);
    }

    /**
     * Loads the ships from WorkManage, or the documents from any other url.
     */
    private void getData(final String url) {
        OkHttpUtils.post()
                .url(url)
                .addHeader("hdTokenId", tempToken)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only shows a toast, and the list keeps what it held.
                        ToastUtils.ToastMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, Object> map = JsonUtil.jsonToMap(response);
                        // Any code other than "99" shows the server message and leaves both lists
                        // as they were.
                        if (!map.get("code").equals("99")) {
                            ToastUtils.ToastMessage(map.get("message").toString());
                            return;
                        }
                        // Rows sit under the key "1" of obj. Each row must hold every field read
                        // below with a non-null value.
                        List<Map<String, Object>> rows = (List<Map<String, Object>>) ((Map<String, Object>) map.get("obj")).get("1");
                        // The url parameter is captured by this callback, so each reply knows
                        // which request it answers. Only an exact match with WorkManage fills the
                        // ships.
                        if (url.equals(ProjectUrl.WorkManage)) {
                            // Cleared only after a successful reply, so a refresh replaces the
                            // ships rather than adding to them.
                            mInformMonitorList.clear();
                            for (Map<String, Object> row : rows) {
                                InformMonitorItem item = new InformMonitorItem();
                                item.setSHIP_NO(row.get("SHIP_NO").toString());
                                item.setSHIP_NAM(row.get("SHIP_NAM").toString());
                                item.setVOYAGE(row.get("VOYAGE").toString());
                                mInformMonitorList.add(item);
                            }
                            // Notified after the whole list is rebuilt, so the view redraws once
                            // per reply.
                            informMonitorAdapter.notifyDataSetChanged();
                        } else {
                            // The documents follow the same clear-then-notify pattern, with five
                            // fields kept for each document.
                            mDocumentInfoList.clear();
                            for (Map<String, Object> row : rows) {
                                DocumentInfoItem item = new DocumentInfoItem();
                                item.setSHIP_CARGO_NO(row.get("SHIP_CARGO_NO").toString());
                                item.setSHIP_CARGO_SEQ_NO(row.get("SHIP_CARGO_SEQ_NO").toString());
                                item.setIEId(row.get("I_E_ID").toString());
                                item.setSHIP_NAM(row.get("SHIP_NAM").toString());
                                item.setCARGO_NAM(row.get("CARGO_NAM").toString());
                                mDocumentInfoList.add(item);
                            }
                            documentInfoAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
