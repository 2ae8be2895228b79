/*
 * Lets the user record a transfer of cargo rights for one transport-plan item passed in the
 * starting intent. On start it reads the saved login token, takes the item and the plan-list
 * filters from the extras, and asks the server for a new transfer number and date, which fill the
 * two header fields. Tapping the owner, yard or location rows opens PlanSelectActivity; the pick
 * comes back through onActivityResult and is kept as both a display name and a code. Tapping the
 * date row opens a date picker. Saving checks the picks, posts the item's fields with the chosen
 * codes, and on success reopens TransPortPlanActivity with the same filters and closes this
 * screen.
 */
package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.manage.PlanSelectActivity;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.TransPortPlanItem;
import com.TorleVo.nbgApp.utils.HdttpUtils;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.TorleVo.nbgApp.utils.dateUtil.CustomDatePicker;
import com.TorleVo.nbgApp.utils.dateUtil.TimeUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

public class CargoRightActivity extends BaseTitleActivity{


    private TextView mCargoNoTv;
    private TextView mCargoDateTv;
    private TextView mClientNamTv;
    private TextView mYardTv;
    private TextView mCargoLocaTv;
    private EditText mPassNumEdt;
    private EditText mPassWgtEdt;

    private Button mCargoTransferBtn;
    private RelativeLayout mClientRv;
    private RelativeLayout mYardRv;
    private RelativeLayout mCargoLocaRv;
    private RelativeLayout mCargoRightRv;

    /**
     * Set from the findTransferDateNo reply. It is shown in mCargoNoTv and sent unchanged as
     * TransferNO on save.
     */
    private String TransferNO;
    /**
     * The server's suggested date. It is only displayed; the save sends whatever mCargoDateTv
     * holds, which the picker may have replaced.
     */
    private String TransferDate;
    /**
     * Formatted once in onInitData by TimeUtil.dateToStringNoS. It is both the latest date the
     * picker allows and the position the picker opens at.
     */
    private String currentTime;
    private CustomDatePicker customDatePicker;

    /**
     * Codes of the picked yard, owner and location. They start empty and are posted as they are,
     * while the checks in transfer look at the shown names rather than these codes.
     */
    private String yardCod = "";
    private String clientCod = "";
    private String cargoLocationCod = "";

    private String token;
    /**
     * The plan item from the extras. It supplies most of the posted fields and the keys handed to
     * the yard and location pickers.
     */
    private TransPortPlanItem transPortPlanItem;
    private PlanSelect planSelect;

    private String passNum;
    private String passWgt;

    /**
     * Filters of the plan list this screen came from. After a successful save they are passed back
     * unchanged to TransPortPlanActivity so that it can run the same query again.
     */
    private String beginTim;
    private String endTim;
    private String clientCode;
    private String voyageNo;
    private String shipNam;

