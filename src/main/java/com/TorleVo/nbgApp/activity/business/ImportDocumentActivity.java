/*
 * Searches import documents by ship and client, then shows the cargo lines of the document tapped.
 * The two pickers share PlanSelectActivity and return through onActivityResult, which stores the
 * chosen ship number or client code for getData to put in the query string. Tapping a document
 * stores it in importDocumentItem and calls getDetail; tapping a cargo line passes that line and
 * the stored document to YardSelectActivity. Each list is filled by clearing it in the response
 * callback, copying the rows under obj["1"] and notifying its adapter.
 */
package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.manage.PlanSelectActivity;
import com.TorleVo.nbgApp.adapter.queryAdapter.ImportDocDetailsAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.ImportDocumentAdapter;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.DocumentDetails;
import com.TorleVo.nbgApp.bean.query.ImportDocumentItem;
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
 * 移港证明材料: the import documents of a ship (选船) and client (货主). A tapped document lists its
 * cargo lines below (ImDocuments/findDetail); a tapped line opens its yard plans in
 * YardSelectActivity. The documents reload on every onResume once a ship is chosen.
 */
public class ImportDocumentActivity extends BaseTitleActivity {
    /**
     * The buttons show the chosen names; the values actually sent are kept in shipNo and
     * clientCod.
     */
    private Button mShipNamBtn, mClientNamBtn;
    private List<ImportDocumentItem> mImportDocumentList = new ArrayList<>();
    private List<DocumentDetails> mDocumentDetailsList = new ArrayList<>();
    private ImportDocumentAdapter importDocumentAdapter;
    private ImportDocDetailsAdapter importDocDetailsAdapter;
    /**
     * The document last tapped: getDetail reads its SHIP_CARGO_NO, and the cargo-line click passes
     * it along.
     */
    private ImportDocumentItem importDocumentItem;
    private String tempToken;
    /**
     * Empty means no filter chosen; getData then sends "shipNo=" with nothing after it, and
     * likewise for clientCod.
     */
    private String shipNo = "";
    private String clientCod = "";

