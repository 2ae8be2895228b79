/*
 * Shows a cargo document's yard plan as two lists, begin and end, and lets the user add, modify or
 * delete rows in each. onInitData reads the token and the document from the intent and loads both
 * lists through getBeginData and getEndData, which onResume repeats on every return to the screen.
 * The check listeners keep one selected row per list. The six buttons use that row: modify and add
 * open ModifyYardActivity with a sign string, and delete calls deleteItem, which posts the row and
 * reloads the list it came from.
 */
package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.queryAdapter.BeginYardAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.EndYardAdapter;
import com.TorleVo.nbgApp.bean.configBean.ConfigBean;
import com.TorleVo.nbgApp.bean.query.DocumentDetails;
import com.TorleVo.nbgApp.bean.query.ImportDocumentItem;
import com.TorleVo.nbgApp.bean.query.YardSelectItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 堆场选择-计划
 */
public class YardSelectActivity extends BaseTitleActivity {


    /**
     * Backs the end RecyclerView. endYardAdapter holds this same instance, so getEndData clears
     * and refills it in place and the field must never be reassigned.
     */
    private List<YardSelectItem> mYardSelectEndList = new ArrayList<>();
    /**
     * Backs the begin RecyclerView and is shared with beginYardAdapter in the same way. Its size
     * also gives the next row number for the begin add button.
     */
    private List<YardSelectItem> mYardSelectBeginList = new ArrayList<>();
    private EndYardAdapter endYardAdapter;
    private BeginYardAdapter beginYardAdapter;
    private Button mModifyBtn;
    private Button mAddBtn;
    private Button mDeleteBtn;
    private Button mModify1Btn;
    private Button mAdd1Btn;
    private Button mDelete1Btn;
    private RecyclerView mRecyclerStartRv;
    private RecyclerView mRecyclerEndRv;
    /**
     * Read from SharedPreferences in onInitData and sent as the hdTokenId header on every request,
     * so no request may run before onInitData.
     */
    private String token;
    private ImportDocumentItem importDocumentItem;
    /**
     * This is set by the begin list's check listener and cleared by each reload. It is null
     * until a row is tapped, and the modify and delete buttons check for that.
     */
    private YardSelectItem beginSelectItem;
    /**
     * The end-list counterpart of beginSelectItem: set by the end check listener, cleared by
     * getEndData, and checked by the modify1 and delete1 buttons.
     */
    private YardSelectItem endSelectItem;
    /**
     * Comes from the intent extras; both queries take shipCargoNo and shipCargoSeqNo from it, and
     * the add buttons pass it on to ModifyYardActivity.
     */
    private DocumentDetails documentDetails;
    private YardSelectItem yardSelectItem;

