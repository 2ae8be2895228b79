/*
 * Shows two lists of yard plan rows for one outbound document, a begin list and an end list. The
 * rows are loaded from the server by the document's class number and sequence number. The user can
 * tap one row in either list to select it. The delete buttons post the selected row as JSON and
 * reload that list. The add and modify buttons open OutYardModifyActivity with a "sign" extra that
 * names the list and the action. onInitData reads the token and the document, then loads both
 * lists and wires up row selection, and onResume reloads both lists so that changes made in the
 * modify screen appear on return.
 */
package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.queryAdapter.BeginYardPlanAdapter;
import com.TorleVo.nbgApp.adapter.queryAdapter.EndYardPlanAdapter;
import com.TorleVo.nbgApp.bean.YardPlanItem;
import com.TorleVo.nbgApp.bean.configBean.ConfigBean;
import com.TorleVo.nbgApp.bean.query.OutDocumentItem;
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

public class OutYardPlanActivity extends BaseTitleActivity {
    /**
     * The buttons without a suffix act on the begin list, and the ones ending in 1 act on the end
     * list; all six share mOnClickListener.
     */
    private Button mModifyBtn;
    private Button mAddBtn;
    private Button mDeleteBtn;
    private Button mModify1Btn;
    private Button mAdd1Btn;
    private Button mDelete1Btn;
    /**
     * Taken from the intent extra "OutDocumentItem". Both loaders build their URLs from it,
     * deleteItem copies its class sequence number into the payload, and every add or modify intent
     * passes it on, so it must be set before any of these run.
     */
    private OutDocumentItem outDocumentItem;
    /**
     * Row sources for the two adapters. The code only changes them in place with clear and add,
     * followed by notifyDataSetChanged, and never assigns a new list.
     */
    private List<YardPlanItem> mBeginYardPlanList = new ArrayList<>();
    private List<YardPlanItem> mEndYardPlanList = new ArrayList<>();
    private RecyclerView mRecyclerStartRv;
    private RecyclerView mRecyclerEndRv;
    private BeginYardPlanAdapter beginYardPlanAdapter;
    private EndYardPlanAdapter endYardPlanAdapter;
    /**
     * Read once in onInitData from SharedPreferences key "hdTokenId" and sent under the same
     * header name on every request.
     */
    private String token;
    /**
     * Null until a row is tapped, and set back to null by each begin reload. Delete and modify
     * refuse to run while it is null, but add passes it along even when it is null.
     */
    private YardPlanItem beginSelectItem;
    private YardPlanItem yardPlanItem;
    private YardPlanItem endSelectItem;


    @Override
    public int onGetLayoutId() {
        return R.layout.activity_yard_plan;
    }

    @Override
    public int onGetTitleId() {
        return R.string.yard_plan;
    }

    /**
     * Adapters are created here and onInitData registers listeners on them, so this must run
     * before onInitData.
     */
    @Override
    public void onInitView() {
        mModifyBtn = (Button) findViewById(R.id.btn_modify);
        mModifyBtn.setOnClickListener(mOnClickListener);
        mAddBtn = (Button) findViewById(R.id.btn_add);
        mAddBtn.setOnClickListener(mOnClickListener);
        mDeleteBtn = (Button) findViewById(R.id.btn_delete);
        mDeleteBtn.setOnClickListener(mOnClickListener);
        mModify1Btn = (Button) findViewById(R.id.btn_modify1);
        mModify1Btn.setOnClickListener(mOnClickListener);
        mAdd1Btn = (Button) findViewById(R.id.btn_add1);
        mAdd1Btn.setOnClickListener(mOnClickListener);
        mDelete1Btn = (Button) findViewById(R.id.btn_delete1);
        mDelete1Btn.setOnClickListener(mOnClickListener);
        mRecyclerStartRv = findViewById(R.id.recycler_start);
        mRecyclerEndRv = findViewById(R.id.recycler_end);

        LinearLayoutManager beginLayoutManager = new LinearLayoutManager(this);
        beginYardPlanAdapter = new BeginYardPlanAdapter(this, mBeginYardPlanList);

        mRecyclerStartRv.setLayoutManager(beginLayoutManager);
        mRecyclerStartRv.setAdapter(beginYardPlanAdapter);

        LinearLayoutManager endLayoutManager = new LinearLayoutManager(this);
        endYardPlanAdapter = new EndYardPlanAdapter(this, mEndYardPlanList);

        mRecyclerEndRv.setLayoutManager(endLayoutManager);
        mRecyclerEndRv.setAdapter(endYardPlanAdapter);
    }

