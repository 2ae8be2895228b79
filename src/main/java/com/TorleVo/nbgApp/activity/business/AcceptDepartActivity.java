/*
 * Shows and edits the list of receiving departments attached to one shift schedule entry.
 * onInitData reads the token from shared preferences and the ShiftScheduleItem from the intent,
 * then getAcceptData loads the current rows into mAcceptDepartList, the same list the adapter
 * displays. Adding runs getCargoData, then showBottomDialog, then showConfirmDialog, which posts a
 * new JSON record and reloads on success. Deleting posts the single checked row and reloads. Every
 * request sends the token in the hdTokenId header, and each list load clears the current
 * selection.
 */
package com.TorleVo.nbgApp.activity.business;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.queryAdapter.AcceptDepartAdapter;
import com.TorleVo.nbgApp.bean.AcceptDepartItem;
import com.TorleVo.nbgApp.bean.configBean.ConfigBean;
import com.TorleVo.nbgApp.bean.kpi.KpiSelect;
import com.TorleVo.nbgApp.bean.query.ShiftScheduleItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zqz.bottomdialog.BottomListDialog;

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

public class AcceptDepartActivity extends BaseTitleActivity {

    private RecyclerView mRecyclerRv;
    private Button mAddBtn;
    private Button mDeleteBtn;
    private AcceptDepartAdapter acceptDepartAdapter;
    /**
     * The adapter holds this same list object, so getAcceptData clears and refills it in place and
     * then calls notifyDataSetChanged rather than replacing it.
     */
    private List<AcceptDepartItem> mAcceptDepartList = new ArrayList<>();
    private String token;
    /**
     * Stays null when the intent has no extras; getAcceptData and the add confirmation both read
     * its class numbers, so both need it set.
     */
    private ShiftScheduleItem shiftScheduleItem;
    /**
     * Department choices from the dropdown request, in the same order as the names shown in the
     * bottom list, so a clicked position indexes both.
     */
    private List<KpiSelect> mSelectList = new ArrayList<>();
    /**
     * The row currently checked; null means nothing is selected, which the delete button refuses.
     * It is reset to null each time a list load response arrives.
     */
    private AcceptDepartItem acceptDepartItem;

    @Override
    public int onGetTitleId() {
        return R.string.accept_depart;
    }

