/*
 * Shows the yard plan of one shift schedule entry as two lists, one loaded from the begin endpoint
 * and one from the end endpoint, and lets the user select, modify, add or delete entries in each.
 * onInitData reads the login token and the ShiftScheduleItem extra that both loads need, and it
 * registers the row click listeners that keep one selected item per list. Each load posts the
 * shift's class number and sequence number, clears its list and selection, refills the list from
 * the reply and notifies its adapter. Modify and add hand over to ShiftModifyYardActivity. Delete
 * posts the selected item as JSON and reloads only the list it came from.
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
import com.TorleVo.nbgApp.bean.query.ShiftScheduleItem;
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
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class YardPlanActivity extends BaseTitleActivity {

    /**
     * The first three buttons act on the begin list and beginSelectItem, and the three with a 1
     * suffix act on the end list and endSelectItem; all six share mOnClickListener, which tells
     * them apart by view id.
     */
    private Button mModifyBtn, mAddBtn, mDeleteBtn, mModify1Btn, mAdd1Btn, mDelete1Btn;
    private RecyclerView mRecyclerStartRv;
    private RecyclerView mRecyclerEndRv;
    /**
     * Read from shared preferences under "hdTokenId" and sent back in a header of that name on
     * every request here.
     */
    private String token;
    /**
     * Comes from the starting Intent; its class number and class sequence number select the rows
     * that both loads fetch, and it is passed on to ShiftModifyYardActivity.
     */
    private ShiftScheduleItem shiftScheduleItem;
    private YardPlanItem  yardPlanItem;
    /**
     * These two lists are never reassigned: the adapters are built with these instances, and each
     * load clears and refills them in place before notifying its adapter.
     */
    private List<YardPlanItem> mBeginYardPlanList = new ArrayList<>();
    private List<YardPlanItem> mEndYardPlanList = new ArrayList<>();
    private BeginYardPlanAdapter beginYardPlanAdapter;
    private EndYardPlanAdapter endYardPlanAdapter;
    //选择的
    private YardPlanItem beginSelectItem, endSelectItem;
    @Override
    public int onGetLayoutId() {
        return R.layout.activity_yard_plan;
    }

    @Override
    public int onGetTitleId() {
        return R.string.yard_plan;
    }

    /**
     * Builds both lists with empty data; rows appear only once a load reply refills the lists.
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
        mRecyclerStartRv = findViewById(R.id.recycler_start);
        mRecyclerEndRv = findViewById(R.id.recycler_end);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        beginYardPlanAdapter = new BeginYardPlanAdapter(this,mBeginYardPlanList);
        mRecyclerStartRv.setLayoutManager(linearLayoutManager);
        mRecyclerStartRv.setAdapter(beginYardPlanAdapter);

        // A second LayoutManager is built because one LayoutManager can be attached to only one
        // RecyclerView.
        LinearLayoutManager linearLayoutManager1=new LinearLayoutManager(this);
        endYardPlanAdapter = new EndYardPlanAdapter(this,mEndYardPlanList);
        mRecyclerEndRv.setLayoutManager(linearLayoutManager1);
        mRecyclerEndRv.setAdapter(endYardPlanAdapter);

    }

    /**
     * Reloads both lists whenever the screen returns to the foreground, so changes made in
     * ShiftModifyYardActivity show up. Each reload also clears the current selection of its list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getBeginData();
        getEndData();
    }

    @Override
    public void onInitData() {
        // Both loads and the delete request send this token, so it must be read before any of them
        // runs.
        token = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        // Without extras, shiftScheduleItem stays null; the loads read its fields when they build
        // their URLs.
        Bundle bundle =getIntent().getExtras();
        if(bundle != null){
            shiftScheduleItem = (ShiftScheduleItem) bundle.getSerializable("ShiftScheduleItem");
        }
        getBeginData();
        getEndData();
        // Each listener keeps one selected item per list, and the position indexes the list as it
        // stands at click time.
        beginYardPlanAdapter.setOnCheckClickListener(new BeginYardPlanAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                // The selection keeps the object, not its position; a reload clears it.
                beginSelectItem = mBeginYardPlanList.get(position);
                //修改的那一条做好标记
                for (int i =0;i<mBeginYardPlanList.size();i++){
                    // All check flags are cleared first, so after a click exactly one row is
                    // marked; for example, clicking row 2 after row 0 leaves only row 2 checked.
                    mBeginYardPlanList.get(i).setCheck(false);
                }
                mBeginYardPlanList.get(position).setCheck(true);
                // A full refresh redraws both the previously checked row and the newly checked
                // one.
                beginYardPlanAdapter.notifyDataSetChanged();
            }
        });
        endYardPlanAdapter.setOnCheckClickListener(new EndYardPlanAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {

                // Follows the same single-selection rule as the begin list, kept separately in
                // endSelectItem so each list's buttons act only on their own selection.
                endSelectItem = mEndYardPlanList.get(position);
                //修改的那一条做好标记
                for (int i =0;i<mEndYardPlanList.size();i++){
                    mEndYardPlanList.get(i).setCheck(false);
                }
                mEndYardPlanList.get(position).setCheck(true);
                endYardPlanAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Loads the begin list for the current shift entry; it is called from onInitData, from
     * onResume and after a successful delete with sign "0".
     */
    private void getBeginData() {

        // The class number and sequence number are appended to the base URL with "&" exactly as
        // they are, with no URL encoding.
        OkHttpUtils
                .post()
                .addHeader("hdTokenId",token)
                .url(ProjectUrl.findYardPlanBegin1
                        +"&workInformClassNo="+shiftScheduleItem.getWORK_INFORM_CLASS_NO()
                        +"&workInformClasSeqNo="+shiftScheduleItem.getWORK_INFORM_CLASS_SEQ_NO())
                .build()
                .execute(new StringCallback() {
                    // Only an exception whose message is exactly "timeout" gives feedback; any
                    // other failure is silent, and the list and selection keep their previous
                    // contents.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if("timeout".equals(e.getMessage())){
                            ToastUtils.ToastMessage("请求超时");
                        }
                    }
                    // OkHttpUtils delivers this callback on the main thread, so the list and
                    // adapter are changed here directly, unlike in the raw OkHttp callbacks of
                    // deleteItem.
                    @Override
                    public void onResponse(String response, int id) {
                        // The list and selection are cleared before the code is checked, so a
                        // reply with any code other than "99" leaves the list empty and nothing
                        // selected.
                        mBeginYardPlanList.clear();
                        beginSelectItem = null;
                        List<Map<String, Object>> list = new ArrayList<>();
                        Map<String, Object> resultMap = JsonUtil.jsonToMap(response);
                        if (resultMap.get("code").equals("99")) {
                            //成功
                            Map<String, Object> obj= (Map<String, Object>) resultMap.get("obj");
                            // Rows are read from key "1" inside "obj". Each value is read with
                            // String.valueOf, so a missing key reads as "null", as a JSON null does.
                            list = (ArrayList<Map<String, Object>>) obj.get("1");
                            // One YardPlanItem is built per row, in the order the server sends,
                            // and row clicks index into that order.
                            for (int i=0;i<list.size();i++){
                                YardPlanItem item = new YardPlanItem();
                                // ifStore is read only by the begin load; the end load does not
                                // set it.
                                item.setIfStore(String.valueOf(list.get(i).get("ifStore")));
                                item.setShipCargoSeqNo(String.valueOf(list.get(i).get("shipCargoSeqNo")));
                                item.setRemarkTxt(String.valueOf(list.get(i).get("remarkTxt")));
                                item.setWeightWgt(String.valueOf(list.get(i).get("weightWgt")));
                                item.setCargoVol(String.valueOf(list.get(i).get("cargoVol")));
                                item.setWorkNum(String.valueOf(list.get(i).get("workNum")));
                                item.setClassId(String.valueOf(list.get(i).get("classId")));
                                item.setYardCod(String.valueOf(list.get(i).get("yardCod")));
                                item.setPiecesNum(String.valueOf(list.get(i).get("piecesNum")));
                                item.setSplitNo(String.valueOf(list.get(i).get("splitNo")));
                                item.setYardGroup(String.valueOf(list.get(i).get("yardGroup")));
                                item.setYardPlanNo(String.valueOf(list.get(i).get("yardPlanNo")));
                                item.setWorkDte(String.valueOf(list.get(i).get("workDte")));
                                item.setShipCargoNo(String.valueOf(list.get(i).get("shipCargoNo")));
                                item.setWorkInformClassNo(String.valueOf(list.get(i).get("workInformClassNo")));
                                item.setCurrentWorkId(String.valueOf(list.get(i).get("currentWorkId")));
                                item.setPlacId(String.valueOf(list.get(i).get("placId")));
                                item.setYardPlanTyp(String.valueOf(list.get(i).get("yardPlanTyp")));
                                item.setWorkInformSeqNo(String.valueOf(list.get(i).get("workInformSeqNo")));
                                item.setWorkInformNo(String.valueOf(list.get(i).get("workInformNo")));
                                item.setPortCargoNo(String.valueOf(list.get(i).get("portCargoNo")));
                                item.setPortCargoSeqNo(String.valueOf(list.get(i).get("portCargoSeqNo")));
                                item.setYardNam(String.valueOf(list.get(i).get("yardNam")));
                                item.setLocCod(String.valueOf(list.get(i).get("locCod")));
                                item.setLocNam(String.valueOf(list.get(i).get("locNam")));
                                item.setOperNam(String.valueOf(list.get(i).get("operNam")));
                                item.setRecordTim(String.valueOf(list.get(i).get("recordTim")));
                                item.setUpdateNam(String.valueOf(list.get(i).get("updateNam")));
                                item.setUpdateTim(String.valueOf(list.get(i).get("updateTim")));
                                item.setWorkInformClassSeqNo(String.valueOf(list.get(i).get("workInformClassSeqNo")));
                                item.setRemoteWorkInformClassNo(String.valueOf(list.get(i).get("remoteWorkInformClassNo")));
                                item.setRemoteWorkInformClassSeqN(String.valueOf(list.get(i).get("remoteWorkInformClassSeqN")));
                                item.setRemoteWorkInformNo(String.valueOf(list.get(i).get("remoteWorkInformNo")));
                                item.setRemoteWorkInformSeqNo(String.valueOf(list.get(i).get("remoteWorkInformSeqNo")));
                                mBeginYardPlanList.add(item);
                            }
                        }
                        // Runs even when the code is not "99", so a failed reply also redraws the
                        // now empty list.
                        beginYardPlanAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Loads the end list the same way from the end endpoint; it is called from onInitData, from
     * onResume and after a successful delete with sign "1".
     */
    private void getEndData() {

        OkHttpUtils
                .post()
                .addHeader("hdTokenId",token)
                .url(ProjectUrl.findYardPlanEnd1
                        +"&workInformClassNo="+shiftScheduleItem.getWORK_INFORM_CLASS_NO()
                        +"&workInformClasSeqNo="+shiftScheduleItem.getWORK_INFORM_CLASS_SEQ_NO())
                .build()
                .execute(new StringCallback() {
                    // Follows the same rule as the begin load: only a "timeout" message shows a
                    // toast.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if("timeout".equals(e.getMessage())){
                            ToastUtils.ToastMessage("请求超时");
                        }
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // Same rules as the begin load: the list is cleared first, rows come from
                        // obj key "1", and each value is read with String.valueOf.
                        mEndYardPlanList.clear();
                        // Clearing the selection here stops the end buttons from acting on an item
                        // that is no longer in the list.
                        endSelectItem = null;
                        List<Map<String, Object>> list = new ArrayList<>();
                        Map<String, Object> resultMap = JsonUtil.jsonToMap(response);
                        // Only code "99" refills the list, while the notify below runs either way.
                        if (resultMap.get("code").equals("99")) {
                            //成功
                            Map<String, Object> obj= (Map<String, Object>) resultMap.get("obj");
                            list = (ArrayList<Map<String, Object>>) obj.get("1");
                            for (int i=0;i<list.size();i++){
                                YardPlanItem item = new YardPlanItem();
                                // Unlike the begin load, this load does not set ifStore, so end
                                // items do not get that value from the reply.
                                item.setShipCargoSeqNo(String.valueOf(list.get(i).get("shipCargoSeqNo")));
                                item.setRemarkTxt(String.valueOf(list.get(i).get("remarkTxt")));
                                item.setWeightWgt(String.valueOf(list.get(i).get("weightWgt")));
                                item.setCargoVol(String.valueOf(list.get(i).get("cargoVol")));
                                item.setWorkNum(String.valueOf(list.get(i).get("workNum")));
                                item.setClassId(String.valueOf(list.get(i).get("classId")));
                                item.setYardCod(String.valueOf(list.get(i).get("yardCod")));
                                item.setPiecesNum(String.valueOf(list.get(i).get("piecesNum")));
                                item.setSplitNo(String.valueOf(list.get(i).get("splitNo")));
                                item.setYardGroup(String.valueOf(list.get(i).get("yardGroup")));
                                item.setYardPlanNo(String.valueOf(list.get(i).get("yardPlanNo")));
                                item.setWorkDte(String.valueOf(list.get(i).get("workDte")));
                                item.setShipCargoNo(String.valueOf(list.get(i).get("shipCargoNo")));
                                item.setWorkInformClassNo(String.valueOf(list.get(i).get("workInformClassNo")));
                                item.setCurrentWorkId(String.valueOf(list.get(i).get("currentWorkId")));
                                item.setPlacId(String.valueOf(list.get(i).get("placId")));
                                item.setYardPlanTyp(String.valueOf(list.get(i).get("yardPlanTyp")));
                                item.setWorkInformSeqNo(String.valueOf(list.get(i).get("workInformSeqNo")));
                                item.setWorkInformNo(String.valueOf(list.get(i).get("workInformNo")));
                                item.setPortCargoNo(String.valueOf(list.get(i).get("portCargoNo")));
                                item.setPortCargoSeqNo(String.valueOf(list.get(i).get("portCargoSeqNo")));
                                item.setYardNam(String.valueOf(list.get(i).get("yardNam")));
                                item.setLocCod(String.valueOf(list.get(i).get("locCod")));
                                item.setLocNam(String.valueOf(list.get(i).get("locNam")));
                                item.setOperNam(String.valueOf(list.get(i).get("operNam")));
                                item.setRecordTim(String.valueOf(list.get(i).get("recordTim")));
                                item.setUpdateNam(String.valueOf(list.get(i).get("updateNam")));
                                item.setUpdateTim(String.valueOf(list.get(i).get("updateTim")));
                                item.setWorkInformClassSeqNo(String.valueOf(list.get(i).get("workInformClassSeqNo")));
                                item.setRemoteWorkInformClassNo(String.valueOf(list.get(i).get("remoteWorkInformClassNo")));
                                item.setRemoteWorkInformClassSeqN(String.valueOf(list.get(i).get("remoteWorkInformClassSeqN")));
                                item.setRemoteWorkInformNo(String.valueOf(list.get(i).get("remoteWorkInformNo")));
                                item.setRemoteWorkInformSeqNo(String.valueOf(list.get(i).get("remoteWorkInformSeqNo")));
                                mEndYardPlanList.add(item);
                            }
                        }
                        endYardPlanAdapter.notifyDataSetChanged();
                    }
                });
    }
    /**
     * Shared by all six buttons. Modify and delete need a selection in their own list, but add
     * does not.
     */
    View.OnClickListener mOnClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_modify:
                    // Modify needs a selected begin row; without one, only a hint is shown and
                    // nothing opens.
                    if(beginSelectItem == null){
                        ToastUtils.ToastMessage("请先选择修改的内容！");
                        return;
                    }
                    // sign tells ShiftModifyYardActivity which of four modes it runs in:
                    // "modifyBegin", "begin", "modifyEnd" or "end". For the two modify modes, the
                    // selected item goes under "yardSelect".
                    Intent intent = new Intent(YardPlanActivity.this, ShiftModifyYardActivity.class);
                    intent.putExtra("yardSelect",beginSelectItem);
                    intent.putExtra("ShiftScheduleItem",shiftScheduleItem);
                    intent.putExtra("sign","modifyBegin");
                    startActivity(intent);
                    break;
                case R.id.btn_add:
                    // Add works with or without a selection; beginSelectItem is passed under its
                    // own key and may be null.
                    Intent addBeginIntent = new Intent(YardPlanActivity.this, ShiftModifyYardActivity.class);
                    addBeginIntent.putExtra("beginSelectItem",beginSelectItem);
                    addBeginIntent.putExtra("ShiftScheduleItem",shiftScheduleItem);
                    // num is one more than the current row count; for example, three begin rows
                    // give num 4.
                    addBeginIntent.putExtra("num",mBeginYardPlanList.size()+1);
                    addBeginIntent.putExtra("sign","begin");
                    //添加
                    startActivity(addBeginIntent);
                    break;
                case R.id.btn_delete:
                    if (beginSelectItem==null){
                        ToastUtils.ToastMessage("请先选择删除的内容！");
                        return;
                    }
                    // "0" marks a begin-list delete; deleteItem writes it into the item and uses
                    // it to choose which list to reload.
                    deleteItem("0",beginSelectItem);
                    break;
                case R.id.btn_modify1:
                    // Applies the same guard to the end list, checked against endSelectItem only.
                    if(endSelectItem == null){
                        ToastUtils.ToastMessage("请先选择修改的内容！");
                        return;
                    }
                    Intent modifyEndIntent = new Intent(YardPlanActivity.this, ShiftModifyYardActivity.class);
                    modifyEndIntent.putExtra("yardSelect",endSelectItem);
                    modifyEndIntent.putExtra("ShiftScheduleItem",shiftScheduleItem);
                    modifyEndIntent.putExtra("sign","modifyEnd");
                    startActivity(modifyEndIntent);
                    break;
                // Mirrors the begin add, using the end list's selection key, row count and sign
                // "end".
                case R.id.btn_add1:
                    Intent addEndIntent = new Intent(YardPlanActivity.this, ShiftModifyYardActivity.class);
                    addEndIntent.putExtra("endSelectItem",endSelectItem);
                    addEndIntent.putExtra("ShiftScheduleItem",shiftScheduleItem);
                    addEndIntent.putExtra("num",mEndYardPlanList.size()+1);
                    addEndIntent.putExtra("sign","end");
                    //添加
                    startActivity(addEndIntent);
                    break;
                case R.id.btn_delete1:
                    if (endSelectItem==null){
                        ToastUtils.ToastMessage("请先选择删除的内容！");
                        return;
                    }
                    // "1" marks an end-list delete; any sign other than "0" reloads the end list.
                    deleteItem("1",endSelectItem);
                    break;
            }

        }
    };
    /**
     * Posts the given item as JSON to the remove endpoint and, when the server answers with code
     * 1, reloads the list that sign names. The item object itself is changed before sending, so
     * the list row keeps the new placId and class sequence number until that list is reloaded,
     * including when the delete fails.
     */
    private void deleteItem(final String sign, YardPlanItem item) {
        String url = ProjectUrl.removeone;
        // A new client is built for each delete, with 10 second connect and write timeouts and a
        // 20 second read timeout; the loads go through OkHttpUtils instead.
        OkHttpClient client = new  OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)   //设置连接超时时间
                .writeTimeout(10, TimeUnit.SECONDS)     //设置写的超时时间
                .readTimeout(20, TimeUnit.SECONDS)      //设置读取超时时间
                .build();
        Gson gson = new Gson();
        // placId carries the list sign "0" or "1" in the request, replacing the value read from
        // the load reply.
        item.setPlacId(sign);
        // The class sequence number is taken from the shift entry, overriding the value parsed for
        // this row.
        item.setWorkInformClassSeqNo(shiftScheduleItem.getWORK_INFORM_CLASS_SEQ_NO());
        String itemString = gson.toJson(item);
        // FormBody.create is RequestBody's static factory, so the body is the raw JSON string with
        // a JSON content type, not form fields.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"),itemString);
        Request request = new Request.Builder()
                .url( url )
                .post(requestBody)
                .addHeader("hdTokenId",token)
                .build();
        // enqueue runs the call on an OkHttp worker thread, and both callbacks below also run
        // there.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs this callback on a worker thread, so the toast is shown on the UI
                // thread.
                runOnUiThread(() -> {
                    ToastUtils.ToastMessage("删除失败");
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The reply body is read as a string and parsed into a ConfigBean on the worker
                // thread, before any UI work.
                ConfigBean configBean = JsonUtil.parseObject(response.body().string(),ConfigBean.class);
                if(configBean.getCode()==1){

                    // Shown on the UI thread, as on the failure path. The reload below is only
                    // started from here when the server reports code 1; any other code shows
                    // nothing and leaves both lists as they are.
                    runOnUiThread(() -> {
                        ToastUtils.ToastMessage("删除成功");
                        // "0" reloads the begin list; any other sign reloads the end list. That
                        // reload also clears the list's selection, so the deleted item cannot be
                        // acted on again.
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

}
