/*
 * Fetches the list of machines from the server and lets the user pick one, handing the choice back
 * to the calling activity. onCreate builds the RecyclerView first, binding the adapter to
 * mSelectCarList, and then initData starts the request and registers the click handler. The
 * network callback clears that same list, refills it from the response and tells the adapter to
 * redraw. A tap on a row puts that row's item into the result intent with result code 4 and closes
 * the screen.
 */
package com.TorleVo.nbgApp.activity.jobManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.jobManageAdapter.SelectMachineAdapter;
import com.TorleVo.nbgApp.bean.query.SelectCarItem;
import com.TorleVo.nbgApp.utils.DisplayUtil;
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
 * 选择机械界面
 */
public class SelectMachineActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private SelectMachineAdapter selectMachineAdapter;
    /**
     * The adapter holds this same instance. It is cleared and refilled in place and never
     * reassigned, so notifyDataSetChanged is enough for the adapter to see new rows.
     */
    private List<SelectCarItem> mSelectCarList = new ArrayList<>();
    private String tempToken;
    private String TAG = "SelectMachineActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        setContentView(R.layout.activity_select_machine);
        // initView must run before initData, because initData registers its listener on the
        // adapter that initView creates.
        initView();
        initData();
    }

    private void initData(){
        // The token stored under hdTokenId is sent as a request header of the same name in
        // getData.
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        getData();
        selectMachineAdapter.setOnCheckClickListener(new SelectMachineAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                Intent intent = new Intent(SelectMachineActivity.this,MachineInfoActivity.class);
                // The position indexes mSelectCarList directly, which matches the row order
                // because the adapter displays this same list.
                intent.putExtra("SelectCarItem",mSelectCarList.get(position));
                // The caller receives this intent in its onActivityResult with result code 4 and
                // reads the item under the key SelectCarItem.
                setResult(4,intent);
                finish();
            }
        });
    }

    private void initView(){
        recyclerView = findViewById(R.id.my_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        selectMachineAdapter = new SelectMachineAdapter(SelectMachineActivity.this,mSelectCarList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(selectMachineAdapter);
    }

    /**
     * 网络获取数据
     */
    private void getData(){
        // Both callbacks dismiss this dialog, so it closes whether the request succeeds or fails.
        WaitDialog.show(SelectMachineActivity.this,"正在加载...");
        OkHttpUtils.post()
                .url(ProjectUrl.findMachineChoice)
                .addHeader("hdTokenId",tempToken)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.ToastMessage(e.getMessage());
                        WaitDialog.dismiss();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // Clearing first means a reply without code 99 still redraws an empty
                        // list, because the else branch also notifies the adapter.
                        mSelectCarList.clear();
                        List<Map<String,Object>> rows = new ArrayList<>();
                        Map<String, Object> map = JsonUtil.jsonToMap(response);
                        // Only a code equal to the string 99 counts as success. The rows are then
                        // read from the map under obj, at key 1.
                        if (map.get("code").equals("99")) {
                            Map<String,Object> dataMap = (Map<String, Object>) map.get("obj");
                            rows = (ArrayList<Map<String,Object>>) dataMap.get("1");
                            for (int i = 0; i < rows.size(); i++) {
                                SelectCarItem machineItem = new SelectCarItem();
                                // A missing or null value, such as a remark left out, becomes the
                                // text "null" instead of throwing.
                                machineItem.setMachNam(String.valueOf(rows.get(i).get("machNam")));
                                machineItem.setMachTypCod(String.valueOf(rows.get(i).get("machTypCod")));
                                machineItem.setWorkerCod(String.valueOf(rows.get(i).get("workerCod")));
                                machineItem.setUpdateNam(String.valueOf(rows.get(i).get("updateNam")));
                                machineItem.setUseId(String.valueOf(rows.get(i).get("useId")));
                                machineItem.setRemarkTxt(String.valueOf(rows.get(i).get("remarkTxt")));
                                machineItem.setPortId(String.valueOf(rows.get(i).get("portId")));
                                machineItem.setUserCode(String.valueOf(rows.get(i).get("userCode")));
                                machineItem.setSelectId(String.valueOf(rows.get(i).get("selectId")));
                                machineItem.setTruckTeamCod(String.valueOf(rows.get(i).get("truckTeamCod")));
                                machineItem.setMachKndCod(String.valueOf(rows.get(i).get("machKndCod")));
                                machineItem.setOperNam(String.valueOf(rows.get(i).get("operNam")));
                                machineItem.setDeptCod(String.valueOf(rows.get(i).get("deptCod")));
                                machineItem.setUpdateTim(String.valueOf(rows.get(i).get("updateTim")));
                                machineItem.setMachNo(String.valueOf(rows.get(i).get("machNo")));
                                machineItem.setRecordTim(String.valueOf(rows.get(i).get("recordTim")));
                                mSelectCarList.add(machineItem);
                            }
                            selectMachineAdapter.notifyDataSetChanged();
                        } else {
                            // On failure the server's message field is shown as a toast.
                            ToastUtils.ToastMessage(map.get("message").toString());
                            selectMachineAdapter.notifyDataSetChanged();
                        }
                        WaitDialog.dismiss();
                    }
                });
    }
}