    @Override
    public void onInitView() {
        // onInitData registers its check listener on acceptDepartAdapter, so this setup must have
        // run before it.
        mRecyclerRv = findViewById(R.id.recycler);
        mAddBtn = findViewById(R.id.btn_add);
        mAddBtn.setOnClickListener(mOnClickListener);
        mDeleteBtn = findViewById(R.id.btn_delete);
        mDeleteBtn.setOnClickListener(mOnClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        acceptDepartAdapter = new AcceptDepartAdapter(this,mAcceptDepartList);
        mRecyclerRv.setLayoutManager(linearLayoutManager);
        mRecyclerRv.setAdapter(acceptDepartAdapter);

    }

    @Override
    public void onInitData() {
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getApplicationContext());
        token = sharedPreferencesHelper.getString("hdTokenId");
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            shiftScheduleItem = (ShiftScheduleItem) extras.getSerializable("ShiftScheduleItem");
        }
        // Builds its URL from shiftScheduleItem, so the extras must have supplied it by this
        // point.
        getAcceptData();
        acceptDepartAdapter.setOnCheckClickListener(new AcceptDepartAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                // Keeps the clicked object itself, so a later delete serializes exactly the row
                // that is shown as checked.
                acceptDepartItem = mAcceptDepartList.get(position);
                // Single selection: every flag is cleared before the clicked one is set, e.g. with
                // three rows and a click on position 1 the flags become false, true, false.
                for (int i = 0; i < mAcceptDepartList.size(); i++) {
                    mAcceptDepartList.get(i).setCheck(false);
                }
                mAcceptDepartList.get(position).setCheck(true);
                acceptDepartAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_accept_depart;
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_add://添加
                    getCargoData();
                    break;
                case R.id.btn_delete://删除
                    // Without a checked row there is nothing to send, so only a toast is shown.
                    if(acceptDepartItem==null) {
                        ToastUtils.ToastMessage("请先选择删除的内容！");
                    }else {
                        deleteItem(acceptDepartItem);
                    }
                    break;
            }
        }
    };

    /**
     * 删除接口
     */
    private void deleteItem(AcceptDepartItem acceptDepartItem) {
        // Builds a new client per call with a 10 second connect and write timeout and a 20 second
        // read timeout, then posts the whole item as JSON.
        String url = ProjectUrl.removeDepart;
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        //定义json类型
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        String gsonStr = gson.toJson(acceptDepartItem);
        // create is the static RequestBody method reached through FormBody, so the body is plain
        // JSON with the media type above, not form-encoded.
        RequestBody requestBody = FormBody.create(JSON, gsonStr);

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("hdTokenId",token)
                .build();

        httpClient.newCall(request).enqueue(new Callback() {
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
                // Only code 1 gives feedback; any other code leaves the list and selection as they
                // are, with no message.
                ConfigBean configBean = JsonUtil.parseObject(response.body().string(), ConfigBean.class);
                if (configBean.getCode() == 1) {
                    runOnUiThread(() -> {
                        ToastUtils.ToastMessage("删除成功");
                        // Runs on the UI thread because the reload updates the adapter; the reload
                        // also clears the selection.
                        getAcceptData();
                    });
                }
            }
        });
    }

    private void getCargoData() {
        // Closed again in onError and at the end of onResponse, covering both outcomes of the
        // request.
        WaitDialog.show(AcceptDepartActivity.this, "正在加载...");
        OkHttpUtils
                .post()
                .url(ProjectUrl.findReceiveDeptDropDown)
                .addHeader("hdTokenId",token)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        WaitDialog.dismiss();
                        // Only a failure whose message is exactly "timeout" shows a toast; other
                        // errors just close the wait dialog.
                        if ("timeout".equals(e.getMessage())) {
                            ToastUtils.ToastMessage("请求超时");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Clearing first means the choices always reflect the latest response and
                        // never accumulate across repeated taps on add.
                        mSelectList.clear();
                        Log.e("Sss", response);
                        Map<String, Object> maps = JsonUtil.jsonToMap(response);
                        // equals on the parsed value matches only the string "99"; a numeric 99 in
                        // the map would fall to the else branch. On success the rows sit in the
                        // list stored under key "1" of the obj map.
                        if (maps.get("code").equals("99")) {
                            ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) ((Map) maps.get("obj")).get("1");
                            for (int i = 0; i < list.size(); i++) {
                                KpiSelect kpiSelect = new KpiSelect();
                                // toString throws if a row lacks DEPT_COD or DEPT_NAM, so both
                                // keys must be present and non-null.
                                kpiSelect.setDEPT_COD(list.get(i).get("DEPT_COD").toString());
                                kpiSelect.setDEPT_NAM(list.get(i).get("DEPT_NAM").toString());
                                kpiSelect.setIscheck(false);
                                mSelectList.add(kpiSelect);
                            }
                            // The picker opens only after mSelectList is filled, so positions in
                            // it line up with the list just built.
                            showBottomDialog();
                        }else {
                            ToastUtils.ToastMessage(maps.get("message").toString());
                        }
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * Builds the names in mSelectList order; for example a click on position 2 shows the third
     * name and later uses the third KpiSelect's DEPT_COD.
     */
    private void showBottomDialog() {
        List<String> list = new ArrayList<>();

        for (int i = 0; i < mSelectList.size(); i++) {
            list.add(mSelectList.get(i).getDEPT_NAM());
        }

        BottomListDialog.Builder<String> builder = new BottomListDialog.Builder<>(this, true);
        builder.addList(list).setOnItemClickListener((dialog, view, position) -> {
            Toast.makeText(AcceptDepartActivity.this, list.get(position), Toast.LENGTH_SHORT).show();
            // The position is passed on so the confirm step can read the department code from
            // mSelectList.
            showConfirmDialog(list.get(position),position);
            dialog.dismiss();
        });
        BottomListDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Asks before saving; only the positive button sends the request, so cancelling leaves the
     * server unchanged.
     */
    private void showConfirmDialog(String string,int position) {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("提示")
                .setMessage("您确定要添加" + string + "部门吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = ProjectUrl.saveone;
                        OkHttpClient httpClient = new OkHttpClient.Builder()
                                .connectTimeout(10, TimeUnit.SECONDS)
                                .writeTimeout(10, TimeUnit.SECONDS)
                                .readTimeout(20, TimeUnit.SECONDS)
                                .build();

                        //定义json类型
                        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                        // This local variable shadows the field, so building the new record does
                        // not touch the current selection.
                        AcceptDepartItem acceptDepartItem = new AcceptDepartItem();
                        Gson gson = new Gson();
                        // The operator name and time go out empty, okId is fixed at "0", and the
                        // class numbers come from the schedule entry, so shiftScheduleItem must be
                        // non-null.
                        acceptDepartItem.setAddOperNam("");
                        acceptDepartItem.setAddOperTim("");
                        acceptDepartItem.setDeptCod(mSelectList.get(position).getDEPT_COD());
                        acceptDepartItem.setWorkInformClassNo(shiftScheduleItem.getWORK_INFORM_CLASS_NO());
                        acceptDepartItem.setWorkInformClassSeqNo(shiftScheduleItem.getWORK_INFORM_CLASS_SEQ_NO());
                        acceptDepartItem.setOkId("0");
                        String gsonStr = gson.toJson(acceptDepartItem);
                        RequestBody requestBody = FormBody.create(JSON, gsonStr);

                        Request request = new Request.Builder()
                                .url(url)
                                .post(requestBody)
                                .addHeader("hdTokenId",token)
                                .build();

                        httpClient.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                runOnUiThread(() -> {
                                    ToastUtils.ToastMessage("保存失败");
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                ConfigBean configBean = JsonUtil.parseObject(response.body().string(), ConfigBean.class);
                                if (configBean.getCode() == 1) {
                                    // Shown on the UI thread, as in the delete callback.
                                    // Only codes 1 and -1 give feedback; any other code is silent.
                                    runOnUiThread(() -> {
                                        ToastUtils.ToastMessage("保存成功");
                                        getAcceptData();
                                    });
                                }else if(configBean.getCode() == -1){
                                    // Code -1 shows the server's own message on the UI thread.
                                    runOnUiThread(() -> {
                                        ToastUtils.ToastMessage(configBean.getMessage());
                                    });
                                }
                            }
                        });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog buttons close the dialog themselves; this only closes any
                        // wait dialog that may still be showing.
                        WaitDialog.dismiss();
                    }
                });

        AlertDialog dialog=builder.create();
        //点击对话框外不取消对话框显示
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Reloads the rows for the current schedule entry; called at start-up and after each
     * successful add or delete.
     */
    private void getAcceptData() {
        // The two class numbers are appended to findReceiveDept as extra query parameters joined
        // with &.
        OkHttpUtils.post()
                .addHeader("hdTokenId",token)
                .url(ProjectUrl.findReceiveDept+"&workInformClassNo="+shiftScheduleItem.getWORK_INFORM_CLASS_NO()+"&workInformClassSeqNo="+shiftScheduleItem.getWORK_INFORM_CLASS_SEQ_NO())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // As in getCargoData, only a "timeout" error message gives feedback; the
                        // list stays as it was.
                        if ("timeout".equals(e.getMessage())) {
                            ToastUtils.ToastMessage("请求超时");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Both are reset before the code check, so even a failed or non-99
                        // response empties the list and drops the selection, and a delete then
                        // needs a new pick.
                        mAcceptDepartList.clear();
                        acceptDepartItem = null;
                        Map<String, Object> maps = JsonUtil.jsonToMap(response);
                        if (maps.get("code").equals("99")) {
                            ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) ((Map) maps.get("obj")).get("1");
                            for (int i = 0; i < list.size(); i++) {
                                // Shadows the field; the selection was already cleared above and
                                // is not set here.
                                AcceptDepartItem acceptDepartItem = new AcceptDepartItem();
                                // Each row must carry all eleven keys with non-null values,
                                // because toString on a missing value throws and ends the parse.
                                acceptDepartItem.setOkId(list.get(i).get("okId").toString());
                                acceptDepartItem.setRecordDte(list.get(i).get("recordDte").toString());
                                acceptDepartItem.setWorkInformClassNo(list.get(i).get("workInformClassNo").toString());
                                acceptDepartItem.setAddOperDte(list.get(i).get("addOperDte").toString());
                                acceptDepartItem.setOperNam(list.get(i).get("operNam").toString());
                                acceptDepartItem.setDeptCod(list.get(i).get("deptCod").toString());
                                acceptDepartItem.setDeptNam(list.get(i).get("deptNam").toString());
                                acceptDepartItem.setWorkInformClassSeqNo(list.get(i).get("workInformClassSeqNo").toString());
                                acceptDepartItem.setAddOperTim(list.get(i).get("addOperTim").toString());
                                acceptDepartItem.setRecordTim(list.get(i).get("recordTim").toString());
                                acceptDepartItem.setAddOperNam(list.get(i).get("addOperNam").toString());
                                mAcceptDepartList.add(acceptDepartItem);
                            }
                        }
                        // Runs for every response, so the screen also shows the emptied list when
                        // the code is not "99".
                        acceptDepartAdapter.notifyDataSetChanged();
                    }
                });
    }
}