    /**
     * One listener for all six buttons, dispatched on view id. Delete and modify need a current
     * selection and show a toast otherwise, while add works with or without one.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                // "0" marks the begin list. deleteItem writes it into the row's placId and also
                // uses it to decide which list to reload on success.
                case R.id.btn_delete:
                    if(beginSelectItem == null){
                        ToastUtils.ToastMessage("请先选择删除的内容！");
                        return;
                    }
                    deleteItem("0",beginSelectItem);
                    break;



                // "1" marks the end list. Any value other than "0" makes deleteItem reload the end
                // list.
                case R.id.btn_delete1:
                    if(endSelectItem == null){
                        ToastUtils.ToastMessage("请先选择删除的内容！");
                        return;
                    }
                    deleteItem("1",endSelectItem);
                    break;

                // The modify screen gets the selected row under "yardSelect" and the sign
                // "modifyBegin". Nothing is returned to this screen; onResume picks up the change
                // by reloading.
                case R.id.btn_modify:
                    if(beginSelectItem == null ){
                        ToastUtils.ToastMessage("请先选择修改的内容！");
                        return;
                    }
                    Intent modifyBeginIntent = new Intent(OutYardPlanActivity.this, OutYardModifyActivity.class);
                    modifyBeginIntent.putExtra("yardSelect",beginSelectItem);
                    modifyBeginIntent.putExtra("OutDocumentItem",outDocumentItem);
                    modifyBeginIntent.putExtra("sign","modifyBegin");
                    startActivity(modifyBeginIntent);
                    break;

                case R.id.btn_modify1:
                    if(endSelectItem == null){
                        ToastUtils.ToastMessage("请先选择修改的内容！");
                        return;
                    }
                    Intent modifyEndIntent = new Intent(OutYardPlanActivity.this, OutYardModifyActivity.class);
                    modifyEndIntent.putExtra("yardSelect",endSelectItem);
                    modifyEndIntent.putExtra("OutDocumentItem",outDocumentItem);
                    modifyEndIntent.putExtra("sign","modifyEnd");
                    startActivity(modifyEndIntent);
                    break;


                // "num" is the next position in the list. For example, with 3 begin rows it is 4.
                // The current selection goes under the key "beginSelectItem" and may be null.
                case R.id.btn_add:
                    Intent addBeginIntent = new Intent(OutYardPlanActivity.this, OutYardModifyActivity.class);
                    addBeginIntent.putExtra("beginSelectItem",beginSelectItem);
                    addBeginIntent.putExtra("OutDocumentItem",outDocumentItem);
                    addBeginIntent.putExtra("num",mBeginYardPlanList.size()+1);
                    addBeginIntent.putExtra("sign","begin");
                    startActivity(addBeginIntent);
                    break;

                // Same as the begin add, but with the key "endSelectItem", the end list size plus
                // one, and sign "end".
                case R.id.btn_add1:
                    Intent addEndIntent = new Intent(OutYardPlanActivity.this, OutYardModifyActivity.class);
                    addEndIntent.putExtra("endSelectItem",endSelectItem);
                    addEndIntent.putExtra("OutDocumentItem",outDocumentItem);
                    addEndIntent.putExtra("num",mEndYardPlanList.size()+1);
                    addEndIntent.putExtra("sign","end");
                    startActivity(addEndIntent);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Runs on every return to this screen, including after the modify screen closes. Each reload
     * also clears the matching selection, so the user has to select a row again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getBeginData();
        getEndData();
    }


    //删除
    private void deleteItem(String sign, YardPlanItem item) {
        // Uses raw OkHttp with its own client, set to 10 s connect and write and 20 s read, rather
        // than OkHttpUtils as the loaders do. The request is asynchronous, so the method returns
        // before the server answers.
        String url= ProjectUrl.removeone;
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        Gson gson = new Gson();
        // Changes the selected row object itself, which is the same instance held in the list. Its
        // placId stays "0" or "1" in the list until the next reload replaces the rows.
        item.setPlacId(sign);
        // The class sequence number comes from the document, not from the row's own loaded value,
        // which is overwritten here.
        item.setWorkInformClassSeqNo(outDocumentItem.getWORK_INFORM_CLASS_SEQ_NO());
        String json = gson.toJson(item);
        // The whole row is serialized by Gson with its field names as JSON keys, including the
        // check flag and every string field set by the loaders.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("hdTokenId",token)
                .build();
        //新建一个call对象
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs this callback on its own worker thread, so the toast is shown on
                // the UI thread.
                runOnUiThread(() -> {
                    ToastUtils.ToastMessage("删除失败");
                });
            }

            // response.body() is read once as a string. An empty reply parses to a null
            // configBean, which counts as not deleted.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                ConfigBean configBean = JsonUtil.parseObject(result, ConfigBean.class);
                // Only a numeric code of 1 counts as deleted. Any other code gives no toast and no
                // reload, so the list and selection stay as they were.
                if (configBean != null && configBean.getCode() == 1) {
                    //删除成功，刷新列表
                    runOnUiThread(() -> {
                        ToastUtils.ToastMessage("删除成功");
                        // sign is the method parameter captured by the lambda. "0" reloads the
                        // begin list and anything else reloads the end list.
                        if(sign.equals("0")){
                            getBeginData();
                        }else{
                            getEndData();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onInitData() {
        // Missing keys depend on SharedPreferencesHelper.getString, which is not shown here.
        // Whatever it returns is what gets sent as the header.
        token = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // Without extras, outDocumentItem stays unset, yet the loaders on the next lines read
            // it to build their URLs.
            outDocumentItem = (OutDocumentItem) bundle.getSerializable("OutDocumentItem");
        }
        getBeginData();
        getEndData();
        // Single selection. Tapping a row stores it as beginSelectItem and makes it the only
        // checked row in the begin list.
        beginYardPlanAdapter.setOnCheckClickListener(new BeginYardPlanAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View v, int position) {
                // The selection holds the row object itself; a reload clears it.
                beginSelectItem = mBeginYardPlanList.get(position);
                // Clearing every row first matters because the previously checked row's position
                // is not tracked. Without this, two rows could show as checked.
                for (int i = 0; i < mBeginYardPlanList.size(); i++) {
                    mBeginYardPlanList.get(i).setCheck(false);
                }
                mBeginYardPlanList.get(position).setCheck(true);
                // A full refresh is needed since the old checked row can be anywhere in the list.
                beginYardPlanAdapter.notifyDataSetChanged();
            }
        });

        endYardPlanAdapter.setOnCheckClickListener(new EndYardPlanAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View v, int position) {
                // Mirrors the begin listener for the end list and endSelectItem, keeping the two
                // selections independent.
                endSelectItem = mEndYardPlanList.get(position);
                for (int i = 0; i < mEndYardPlanList.size(); i++) {
                    mEndYardPlanList.get(i).setCheck(false);
                }
                mEndYardPlanList.get(position).setCheck(true);
                endYardPlanAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts with no body, passing the document's class number and class sequence number as query
     * parameters appended to the base URL. The response replaces the whole begin list.
     */
    private void getBeginData() {
        OkHttpUtils.post()
                .addHeader("hdTokenId", token)
                .url(ProjectUrl.findYardPlanBegin1+"&workInformClassNo="+outDocumentItem.getWORK_INFORM_CLASS_NO()+"&workInformClasSeqNo="+outDocumentItem.getWORK_INFORM_CLASS_SEQ_NO())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a message of exactly "timeout" produces a toast. Other failures
                        // pass silently.
                        if (String.valueOf(e.getMessage()).equals("timeout")) {
                            ToastUtils.ToastMessage("请求超时");
                        }
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // The list is cleared and the selection dropped before the reply is
                        // checked. A reply whose code is not "99" therefore leaves an empty list,
                        // and the adapter is still notified below.
                        mBeginYardPlanList.clear();
                        beginSelectItem = null;

                        //解析Json
                        Map<String, Object> maps = JsonUtil.jsonToMap(response);
                        // Here success is the string "99", unlike deleteItem, which checks for a
                        // numeric code of 1.
                        if(maps.get("code").equals("99")){

                            // "obj" is read as a map whose key "1" holds the array of row objects.
                            Map<String,Object> objMap = (Map<String,Object>) maps.get("obj");

                            ArrayList<Map<String, Object>> mList = (ArrayList<Map<String, Object>>) objMap.get("1");

                            // Each key is read with String.valueOf, so a missing key reads as
                            // "null", as a JSON null does.
                            for (int i = 0; i < mList.size(); i++) {
                                // Each row becomes a new YardPlanItem with every field stored as a
                                // string. A number shows up in whatever string form JsonUtil's
                                // parsed value gives it.
                                YardPlanItem yardDetailVO = new YardPlanItem();
                                    // ifStore is copied only for begin rows. getEndData leaves it
                                    // at YardPlanItem's default.
                                    yardDetailVO.setIfStore(String.valueOf(mList.get(i).get("ifStore")));
                                    yardDetailVO.setShipCargoSeqNo(String.valueOf(mList.get(i).get("shipCargoSeqNo")));
                                    yardDetailVO.setRemarkTxt(String.valueOf(mList.get(i).get("remarkTxt")));
                                    yardDetailVO.setWeightWgt(String.valueOf(mList.get(i).get("weightWgt")));
                                    yardDetailVO.setCargoVol(String.valueOf(mList.get(i).get("cargoVol")));
                                    yardDetailVO.setWorkNum(String.valueOf(mList.get(i).get("workNum")));

                                    yardDetailVO.setClassId(String.valueOf(mList.get(i).get("classId")));
                                    yardDetailVO.setYardCod(String.valueOf(mList.get(i).get("yardCod")));
                                    yardDetailVO.setPiecesNum(String.valueOf(mList.get(i).get("piecesNum")));
                                    yardDetailVO.setSplitNo(String.valueOf(mList.get(i).get("splitNo")));
                                    yardDetailVO.setYardGroup(String.valueOf(mList.get(i).get("yardGroup")));
                                    yardDetailVO.setYardPlanNo(String.valueOf(mList.get(i).get("yardPlanNo")));
                                    yardDetailVO.setWorkDte(String.valueOf(mList.get(i).get("workDte")));
                                    yardDetailVO.setShipCargoNo(String.valueOf(mList.get(i).get("shipCargoNo")));
                                    yardDetailVO.setWorkInformClassNo(String.valueOf(mList.get(i).get("workInformClassNo")));
                                    yardDetailVO.setCurrentWorkId(String.valueOf(mList.get(i).get("currentWorkId")));
                                    yardDetailVO.setPlacId(String.valueOf(mList.get(i).get("placId")));
                                    yardDetailVO.setYardPlanTyp(String.valueOf(mList.get(i).get("yardPlanTyp")));
                                    yardDetailVO.setWorkInformSeqNo(String.valueOf(mList.get(i).get("workInformSeqNo")));
                                    yardDetailVO.setWorkInformNo(String.valueOf(mList.get(i).get("workInformNo")));
                                    yardDetailVO.setPortCargoNo(String.valueOf(mList.get(i).get("portCargoNo")));
                                    yardDetailVO.setPortCargoSeqNo(String.valueOf(mList.get(i).get("portCargoSeqNo")));
                                    yardDetailVO.setYardNam(String.valueOf(mList.get(i).get("yardNam")));
                                    yardDetailVO.setLocCod(String.valueOf(mList.get(i).get("locCod")));
                                    yardDetailVO.setLocNam(String.valueOf(mList.get(i).get("locNam")));
                                    yardDetailVO.setOperNam(String.valueOf(mList.get(i).get("operNam")));
                                    yardDetailVO.setRecordTim(String.valueOf(mList.get(i).get("recordTim")));
                                    yardDetailVO.setUpdateNam(String.valueOf(mList.get(i).get("updateNam")));
                                    yardDetailVO.setUpdateTim(String.valueOf(mList.get(i).get("updateTim")));
                                    yardDetailVO.setWorkInformClassSeqNo(String.valueOf(mList.get(i).get("workInformClassSeqNo")));
                                    yardDetailVO.setRemoteWorkInformClassNo(String.valueOf(mList.get(i).get("remoteWorkInformClassNo")));
                                    yardDetailVO.setRemoteWorkInformClassSeqN(String.valueOf(mList.get(i).get("remoteWorkInformClassSeqN")));
                                    yardDetailVO.setRemoteWorkInformNo(String.valueOf(mList.get(i).get("remoteWorkInformNo")));
                                    yardDetailVO.setRemoteWorkInformSeqNo(String.valueOf(mList.get(i).get("remoteWorkInformSeqNo")));

                                // Rows keep the server's order, which is the order shown and the
                                // basis of the "num" passed by add.
                                mBeginYardPlanList.add(yardDetailVO);
                            }
                        }
                        // Runs for both outcomes, so the view always matches the list, whether
                        // refilled or emptied.
                        beginYardPlanAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Same request and parsing as getBeginData, using findYardPlanEnd1 and filling
     * mEndYardPlanList. The only field handled differently is ifStore, which is not read here.
     */
    private void getEndData() {
        OkHttpUtils.post()
                .addHeader("hdTokenId", token)
                .url(ProjectUrl.findYardPlanEnd1+"&workInformClassNo="+outDocumentItem.getWORK_INFORM_CLASS_NO()+"&workInformClasSeqNo="+outDocumentItem.getWORK_INFORM_CLASS_SEQ_NO())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // As in the begin loader, a failure shows a toast only when its message is
                        // exactly "timeout", and the list is not touched.
                        if (String.valueOf(e.getMessage()).equals("timeout")) {
                            ToastUtils.ToastMessage("请求超时");
                        }
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // Clearing before parsing means endSelectItem never points to a row that
                        // is no longer listed.
                        mEndYardPlanList.clear();
                        endSelectItem = null;

                        //解析Json
                        Map<String, Object> maps = JsonUtil.jsonToMap(response);
                        // The same "99" string check as the begin loader. Any other code leaves
                        // the end list empty.
                        if(maps.get("code").equals("99")){

                            Map<String,Object> objMap = (Map<String,Object>) maps.get("obj");

                            ArrayList<Map<String, Object>> mList = (ArrayList<Map<String, Object>>) objMap.get("1");

                            // Each entry of the array under "obj"/"1" becomes one end row, with
                            // fields copied as strings.
                            for (int i = 0; i < mList.size(); i++) {
                                YardPlanItem yardDetailVO = new YardPlanItem();
                                    yardDetailVO.setShipCargoSeqNo(String.valueOf(mList.get(i).get("shipCargoSeqNo")));
                                    yardDetailVO.setRemarkTxt(String.valueOf(mList.get(i).get("remarkTxt")));
                                    yardDetailVO.setWeightWgt(String.valueOf(mList.get(i).get("weightWgt")));
                                    yardDetailVO.setCargoVol(String.valueOf(mList.get(i).get("cargoVol")));
                                    yardDetailVO.setWorkNum(String.valueOf(mList.get(i).get("workNum")));

                                    yardDetailVO.setClassId(String.valueOf(mList.get(i).get("classId")));
                                    yardDetailVO.setYardCod(String.valueOf(mList.get(i).get("yardCod")));
                                    yardDetailVO.setPiecesNum(String.valueOf(mList.get(i).get("piecesNum")));
                                    yardDetailVO.setSplitNo(String.valueOf(mList.get(i).get("splitNo")));
                                    yardDetailVO.setYardGroup(String.valueOf(mList.get(i).get("yardGroup")));
                                    yardDetailVO.setYardPlanNo(String.valueOf(mList.get(i).get("yardPlanNo")));
                                    yardDetailVO.setWorkDte(String.valueOf(mList.get(i).get("workDte")));
                                    yardDetailVO.setShipCargoNo(String.valueOf(mList.get(i).get("shipCargoNo")));
                                    yardDetailVO.setWorkInformClassNo(String.valueOf(mList.get(i).get("workInformClassNo")));
                                    yardDetailVO.setCurrentWorkId(String.valueOf(mList.get(i).get("currentWorkId")));
                                    yardDetailVO.setPlacId(String.valueOf(mList.get(i).get("placId")));
                                    yardDetailVO.setYardPlanTyp(String.valueOf(mList.get(i).get("yardPlanTyp")));
                                    yardDetailVO.setWorkInformSeqNo(String.valueOf(mList.get(i).get("workInformSeqNo")));
                                    yardDetailVO.setWorkInformNo(String.valueOf(mList.get(i).get("workInformNo")));
                                    yardDetailVO.setPortCargoNo(String.valueOf(mList.get(i).get("portCargoNo")));
                                    yardDetailVO.setPortCargoSeqNo(String.valueOf(mList.get(i).get("portCargoSeqNo")));
                                    yardDetailVO.setYardNam(String.valueOf(mList.get(i).get("yardNam")));
                                    yardDetailVO.setLocCod(String.valueOf(mList.get(i).get("locCod")));
                                    yardDetailVO.setLocNam(String.valueOf(mList.get(i).get("locNam")));
                                    yardDetailVO.setOperNam(String.valueOf(mList.get(i).get("operNam")));
                                    yardDetailVO.setRecordTim(String.valueOf(mList.get(i).get("recordTim")));
                                    yardDetailVO.setUpdateNam(String.valueOf(mList.get(i).get("updateNam")));
                                    yardDetailVO.setUpdateTim(String.valueOf(mList.get(i).get("updateTim")));
                                    yardDetailVO.setWorkInformClassSeqNo(String.valueOf(mList.get(i).get("workInformClassSeqNo")));
                                    yardDetailVO.setRemoteWorkInformClassNo(String.valueOf(mList.get(i).get("remoteWorkInformClassNo")));
                                    yardDetailVO.setRemoteWorkInformClassSeqN(String.valueOf(mList.get(i).get("remoteWorkInformClassSeqN")));
                                    yardDetailVO.setRemoteWorkInformNo(String.valueOf(mList.get(i).get("remoteWorkInformNo")));
                                    yardDetailVO.setRemoteWorkInformSeqNo(String.valueOf(mList.get(i).get("remoteWorkInformSeqNo")));

                                // Added in server order, so the next end "num" is this count plus
                                // one.
                                mEndYardPlanList.add(yardDetailVO);
                            }
                        }
                        // Refreshes the end view after every successful reply, including one that
                        // emptied the list.
                        endYardPlanAdapter.notifyDataSetChanged();
                    }
                });
    }

}