    @Override
    public int onGetTitleId() {
        return R.string.yard_select;
    }

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_yard_select;
    }

    /**
     * Binds the six buttons to the one shared listener and attaches each adapter to the list it
     * shows.
     */
    @Override
    public void onInitView() {
        mModifyBtn = findViewById(R.id.btn_modify);
        mModifyBtn.setOnClickListener(mOnClickListener);

        mAddBtn = findViewById(R.id.btn_add);
        mAddBtn.setOnClickListener(mOnClickListener);

        mDeleteBtn = findViewById(R.id.btn_delete);
        mDeleteBtn.setOnClickListener(mOnClickListener);

        mModify1Btn = findViewById(R.id.btn_modify1);
        mModify1Btn.setOnClickListener(mOnClickListener);

        mAdd1Btn = findViewById(R.id.btn_add1);
        mAdd1Btn.setOnClickListener(mOnClickListener);

        mDelete1Btn = findViewById(R.id.btn_delete1);
        mDelete1Btn.setOnClickListener(mOnClickListener);

        mRecyclerStartRv=findViewById(R.id.recycler_start);
        mRecyclerEndRv=findViewById(R.id.recycler_end);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter takes the list reference, not a copy made here, so later clear and add calls
        // on mYardSelectEndList show up after notifyDataSetChanged.
        endYardAdapter = new EndYardAdapter(this, mYardSelectEndList);
        mRecyclerEndRv.setLayoutManager(linearLayoutManager);
        mRecyclerEndRv.setAdapter(endYardAdapter);
        // Each RecyclerView needs its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        beginYardAdapter = new BeginYardAdapter(this, mYardSelectBeginList);
        mRecyclerStartRv.setLayoutManager(linearLayoutManager1);
        mRecyclerStartRv.setAdapter(beginYardAdapter);

    }

    /**
     * Reloads both lists each time the screen comes back to the front, so rows added or changed in
     * ModifyYardActivity appear without any result callback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getBeginData();
        getEndData();
    }

    /**
     * One listener serves all six buttons and dispatches on the view id. The first three act on
     * the begin list, and the ones ending in 1 act on the end list.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                //start修改
                case R.id.btn_modify:
                        // Modify and delete act on the row picked through the check listener; a
                        // reload clears the selection.
                        if (beginSelectItem == null) {
                            ToastUtils.ToastMessage("请先选择修改的内容！");
                        } else {
                            Intent intent = new Intent(YardSelectActivity.this, ModifyYardActivity.class);
                            intent.putExtra("yardSelect",beginSelectItem);
                            intent.putExtra("sign","modifyBegin");
                            startActivity(intent);
                        }
                    break;
                // Add sends the document objects and a row number instead of a row, with sign
                // "begin" where modify uses "modifyBegin". With 4 begin rows, num is 5.
                case R.id.btn_add:
                    Intent intent = new Intent(YardSelectActivity.this, ModifyYardActivity.class);
                    intent.putExtra("documentDetails", documentDetails);
                    intent.putExtra("ImportDocumentItem", importDocumentItem);
                    intent.putExtra("num", mYardSelectBeginList.size() + 1);
                    intent.putExtra("sign", "begin");
                    startActivity(intent);
                    break;
                // Deletion of a begin row passes "0", which deleteItem writes into placId and
                // later uses to reload only the begin list.
                case R.id.btn_delete:
                    if (beginSelectItem == null) {
                        ToastUtils.ToastMessage("请先选择删除的内容！");
                    } else {

                        deleteItem("0", beginSelectItem);

                    }
                    break;
                //end
                case R.id.btn_modify1:
                    if (endSelectItem == null) {
                        ToastUtils.ToastMessage("请先选择修改的内容！");
                    } else {
                        Intent modifyEndIntent = new Intent(YardSelectActivity.this, ModifyYardActivity.class);
                        modifyEndIntent.putExtra("yardSelect",endSelectItem);
                        modifyEndIntent.putExtra("sign","modifyEnd");
                        startActivity(modifyEndIntent);
                    }
                    break;
                case R.id.btn_add1:
                    Intent addEndIntent = new Intent(YardSelectActivity.this, ModifyYardActivity.class);
                    addEndIntent.putExtra("documentDetails", documentDetails);
                    addEndIntent.putExtra("ImportDocumentItem", importDocumentItem);
                    // num is the next row number for the end list, counted from mYardSelectEndList;
                    // for example, 2 rows gives 3.
                    addEndIntent.putExtra("num", mYardSelectEndList.size() + 1);
                    addEndIntent.putExtra("sign", "end");

                    startActivity(addEndIntent);
                    break;
                // Deletion of an end row passes "1", so only the end list is reloaded after a
                // successful delete.
                case R.id.btn_delete1:
                    if (endSelectItem == null) {
                        ToastUtils.ToastMessage("请先选择删除的内容！");
                    } else {

                        deleteItem("1", endSelectItem);

                    }
                    break;
            }

        }
    };

    /**
     * Posts the selected row as JSON to ProjectUrl.remove. sign is "0" for the begin list and "1"
     * for the end list; it is written into placId and also chooses the list to reload.
     */
    private void deleteItem(String sign, YardSelectItem yardSelectItem) {
        // A new client is built for each delete, with 10-second connect and write timeouts and a
        // 20-second read timeout.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        String url = ProjectUrl.remove;
        RequestBody body;
        Gson gson = new Gson();
        // This overwrites placId on the selected object itself, which is the same instance held in
        // the list. A later reload replaces that object with fresh rows.
        yardSelectItem.setPlacId(sign);
        String json = gson.toJson(yardSelectItem);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        body = RequestBody.create(JSON, json);

        // Uses the token loaded in onInitData in the same hdTokenId header as the list queries.
        Request request = new Request.Builder().url(url).post(body).addHeader("hdTokenId", token).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This callback runs on an OkHttp worker thread, so the toast is shown on the UI
                // thread.
                runOnUiThread(() -> {
                    ToastUtils.ToastMessage("删除失败");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The OkHttp response body can be read only once, so the whole reply is taken here
                // as a string and parsed straight into ConfigBean.
                ConfigBean configBean = JsonUtil.parseObject(response.body().string(), ConfigBean.class);
                int code = configBean.getCode();

                // Only code 1 counts as success. Any other code shows no message and leaves both
                // the list and the selection as they were.
                if (code == 1) {
                    // As in onFailure, the toast and the list reload below run on the UI thread.
                    runOnUiThread(() -> {
                        ToastUtils.ToastMessage("删除成功");
                        // sign decides which list is reloaded. A begin deletion refreshes only the
                        // begin list, and an end deletion refreshes only the end list.
                        if(sign.equals("0")){
                            getBeginData();

                        }else {
                            getEndData();

                        }
                    });
                }
            }
        });



    }

    /**
     * Loads the token and the intent extras before the first queries, since getBeginData and
     * getEndData read token and documentDetails. The caller must supply the documentDetails extra.
     */
    @Override
    public void onInitData() {
        token = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            documentDetails = (DocumentDetails) extras.getSerializable("documentDetails");
            importDocumentItem = (ImportDocumentItem) extras.getSerializable("ImportDocumentItem");
        }

        getBeginData();
        getEndData();

        // Keeps a single selection in the begin list. For example, tapping row 2 after row 0
        // clears every check flag, checks only row 2, and makes beginSelectItem row 2.
        beginYardAdapter.setOnCheckClickListener(new BeginYardAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                beginSelectItem = mYardSelectBeginList.get(position);
                for (int i = 0; i < mYardSelectBeginList.size(); i++) {
                    mYardSelectBeginList.get(i).setCheck(false);
                }
                mYardSelectBeginList.get(position).setCheck(true);
                beginYardAdapter.notifyDataSetChanged();
            }
        });
        // Keeps a single selection in the end list and records it in endSelectItem, in the same
        // way as the begin listener.
        endYardAdapter.setOnCheckClickListener(new EndYardAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                Log.e("ss", String.valueOf(position));
                endSelectItem = mYardSelectEndList.get(position);
                for (int i = 0; i < mYardSelectEndList.size(); i++) {
                    mYardSelectEndList.get(i).setCheck(false);
                }
                mYardSelectEndList.get(position).setCheck(true);
                endYardAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Requests the begin rows for the current document. The parameters are appended with "&", so
     * the findYardPlanBegin URL must already carry a query string.
     */
    private void getBeginData() {
        OkHttpUtils
                .post()
                .addHeader("hdTokenId", token)
                .url(ProjectUrl.findYardPlanBegin + "&shipCargoNo=" + documentDetails.getSHIP_CARGO_NO() + "&shipCargoSeqNo=" + documentDetails.getSHIP_CARGO_SEQ_NO())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.ToastMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The list and selection are cleared before the code check, so a reply
                        // without the success code leaves the list empty and no row selected.
                        mYardSelectBeginList.clear();
                        beginSelectItem = null;
                        Map<String, Object> resultMap = JsonUtil.jsonToMap(response);
                        Object code = resultMap.get("code");
                        // This matches only when the parsed code value is the String "99". Any
                        // other value or type skips the parsing step.
                        if (code.equals("99")) {
                            Log.e("ff", response);
                            Map<String, Object> objMap = (Map<String, Object>) resultMap.get("obj");
                            // The rows sit in a list under key "1" of the obj map, each row being
                            // one map from field name to value.
                            ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) objMap.get("1");
                            // Each value is read with toString, so every key listed below must be
                            // present and non-null in every row.
                            for (int i = 0; i < list.size(); i++) {
                                YardSelectItem yardSelectItem = new YardSelectItem();
                                yardSelectItem.setShipCargoSeqNo(list.get(i).get("shipCargoSeqNo").toString());
                                yardSelectItem.setRemarkTxt(list.get(i).get("remarkTxt").toString());
                                yardSelectItem.setPortCargoSeqNo(list.get(i).get("portCargoSeqNo").toString());
                                yardSelectItem.setWeightWgt(list.get(i).get("weightWgt").toString());
                                yardSelectItem.setWorkInformClassSeqNo(list.get(i).get("workInformClassSeqNo").toString());
                                yardSelectItem.setCargoVol(list.get(i).get("cargoVol").toString());
                                yardSelectItem.setWorkNum(list.get(i).get("workNum").toString());
                                yardSelectItem.setClassId(list.get(i).get("classId").toString());
                                yardSelectItem.setYardCod(list.get(i).get("yardCod").toString());
                                yardSelectItem.setPiecesNum(list.get(i).get("piecesNum").toString());
                                yardSelectItem.setSplitNo(list.get(i).get("splitNo").toString());
                                yardSelectItem.setYardGroup(list.get(i).get("yardGroup").toString());
                                yardSelectItem.setYardPlanNo(list.get(i).get("yardPlanNo").toString());
                                yardSelectItem.setRemoteWorkInformClassNo(list.get(i).get("remoteWorkInformClassNo").toString());
                                yardSelectItem.setWorkDte(list.get(i).get("workDte").toString());
                                yardSelectItem.setShipCargoNo(list.get(i).get("shipCargoNo").toString());
                                yardSelectItem.setRemoteWorkInformNo(list.get(i).get("remoteWorkInformNo").toString());
                                yardSelectItem.setWorkInformClassNo(list.get(i).get("workInformClassNo").toString());
                                yardSelectItem.setCurrentWorkId(list.get(i).get("currentWorkId").toString());
                                yardSelectItem.setPlacId(list.get(i).get("placId").toString());
                                yardSelectItem.setYardPlanTyp(list.get(i).get("yardPlanTyp").toString());
                                yardSelectItem.setRemoteWorkInformSeqNo(list.get(i).get("remoteWorkInformSeqNo").toString());
                                yardSelectItem.setWorkInformSeqNo(list.get(i).get("workInformSeqNo").toString());
                                yardSelectItem.setWorkInformNo(list.get(i).get("workInformNo").toString());
                                yardSelectItem.setPortCargoNo(list.get(i).get("portCargoNo").toString());
                                yardSelectItem.setRemoteWorkInformClassSeqN(list.get(i).get("remoteWorkInformClassSeqN").toString());
                                yardSelectItem.setPortCargoNo(list.get(i).get("portCargoNo").toString());
                                yardSelectItem.setYardNam(list.get(i).get("yardNam").toString());
                                yardSelectItem.setLocCod(list.get(i).get("locCod").toString());
                                yardSelectItem.setLocNam(list.get(i).get("locNam").toString());
                                yardSelectItem.setOperNam(list.get(i).get("operNam").toString());
                                yardSelectItem.setRecordTim(list.get(i).get("recordTim").toString());
                                yardSelectItem.setUpdateNam(list.get(i).get("updateNam").toString());
                                yardSelectItem.setUpdateTim(list.get(i).get("updateTim").toString());
                                // Rows keep the server's order, which is the order the adapter
                                // shows.
                                mYardSelectBeginList.add(yardSelectItem);
                            }

                        }
                        // Runs whether or not the code matched, so the cleared list is redrawn
                        // even when nothing was loaded.
                        beginYardAdapter.notifyDataSetChanged();

                    }
                });


    }

    /**
     * Loads the end list the same way getBeginData loads the begin list, but from findYardPlanEnd,
     * filling mYardSelectEndList and clearing endSelectItem.
     */
    private void getEndData() {
        OkHttpUtils
                .post()
                .addHeader("hdTokenId", token)
                .url(ProjectUrl.findYardPlanEnd + "&shipCargoNo=" + documentDetails.getSHIP_CARGO_NO() + "&shipCargoSeqNo=" + documentDetails.getSHIP_CARGO_SEQ_NO())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.ToastMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Clearing before the code check has the same effect as in getBeginData: a
                        // reply without code "99" shows an empty end list with nothing selected.
                        mYardSelectEndList.clear();
                        endSelectItem = null;
                        Map<String, Object> resultMap = JsonUtil.jsonToMap(response);
                        Object code = resultMap.get("code");
                        // Uses the same String comparison with "99" as the begin query.
                        if (code.equals("99")) {
                            Log.e("dd", response);
                            Map<String, Object> objMap = (Map<String, Object>) resultMap.get("obj");
                            // The end rows also sit under key "1" of obj.
                            ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) objMap.get("1");
                            // Each row is copied field by field, and every key must be present
                            // with a non-null value.
                            for (int i = 0; i < list.size(); i++) {
                                YardSelectItem yardSelectItem = new YardSelectItem();
                                yardSelectItem.setShipCargoSeqNo(list.get(i).get("shipCargoSeqNo").toString());
                                yardSelectItem.setRemarkTxt(list.get(i).get("remarkTxt").toString());
                                yardSelectItem.setPortCargoSeqNo(list.get(i).get("portCargoSeqNo").toString());
                                yardSelectItem.setWeightWgt(list.get(i).get("weightWgt").toString());
                                yardSelectItem.setWorkInformClassSeqNo(list.get(i).get("workInformClassSeqNo").toString());
                                yardSelectItem.setCargoVol(list.get(i).get("cargoVol").toString());
                                yardSelectItem.setWorkNum(list.get(i).get("workNum").toString());
                                yardSelectItem.setClassId(list.get(i).get("classId").toString());
                                yardSelectItem.setYardCod(list.get(i).get("yardCod").toString());
                                yardSelectItem.setPiecesNum(list.get(i).get("piecesNum").toString());
                                yardSelectItem.setSplitNo(list.get(i).get("splitNo").toString());
                                yardSelectItem.setYardGroup(list.get(i).get("yardGroup").toString());
                                yardSelectItem.setYardPlanNo(list.get(i).get("yardPlanNo").toString());
                                yardSelectItem.setRemoteWorkInformClassNo(list.get(i).get("remoteWorkInformClassNo").toString());
                                yardSelectItem.setWorkDte(list.get(i).get("workDte").toString());
                                yardSelectItem.setShipCargoNo(list.get(i).get("shipCargoNo").toString());
                                yardSelectItem.setRemoteWorkInformNo(list.get(i).get("remoteWorkInformNo").toString());
                                yardSelectItem.setWorkInformClassNo(list.get(i).get("workInformClassNo").toString());
                                yardSelectItem.setCurrentWorkId(list.get(i).get("currentWorkId").toString());
                                yardSelectItem.setPlacId(list.get(i).get("placId").toString());
                                yardSelectItem.setYardPlanTyp(list.get(i).get("yardPlanTyp").toString());
                                yardSelectItem.setRemoteWorkInformSeqNo(list.get(i).get("remoteWorkInformSeqNo").toString());
                                yardSelectItem.setWorkInformSeqNo(list.get(i).get("workInformSeqNo").toString());
                                yardSelectItem.setWorkInformNo(list.get(i).get("workInformNo").toString());
                                yardSelectItem.setPortCargoNo(list.get(i).get("portCargoNo").toString());
                                yardSelectItem.setRemoteWorkInformClassSeqN(list.get(i).get("remoteWorkInformClassSeqN").toString());
                                yardSelectItem.setPortCargoNo(list.get(i).get("portCargoNo").toString());
                                yardSelectItem.setYardNam(list.get(i).get("yardNam").toString());
                                yardSelectItem.setLocCod(list.get(i).get("locCod").toString());
                                yardSelectItem.setLocNam(list.get(i).get("locNam").toString());
                                yardSelectItem.setOperNam(list.get(i).get("operNam").toString());
                                yardSelectItem.setRecordTim(list.get(i).get("recordTim").toString());
                                yardSelectItem.setUpdateNam(list.get(i).get("updateNam").toString());
                                yardSelectItem.setUpdateTim(list.get(i).get("updateTim").toString());

                                mYardSelectEndList.add(yardSelectItem);
                            }
                        }

                        // Redraws the end list after each reply, including one that left it empty.
                        endYardAdapter.notifyDataSetChanged();

                    }
                });
    }



}
