/*
 * Lists cars for dispatch, lets the user filter them by truck team and choose a driver for each
 * row, then assigns all checked cars in one action to the work class given by the
 * FleetDispatchItem extra. getData fetches the list, filtered by truckTeamCod, into
 * mSelectCarList, which the adapter shares. The adapter reports checked rows back into mCheckList.
 * Both the truck team and the driver are picked in PlanSelectActivity, and both choices return
 * through onActivityResult, told apart by a type extra. Cridit then posts one request per checked
 * car and closes the activity once every request has succeeded.
 */
package com.TorleVo.nbgApp.activity.jobManage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.manage.PlanSelectActivity;
import com.TorleVo.nbgApp.adapter.jobManageAdapter.SelectCarAdapter;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.FleetDispatchItem;
import com.TorleVo.nbgApp.bean.query.SelectCarItem;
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

public class SelectCarActivity extends BaseTitleActivity {

    private TextView mBackTv;
    private RecyclerView recyclerView;
    private SelectCarAdapter selectCarAdapter;
    private Button mTruckNamBtn; //车队
    private Button mSerachBtn; //查询
    private Button mCriditBtn; //一键配车
    private Button mCancelBtn; //取消
    /**
     * Row whose driver button was tapped last; onActivityResult writes the picked driver into this
     * row.
     */
    private int clickPosition;
    /**
     * Shared with SelectCarAdapter, so getData refills it in place and then notifies the adapter.
     */
    private List<SelectCarItem>mSelectCarList = new ArrayList<>();
    /**
     * Replaced by the list the adapter reports on each check change; Cridit sends one request per
     * entry.
     */
    private List<SelectCarItem> mCheckList = new ArrayList<>();
    private FleetDispatchItem fleetDispatchItem;
    private PlanSelect planSelect;
    private String tempToken;
    private String TAG = "SelectCarActivity";
    /**
     * truckTeamCod is empty until a team is chosen, so the first load sends an empty filter;
     * driverCod and driverNam keep the last driver picked.
     */
    private String truckTeamCod="",driverCod="",driverNam="";

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_select_car;
    }

    @Override
    public int onGetTitleId() {
        return R.string.selectCar;
    }

    @Override
    public void onInitView() {
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        selectCarAdapter = new SelectCarAdapter(this,mSelectCarList);

        recyclerView.setLayoutManager(layoutManager);//LinearLayoutManager
        recyclerView.setAdapter(selectCarAdapter);

        mBackTv = (TextView) findViewById(R.id.tv_back);
        mBackTv.setOnClickListener(mOnClickListener);
        mTruckNamBtn = (Button) findViewById(R.id.btn_truck_nam);
        mTruckNamBtn.setOnClickListener(mOnClickListener);
        mSerachBtn = (Button) findViewById(R.id.btn_search);
        mSerachBtn.setOnClickListener(mOnClickListener);
        mCriditBtn = (Button) findViewById(R.id.btn_cridit);
        mCriditBtn .setOnClickListener(mOnClickListener);
        mCancelBtn = (Button) findViewById(R.id.btn_cancel);
        mCancelBtn .setOnClickListener(mOnClickListener);
    }

    @Override
    public void onInitData() {
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        // Cridit reads the work class number, work date and class id from this item, so the extra
        // must be present before cars are assigned.
        fleetDispatchItem = (FleetDispatchItem) getIntent().getSerializableExtra("FleetDispatchItem");
        getData();
        /**
         * 添加数据变化监听
         */
        selectCarAdapter.setOnCheckClickListener(new SelectCarAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(List<SelectCarItem> checkBoxSelectList, int clickPosition) {
                // Stores the list reference the adapter passes, so mCheckList and that list are
                // the same object.
                mCheckList = checkBoxSelectList;
            }
        });
        //选司机
        selectCarAdapter.setOnDriverClickListener(new SelectCarAdapter.OnDriverClickListener() {
            @Override
            public void onDriverClickListener(View v, int position) {
                // Remembered so that the driver chosen in PlanSelectActivity is written to this
                // row.
                clickPosition = position;
                Intent intent = new Intent(SelectCarActivity.this, PlanSelectActivity.class);
                //用Bundle携带数据
                Bundle bundle=new Bundle();
                bundle.putString("title", "当班司机");
                bundle.putString("activity","SelectCarActivity");
                intent.putExtras(bundle);
                // The team picker uses request code 2 as well; onActivityResult tells the two
                // apart by the returned type, not by the request code.
                startActivityForResult(intent,2);
            }
        });

    }

    private void getData(){
        // Dismissed in both the error and the response callback.
        WaitDialog.show(this,"正在加载...");
        OkHttpUtils
                .post()
                .url(ProjectUrl.findCarChoice + "&truckTeamCod=" + truckTeamCod)
                .addHeader("hdTokenId",tempToken)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        ToastUtils.ToastMessage(e.getMessage());
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Clearing the checked list keeps cars from an earlier result from being
                        // assigned after a new search.
                        mSelectCarList.clear();
                        mCheckList.clear();
                        Log.e(TAG, "onResponse: " + response);
                        Map<String, Object> mapGson = JsonUtil.jsonToMap(response);
                        // Code "99" marks success, and the cars are the list stored under key "1"
                        // of obj. Every listed key must be present in each row, because toString
                        // is called on each value.
                        if(mapGson.get("code").equals("99")){
                            Map<String, Object> objMap = (Map<String, Object>) mapGson.get("obj");
                            List<Map<String, Object>> dataArr = ( List<Map<String, Object>>)objMap.get("1");

                            Log.e(TAG, String.valueOf(objMap));

                            for (int i=0;i<dataArr.size();i++) {
                                SelectCarItem car = new SelectCarItem();
                                car.setMachNam(dataArr.get(i).get("machNam").toString());//车组名称
                                car.setMachNo(dataArr.get(i).get("machNo").toString());//车号
                                car.setTruckTeam(dataArr.get(i).get("truckTeam").toString());//车队
                                car.setWorkerCod(dataArr.get(i).get("workerCod").toString());//司机编码
                                car.setUserCode(dataArr.get(i).get("userCode").toString());//当班司机
                                car.setTruckTeamCod(dataArr.get(i).get("truckTeamCod").toString());//车队编码
                                car.setMachKndCod(dataArr.get(i).get("machKndCod").toString());//车型编码
                                car.setDeptCod(dataArr.get(i).get("deptCod").toString());//机构代码
                                car.setWorkerCod(dataArr.get(i).get("workerCod").toString());//当班司机编码

                                mSelectCarList.add(car);
                            }
                        }else {
                            // On any other code the list stays empty and the server's message is
                            // shown.
                            ToastUtils.ToastMessage(mapGson.get("message").toString());
                        }
                        selectCarAdapter.notifyDataSetChanged();    //刷新列表
                        WaitDialog.dismiss();
                    }
                });
    }
    View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            Intent intent;
            switch (view.getId()) {
                // Cancel and back both just close the screen.
                case  R.id.btn_cancel://取消
                case  R.id.tv_back://返回键
                    finish();
                    break;
                case R.id.btn_truck_nam://车队
                    intent = new Intent(SelectCarActivity.this, PlanSelectActivity.class);
                    //用Bundle携带数据
                    Bundle bundle=new Bundle();
                    bundle.putString("title", "车队");
                    bundle.putString("activity","SelectCarActivity");
                    intent.putExtras(bundle);
                    startActivityForResult(intent,2);
                    break;
                case  R.id.btn_search://查询
                    getData();
                    break;
                case  R.id.btn_cridit://一键配车
                    Cridit();
                    break;
               default:
                    break;
           }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 2 carries a selection; type is "truck" or "driver", and PlanSelect
        // holds the picked entry.
        if(resultCode==2){
            String type=(String)intent.getSerializableExtra("type");
            planSelect = (PlanSelect)intent.getSerializableExtra("PlanSelect");
            if(type.equals("truck")){
                mTruckNamBtn.setText(planSelect.getTRUCK_TEAM());
                // Only the filter is stored; the list reloads when the search button calls
                // getData.
                truckTeamCod = planSelect.getTRUCK_TEAM_COD();
            }else if(type.equals("driver")){
                driverCod = planSelect.getUSER_CODE();
                driverNam = planSelect.getWORKER_NAM();
                // clickPosition must still be a valid index into mSelectCarList. The row keeps the
                // chosen driver's name and code; Cridit sends the code.
                mSelectCarList.get(clickPosition).setDriverNam(planSelect.getWORKER_NAM());
                mSelectCarList.get(clickPosition).setUserCode(driverCod);
                selectCarAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * 一键配车: adds each checked car, with its row's driver, to the plan cards of the work class.
     */
    private void Cridit() {
        // Nothing is sent when no car is checked.
        if (mCheckList.isEmpty()) {
            ToastUtils.ToastMessage("请选择车辆");
            return;
        }
        WaitDialog.show(this, "正在配车...");
        // Counts the successes still outstanding; it is an array so the anonymous callbacks can
        // decrement it. With 3 checked cars it goes 3, 2, 1, 0, and only the third successful
        // response dismisses the dialog, shows its message and finishes.
        final int[] left = {mCheckList.size()};
        for (SelectCarItem car : mCheckList) {
            // Each checked car is posted separately with the work class fields, and the row's
            // userCode is sent as workerCod; that is the driver picked for the row if one was
            // chosen.
            OkHttpUtils.post()
                    .url(ProjectUrl.insertCarsByNum)
                    .addHeader("hdTokenId", tempToken)
                    .addParams("workInformClassNo", fleetDispatchItem.getWorkInformClassNo())
                    .addParams("workDte", fleetDispatchItem.getWorkDte())
                    .addParams("classId", fleetDispatchItem.getClassId())
                    .addParams("truckTeamCod", car.getTruckTeamCod())
                    .addParams("machNo", car.getMachNo())
                    .addParams("workerCod", car.getUserCode())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // An error dismisses the dialog without counting down, so the activity
                            // stays open.
                            WaitDialog.dismiss();
                            ToastUtils.ToastMessage(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Map<String, Object> map = JsonUtil.jsonToMap(response);
                            // Because of short-circuit evaluation, a non-"99" response dismisses
                            // the dialog and shows its message without decrementing left, so left
                            // cannot reach 0 and the activity stays open. A "99" response
                            // decrements left, and only the last one shows a message.
                            if (!map.get("code").equals("99") || --left[0] == 0) {
                                WaitDialog.dismiss();
                                ToastUtils.ToastMessage(map.get("message").toString());
                            }
                            // Finishes only after all checked cars have succeeded.
                            if (left[0] == 0) {
                                finish();
                            }
                        }
                    });
        }
    }
}