    @Override
    public int onGetTitleId() {
        return R.string.cargo_right;
    }

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_cargo_right;
    }

    @Override
    public void onInitView() {

        mCargoNoTv = findViewById(R.id.tv_cargo_no);
        mCargoDateTv = findViewById(R.id.tv_cargo_date);
        mClientNamTv = findViewById(R.id.tv_client_name);
        mYardTv = findViewById(R.id.tv_yard);
        mCargoLocaTv = findViewById(R.id.tv_cargo_loca);
        mPassNumEdt = findViewById(R.id.edt_pass_num);
        mPassWgtEdt = findViewById(R.id.edt_pass_wgt);

        mClientRv = findViewById(R.id.rv_client);
        mClientRv.setOnClickListener(mOnClickListener);

        mYardRv = findViewById(R.id.rv_yard);
        mYardRv.setOnClickListener(mOnClickListener);

        mCargoLocaRv = findViewById(R.id.rv_cargo_loca);
        mCargoLocaRv.setOnClickListener(mOnClickListener);

        mCargoTransferBtn = findViewById(R.id.btn_cargo_transfer);
        mCargoTransferBtn.setOnClickListener(mOnClickListener);

        mCargoRightRv = findViewById(R.id.rv_cargo_right);
        mCargoRightRv.setOnClickListener(mOnClickListener);

    }

    /**
     * 按钮事件
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            // All three pickers use request code 2. onActivityResult tells them apart by the type
            // extra that comes back, not by the request code.
            switch (view.getId()){
                // The owner picker gets no cargo keys, so its list does not depend on the item.
                case R.id.rv_client:    //货主对话框
                    Intent clientIntent = new Intent(CargoRightActivity.this, PlanSelectActivity.class);
                    clientIntent.putExtra("title","货主");
                    clientIntent.putExtra("activity","CargoRightActivity");
                    startActivityForResult(clientIntent,2);
                    break;
                // The yard and location pickers receive the item's port cargo number, sequence
                // number and split number, which they can use to narrow their lists.
                case R.id.rv_yard:  //库场对话框
                    Intent intent = new Intent(CargoRightActivity.this, PlanSelectActivity.class);
                    intent.putExtra("title","库场");
                    intent.putExtra("activity","CargoRightActivity");
                    intent.putExtra("portCargoNo",transPortPlanItem.getPORT_CARGO_NO());
                    intent.putExtra("portCargoSeqNo",transPortPlanItem.getPORT_CARGO_SEQ_NO());
                    intent.putExtra("splitNo",transPortPlanItem.getSPLIT_NO());
                    startActivityForResult(intent,2);
                    break;
                case R.id.rv_cargo_loca:    //货位对话框
                    Intent locationIntent = new Intent(CargoRightActivity.this, PlanSelectActivity.class);
                    locationIntent.putExtra("title","货位");
                    locationIntent.putExtra("portCargoNo",transPortPlanItem.getPORT_CARGO_NO());
                    locationIntent.putExtra("portCargoSeqNo",transPortPlanItem.getPORT_CARGO_SEQ_NO());
                    locationIntent.putExtra("splitNo",transPortPlanItem.getSPLIT_NO());
                    locationIntent.putExtra("activity","CargoRightActivity");
                    startActivityForResult(locationIntent,2);
                    break;
                case R.id.btn_cargo_transfer:   //保存
                    transfer();
                    break;
                case R.id.rv_cargo_right:   //转货权日期
                    showDatePickDlg();
                    break;
            }

        }

    };
    /**
     * 保存
     */
    private void transfer() {

        // An empty piece count is sent as "0", not as an empty string; an empty weight is refused
        // below.
        if (!(mPassNumEdt.getText().toString().equals(""))){
            passNum = mPassNumEdt.getText().toString();
        }else{
            passNum = "0";
        }

        if (!(mPassWgtEdt.getText().toString().equals(""))){
            passWgt = mPassWgtEdt.getText().toString();
        }else{
            passWgt = "0";
        }

        // Checks run on the displayed names in the order owner, yard, location, then weight. The
        // first empty one shows its message and nothing is sent; for example, an owner picked but
        // no yard gives "库场不能为空".
        if (mClientNamTv.getText().equals("")){
            ToastUtils.ToastMessage("货主不能为空");
            return;
        } else if (mYardTv.getText().equals("")){
            ToastUtils.ToastMessage("库场不能为空");
            return;
        }else if (mCargoLocaTv.getText().equals("")){
            ToastUtils.ToastMessage("货位不能为空");
            return;
        }else if (mPassWgtEdt.getText().toString().equals("")){
            ToastUtils.ToastMessage("重量不能为空");
            return;
        }

        // Most values are copied from the plan item. Only the owner, yard and location codes, the
        // count, the weight, and the transfer number and date come from this screen. oldClientCod
        // keeps the item's current owner beside the new clientCod.
        Map<String,String> map = new HashMap<String,String>();

        map.put("portCargoNo",transPortPlanItem.getPORT_CARGO_NO());
        map.put("splitNo",transPortPlanItem.getSPLIT_NO());
        map.put("shipNo",transPortPlanItem.getSHIP_NO());
        map.put("shipNam",transPortPlanItem.getSHIP_NAM());
        map.put("voyageNo",transPortPlanItem.getVOYAGE_NO());
        map.put("billNo",transPortPlanItem.getBILL_NO());
        map.put("tradeId",transPortPlanItem.getTRADE_ID());
        map.put("cargoCod",transPortPlanItem.getCARGO_COD());
        map.put("cargoKindCod",transPortPlanItem.getCARGO_KIND_COD());
        map.put("clientCod",clientCod);
        map.put("oldClientCod",transPortPlanItem.getCLIENT_COD());
        map.put("piecesNum",passNum);
        map.put("weightWgt",passWgt);
        map.put("deptCod",transPortPlanItem.getDEPT_COD());
        map.put("yardCod",yardCod);
        map.put("locCod",cargoLocationCod);
        // TransferNO stays null until findTransferDateNo has answered with one.
        map.put("TransferNO",TransferNO);
        // The date is read from the text view, so a date chosen in the picker replaces the
        // server's suggestion.
        map.put("TransferDate",mCargoDateTv.getText().toString());
        map.put("portCargoSeqNo",transPortPlanItem.getPORT_CARGO_SEQ_NO());
        map.put("pkgKindCod",transPortPlanItem.getPKG_KIND_COD());
        map.put("format",transPortPlanItem.getFORMAT());
        map.put("shipCargoNo",transPortPlanItem.getSHIP_CARGO_NO());
        map.put("shipCargoSeqNo",transPortPlanItem.getSHIP_CARGO_SEQ_NO());
        map.put("yardPlanTxt",transPortPlanItem.getYARD_PLAN_TXT());

        HdttpUtils.getInstance().postData(ProjectUrl.updateTransferOfCargoRights, map, token,
                new HdttpUtils.NetCall() {
                    @Override
                    public void success(Call call, Response response) throws IOException {

                        // Success is judged only by whether the reply body contains the text "成功".
                        // Any other body, such as an error message, counts as a failed save. The
                        // body is read once here.
                        if (response.body().string().contains("成功")){
                            // The callback runs on a worker thread, so the toast and the
                            // screen change run on the UI thread.
                            runOnUiThread(() -> {
                                ToastUtils.ToastMessage("保存成功!");

                                // Opens a fresh plan list with the original filters. finish() then
                                // removes this form, so Back does not return to the saved entry.
                                Intent intent = new Intent(CargoRightActivity.this,TransPortPlanActivity.class);
                                intent.putExtra("beginTim",beginTim);
                                intent.putExtra("endTim",endTim);
                                intent.putExtra("clientCod",clientCode);
                                intent.putExtra("voyageNo",voyageNo);
                                intent.putExtra("shipNam",shipNam);
                                startActivity(intent);

                                finish();
                            });
                        }else{
                            runOnUiThread(() -> {
                                ToastUtils.ToastMessage("保存失败!");
                            });
                        }

                    }

                    @Override
                    public void failed(Call call, IOException e) {
                        runOnUiThread(() -> {
                            ToastUtils.ToastMessage("保存失败!");
                        });
                    }
                });
    }


    @Override
    public void onInitData() {

        // Formatted only once, so reopening the picker later still uses this moment as its upper
        // bound.
        currentTime = TimeUtil.dateToStringNoS(new Date());

        //token值
        SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance(getApplicationContext());
        token = sp.getString("hdTokenId");

        // The extras come from the plan list: the selected item plus the filters needed to return
        // there.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            transPortPlanItem = (TransPortPlanItem) bundle.getSerializable("TransPortPlanItem");
            beginTim = bundle.getString("beginTim");
            endTim = bundle.getString("endTim");
            clientCode = bundle.getString("clientCod");
            voyageNo = bundle.getString("voyageNo");
            shipNam = bundle.getString("shipNam");
        }

        // Called after the token is read, because the request sends the token in its hdTokenId
        // header.
        getTransDte();

    }

    /**
     * 获取转货权号和转货权日期
     */
    private void getTransDte(){

        // An empty POST that carries only the token header. The reply is parsed as JSON expected
        // to hold TransferNO and TransferDate.
        OkHttpUtils.post()
                .url(ProjectUrl.findTransferDateNo)
                .addHeader("hdTokenId", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On error the fetched fields stay null and the exception message is
                        // shown.
                        ToastUtils.ToastMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String str, int id) {

                        // A reply without TransferNO or TransferDate, such as an error body,
                        // leaves that value null.
                        Map map = JsonUtil.jsonToMap(str);

                        // Objects.toString gives null for a missing key and the value's text for
                        // any other value.
                        TransferNO = Objects.toString(map.get("TransferNO"), null);
                        TransferDate = Objects.toString(map.get("TransferDate"), null);

                        setData();

                    }
                });

    }

    /**
     * Copies the fetched number and date into the header. It is called only from the fetch reply.
     */
    private void setData() {

        mCargoNoTv.setText(TransferNO);
        mCargoDateTv.setText(TransferDate);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 2 is handled. Any other result, such as RESULT_CANCELED after Back,
        // leaves the earlier choice untouched.
        if (resultCode == 2){
            String type = (String) data.getSerializableExtra("type");
            planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");

            // Each type sets both the visible name, which the save checks, and the code that is
            // posted. An unknown type changes nothing.
            if (type.equals("yard")){   //库场
                mYardTv.setText(planSelect.getYARD_NAM());
                yardCod = planSelect.getYARD_COD();
            }else if (type.equals("client")){   //货主
                mClientNamTv.setText(planSelect.getCLIENT_NAM());
                clientCod = planSelect.getCLIENT_COD();
            }else if (type.equals("cargoLocation")){    //货位
                mCargoLocaTv.setText(planSelect.getLOC_NAM());
                cargoLocationCod = planSelect.getLOC_COD();
            }
        }
    }

    /**
     * Builds a new picker on each tap. It works to the minute, between 2000-01-01 00:00 and
     * currentTime, opens at currentTime, and is then moved to the date already shown.
     */
    public void showDatePickDlg() {

        String beginTime = currentTime;

        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                Toast.makeText(CargoRightActivity.this, time, Toast.LENGTH_SHORT).show();
                // The picker reports yyyy-MM-dd HH:mm, so ":00" adds the seconds. For example, a
                // time ending in 08:30 is stored ending in 08:30:00.
                mCargoDateTv.setText(time + ":00");
            }
        }, "2000-01-01 00:00", beginTime);
        customDatePicker.showSpecificTime(true); // 显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
        customDatePicker.show(currentTime);
        // Runs after show, so the picker lands on the field's current value rather than on the
        // time the screen opened.
        customDatePicker.setSelectedTime(mCargoDateTv.getText().toString());

    }

}