    /**
     * Both picker buttons start PlanSelectActivity with request code 2 and the same "activity"
     * extra. Only the "title" extra, "选船" or "货主", tells the picker which list to show.
     */
    View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent;
            switch (view.getId()) {
                case R.id.btn_ship_nam:
                    intent = new Intent(ImportDocumentActivity.this, PlanSelectActivity.class);
                    intent.putExtra("title", "选船");
                    intent.putExtra("activity", "ImportDocumentActivity");
                    startActivityForResult(intent, 2);
                    break;
                // Clears both the shown name and the code, so onResume stops reloading until a new
                // ship is picked.
                case R.id.tv_delete_ship:
                    mShipNamBtn.setText("");
                    shipNo = "";
                    break;
                case R.id.btn_client_nam:
                    intent = new Intent(ImportDocumentActivity.this, PlanSelectActivity.class);
                    intent.putExtra("title", "货主");
                    intent.putExtra("activity", "ImportDocumentActivity");
                    startActivityForResult(intent, 2);
                    break;
                case R.id.btn_clear:
                    // Clears only the client filter; the next search sends an empty clientCod.
                    mClientNamBtn.setText("");
                    clientCod = "";
                    break;
                // Searches with whatever codes are set, including none at all.
                case R.id.btn_search:
                    getData();
                    break;
            }
        }
    };

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_import_document;
    }

    @Override
    public int onGetTitleId() {
        return R.string.import_document;
    }

    @Override
    public void onInitView() {
        mShipNamBtn = findViewById(R.id.btn_ship_nam);
        mShipNamBtn.setOnClickListener(mOnclickListener);
        mClientNamBtn = findViewById(R.id.btn_client_nam);
        mClientNamBtn.setOnClickListener(mOnclickListener);
        findViewById(R.id.tv_delete_ship).setOnClickListener(mOnclickListener);
        findViewById(R.id.btn_clear).setOnClickListener(mOnclickListener);
        findViewById(R.id.btn_search).setOnClickListener(mOnclickListener);
        RecyclerView recyclerView = findViewById(R.id.my_recycler_view);
        // Each adapter is handed the list field itself, so the callbacks refresh the view by
        // changing that list and calling notifyDataSetChanged.
        importDocumentAdapter = new ImportDocumentAdapter(this, mImportDocumentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(importDocumentAdapter);
        RecyclerView detailsView = findViewById(R.id.recycler_details);
        importDocDetailsAdapter = new ImportDocDetailsAdapter(this, mDocumentDetailsList);
        detailsView.setLayoutManager(new LinearLayoutManager(this));
        detailsView.setAdapter(importDocDetailsAdapter);
    }

    @Override
    public void onInitData() {
        // The base calls onInitView before onInitData, so both adapters exist by the time their
        // listeners are set here.
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        importDocumentAdapter.setOnCheckClickListener(new ImportDocumentAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                importDocumentItem = mImportDocumentList.get(position);
                getDetail();
            }
        });
        importDocDetailsAdapter.setOnCheckClickListener(new ImportDocDetailsAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                // The document passed along is importDocumentItem, the one last tapped; it is not
                // looked up from the line.
                Intent intent = new Intent(ImportDocumentActivity.this, YardSelectActivity.class);
                intent.putExtra("documentDetails", mDocumentDetailsList.get(position));
                intent.putExtra("ImportDocumentItem", importDocumentItem);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and, on return from the picker, after onActivityResult, so a freshly
        // chosen ship is loaded straight away; while no ship name is shown, nothing is requested.
        if (TextUtils.isEmpty(mShipNamBtn.getText().toString())) return;
        getData();
    }

    private void getData() {
        // The dialog is dismissed in both callbacks.
        WaitDialog.show(this, "正在加载...");
        OkHttpUtils.post().addHeader("hdTokenId", tempToken)
                .url(ProjectUrl.baseUrl + "/webresources/login/nbgcode/ImDocuments/find?shipNo=" + shipNo + "&clientCod=" + clientCod)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        WaitDialog.dismiss();
                        ToastUtils.ToastMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Clearing before the code check means a response with any code other than
                        // "99" leaves the list empty, with the server's message shown instead.
                        mImportDocumentList.clear();
                        Map<String, Object> map = JsonUtil.jsonToMap(response);
                        if (map.get("code").equals("99")) {
                            // Rows sit in a list under the key "1" of the "obj" map; each row's
                            // eight values are copied as strings, and a missing key or null value
                            // makes toString throw.
                            ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) ((Map<String, Object>) map.get("obj")).get("1");
                            for (int i = 0; i < list.size(); i++) {
                                ImportDocumentItem item = new ImportDocumentItem();
                                item.setSHIP_CARGO_NO(list.get(i).get("SHIP_CARGO_NO").toString());
                                item.setSHIP_NAM(list.get(i).get("SHIP_NAM").toString());
                                item.setVOYAGE_NO(list.get(i).get("VOYAGE_NO").toString());
                                item.setBILL_NO(list.get(i).get("BILL_NO").toString());
                                item.setCARGO_NAM(list.get(i).get("CARGO_NAM").toString());
                                item.setTRADE_ID_NAM(list.get(i).get("TRADE_ID_NAM").toString());
                                item.setCLIENT_NAM(list.get(i).get("CLIENT_NAM").toString());
                                item.setWEIGHT_WGT(list.get(i).get("WEIGHT_WGT").toString());
                                mImportDocumentList.add(item);
                            }
                        } else {
                            ToastUtils.ToastMessage(map.get("message").toString());
                        }
                        // Notified in both branches, so a failed search also empties the shown
                        // list.
                        importDocumentAdapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * Loads the cargo lines of the tapped document.
     */
    private void getDetail() {
        // findDetail already carries a query, so the cargo number is added with '&'. No wait
        // dialog is shown here, and an error only shows a toast, leaving the previous lines in
        // place.
        OkHttpUtils.post().addHeader("hdTokenId", tempToken)
                .url(ProjectUrl.findDetail + "&shipCargoNo=" + importDocumentItem.getSHIP_CARGO_NO())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.ToastMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Same clear-then-fill pattern as getData, with eleven string values per
                        // cargo line.
                        mDocumentDetailsList.clear();
                        Map<String, Object> map = JsonUtil.jsonToMap(response);
                        if (map.get("code").equals("99")) {
                            ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) ((Map<String, Object>) map.get("obj")).get("1");
                            for (int i = 0; i < list.size(); i++) {
                                DocumentDetails details = new DocumentDetails();
                                details.setSHIP_CARGO_NO(list.get(i).get("SHIP_CARGO_NO").toString());
                                details.setSHIP_CARGO_SEQ_NO(list.get(i).get("SHIP_CARGO_SEQ_NO").toString());
                                details.setPORT_CARGO_NO(list.get(i).get("PORT_CARGO_NO").toString());
                                details.setPORT_CARGO_SEQ_NO(list.get(i).get("PORT_CARGO_SEQ_NO").toString());
                                details.setSPLIT_NO(list.get(i).get("SPLIT_NO").toString());
                                details.setFORMAT(list.get(i).get("FORMAT").toString());
                                details.setPKG_KIND_NAM(list.get(i).get("PKG_KIND_NAM").toString());
                                details.setCARGO_MARK(list.get(i).get("CARGO_MARK").toString());
                                details.setPIECES_NUM(list.get(i).get("PIECES_NUM").toString());
                                details.setWEIGHT_WGT(list.get(i).get("WEIGHT_WGT").toString());
                                details.setYARD_PLAN_TXT(list.get(i).get("YARD_PLAN_TXT").toString());
                                mDocumentDetailsList.add(details);
                            }
                        } else {
                            ToastUtils.ToastMessage(map.get("message").toString());
                        }
                        importDocDetailsAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PlanSelectActivity answers with result code 2, a "type" of "ship" or "client", and the
        // chosen PlanSelect; any other type changes nothing.
        if (resultCode == 2) {
            String type = (String) data.getSerializableExtra("type");
            PlanSelect planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");
            if (type.equals("ship")) {
                mShipNamBtn.setText(planSelect.getSHIP_NAM());
                shipNo = planSelect.getSHIP_NO();
            } else if (type.equals("client")) {
                mClientNamBtn.setText(planSelect.getCLIENT_NAM());
                clientCod = planSelect.getCLIENT_COD();
            }
        }
    }
}
