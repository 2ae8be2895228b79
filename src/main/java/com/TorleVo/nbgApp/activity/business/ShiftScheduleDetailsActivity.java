/*
 * Shows one shift-schedule item received in the launching intent and posts the user's edits to it.
 * onInitData fills the views that onInitView binds, so the views must be bound first. The pass
 * count, pass weight and overload-rate fields, the four checkboxes and a measure type picked in
 * PlanSelectActivity can be changed. On commit, each editable value is sent next to its value as
 * loaded, under an "old" key, to ProjectUrl.modifyData, using a token read from shared
 * preferences. The yard and accept buttons open other screens and pass them the same item
 * unchanged.
 */
package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.manage.PlanSelectActivity;
import com.TorleVo.nbgApp.bean.configBean.ConfigBean;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.ShiftScheduleItem;
import com.TorleVo.nbgApp.utils.HdttpUtils;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ShiftScheduleDetailsActivity extends BaseTitleActivity {

    private String TAG = "ShiftScheduleDetailsActivity";

    private TextView mBackTv;
    private TextView mWorkClassNoTv;  //作业通知单号
    private TextView mWorkDateTv;
    private TextView mbusinessTypeTv; //业务类型
    private TextView mClientNameTv;   //货主
    private TextView mCargoNameTv;    //品名
    private TextView mAgentCodTv;     //代理
    private TextView mPlanStatusTv;   //计划状态
    private TextView mPackingTv;      //包装
    private TextView mDispatchWgtTv;  //调度剩余重量
    private TextView mDispatchPieceTv;//调度剩余件数
    private EditText mOverWgtRatEdt;  //超载率
    private EditText mPassNumEdt;     //过机件数
    private EditText mPassWgtEdt;     //过机重量
    private TextView mRemainWgtTv;    //作业剩余重量
    private CheckBox mLoadingCb;      //自动装车
    private CheckBox mUnloadingCb;    //自动卸车
    private TextView mYardPlanEdt;    //堆位计划
    private TextView mFormatTv;       //规格
    private CheckBox mIfQzCb;         //强制
    private TextView mShipNamTv;      //船名/航次
    private TextView mRemainNumTv;    //作业剩余件数
    private TextView mCargoMarkTv;    //货物标志
    private TextView mMeasureTypeTv;  //计量形式
    private CheckBox mBangIdCb;       //过磅
    private Button mAcceptBtn;        //受理
    private Button mYardBtn;          //堆位
    private Button mCommitBtn;        //提交
    private RelativeLayout mMeasureTypeLl;

    /**
     * Read once in onInitView from shared preferences and sent with the commit request.
     */
    private String tempToken;
    /**
     * The auto-unload and auto-load flags, held as "1" or "0". onInitData sets them from the item
     * and commit sets them again from the checkboxes.
     */
    private String unloading ="";
    private String loading = "";
    /**
     * Pound type code sent as poundTyp. It starts as the item's own code and is replaced when a
     * measure type is picked.
     */
    private String poundCod = "";
    /**
     * ifQz and bangId get values only on commit, from the checkbox states.
     */
    private String ifQz = "";
    private String bangId;
    /**
     * Set from the intent extras. It is the source of every "old" parameter and is forwarded as-is
     * to the yard and accept screens.
     */
    private ShiftScheduleItem shiftScheduleItem;
    /**
     * Last selection returned from PlanSelectActivity; only its pound name and type are used.
     */
    private PlanSelect planSelect;

    @Override
    public int onGetTitleId() {
        return R.string.noTitle;
    }

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_shift_schedule_details;
    }

    @Override
    public void onInitView() {
        // Keeps the soft keyboard hidden when the screen opens, even though the screen has edit
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // A missing token is not checked here; whatever is stored under "hdTokenId" is passed to
        // postData.
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        mBackTv = findViewById(R.id.tv_back);
        mBackTv.setText("班次计划维护");
        mWorkClassNoTv = findViewById(R.id.tv_class_no);
        mWorkDateTv = findViewById(R.id.tv_work_date);
        mbusinessTypeTv = findViewById(R.id.tv_business_type);
        mClientNameTv = findViewById(R.id.tv_client_name);
        mCargoNameTv = findViewById(R.id.tv_cargo_nam);
        mAgentCodTv = findViewById(R.id.tv_agent_name);
        mPackingTv = findViewById(R.id.tv_packing);
        mFormatTv = findViewById(R.id.tv_format);
        mCargoMarkTv = findViewById(R.id.tv_cargo_mark);
        mPassNumEdt = findViewById(R.id.edt_pass_num);
        mPassWgtEdt = findViewById(R.id.edt_pass_wgt);
        mOverWgtRatEdt = findViewById(R.id.edt_over_weight_rat);
        mRemainNumTv = findViewById(R.id.tv_remain_num);
        mRemainWgtTv = findViewById(R.id.tv_remain_wgt);
        mCommitBtn = findViewById(R.id.btn_commit);
        // One listener serves every clickable view and branches on the view id.
        mCommitBtn.setOnClickListener(mOnClickListener);
        mUnloadingCb = findViewById(R.id.cb_unLoading);
        mLoadingCb = findViewById(R.id.cb_Loading);
        mDispatchWgtTv = findViewById(R.id.tv_dispatch_wgt);
        mDispatchPieceTv = findViewById(R.id.tv_dispatch_piece);
        mYardPlanEdt = findViewById(R.id.edt_yard_plan);
        mIfQzCb = findViewById(R.id.cb_if_qz);
        mShipNamTv = findViewById(R.id.tv_ship_nam);
        mMeasureTypeTv = findViewById(R.id.tv_measure_type);
        mBangIdCb = findViewById(R.id.cb_bang_id);
        mMeasureTypeLl = findViewById(R.id.ll_mesure_type);
        mMeasureTypeLl.setOnClickListener(mOnClickListener);
        mPlanStatusTv = findViewById(R.id.tv_plan_status);
        mYardBtn = findViewById(R.id.btn_yard);
        mYardBtn.setOnClickListener(mOnClickListener);
        mAcceptBtn = findViewById(R.id.btn_accept);
        mAcceptBtn.setOnClickListener(mOnClickListener);
    }

    @Override
    public void onInitData() {
        // The item arrives as a Serializable extra under the key "ShiftScheduleItem", the same key
        // used when forwarding it to other screens.
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null){
            shiftScheduleItem = (ShiftScheduleItem) bundle.getSerializable("ShiftScheduleItem");
        }
        // shiftScheduleItem is assigned only when extras exist, and every following line
        // dereferences it.
        mWorkClassNoTv.setText(shiftScheduleItem.getWORK_INFORM_CLASS_NO());
        // Keeps the first ten characters of WORK_DTE, then adds "/" and CLASS_ID. A 19-character
        // value keeps its first 10; a value shorter than 10 makes substring throw
        // StringIndexOutOfBoundsException.
        mWorkDateTv.setText(shiftScheduleItem.getWORK_DTE().substring(0,10)+"/"+shiftScheduleItem.getCLASS_ID());
        // Missing values can come through as the literal text "null", and this shows them as
        // empty. Calling equals on the getter's result requires the getter to return a non-null
        // string.
        if (shiftScheduleItem.getBUSINESS_TYP().equals("null")){
            mbusinessTypeTv.setText("");
        }else {
            mbusinessTypeTv.setText(shiftScheduleItem.getBUSINESS_TYP());
        }
        mClientNameTv.setText(shiftScheduleItem.getSHOT_NAM());
        mCargoNameTv.setText(shiftScheduleItem.getCARGO_COD());
        if (shiftScheduleItem.getAGENT_COD().equals("null")){
            mAgentCodTv.setText("");
        }else {
            mAgentCodTv.setText(shiftScheduleItem.getAGENT_COD());
        }
        // Status and packing are shown without the "null" check.
        mPlanStatusTv.setText(shiftScheduleItem.getWORK_INFORM_CLASS_STATUS_COD());
        mPackingTv.setText(shiftScheduleItem.getPKG_KIND_COD());
        if (shiftScheduleItem.getDISPATCH_REMAIN_WGT().equals("null")){
            mDispatchWgtTv.setText("");
        }else {
            mDispatchWgtTv.setText(shiftScheduleItem.getDISPATCH_REMAIN_WGT());
        }
        if (shiftScheduleItem.getDISPATCH_REMAIN_NUM().equals("null")){
            mDispatchPieceTv.setText("");
        }else {
            mDispatchPieceTv.setText(shiftScheduleItem.getDISPATCH_REMAIN_NUM());
        }
        if (shiftScheduleItem.getFORMAT().equals("null")){
            mFormatTv.setText("");
        }else {
            mFormatTv.setText(shiftScheduleItem.getFORMAT());
        }
        if (shiftScheduleItem.getCARGO_MARK().equals("null")){
            mCargoMarkTv.setText("");
        }else {
            mCargoMarkTv.setText(shiftScheduleItem.getCARGO_MARK());
        }
        // Pass weight and overload rate are filled in so the user edits existing values rather
        // than typing from scratch.
        mPassWgtEdt.setText(shiftScheduleItem.getPASS_WGT());
        mOverWgtRatEdt.setText(shiftScheduleItem.getOVER_WEIGHT_RAT());
        if (shiftScheduleItem.getREMAIN_NUM().equals("null")){
            mRemainNumTv.setText("");
        }else {
            mRemainNumTv.setText(shiftScheduleItem.getREMAIN_NUM());
        }
        mRemainWgtTv.setText(shiftScheduleItem.getREMAIN_WGT());
        // Only the exact value "1" checks the box. Any other value, "0" included, unchecks it and
        // stores "0".
        if(shiftScheduleItem.getAUTO_UNLOAD_ID().equals("1")){
            mUnloadingCb.setChecked(true);
            unloading="1";
        }else{
            mUnloadingCb.setChecked(false);
            unloading="0";
        }
        if(shiftScheduleItem.getAUTO_LOAD_ID().equals("1")){
            mLoadingCb.setChecked(true);
            loading="1";
        }else{
            mLoadingCb.setChecked(false);
            loading="0";
        }
        mPassNumEdt.setText(shiftScheduleItem.getPASS_NUM());
        if (shiftScheduleItem.getYARD_PLAN_TXTH().equals("null")){
            mYardPlanEdt.setText("");
        }else {
            mYardPlanEdt.setText(shiftScheduleItem.getYARD_PLAN_TXTH());
        }
        // The test here is the reverse of the load flags: only "0" unchecks the box, and any other
        // IF_QZ value checks it.
        if(shiftScheduleItem.getIF_QZ().equals("0")){
            mIfQzCb.setChecked(false);
        }else{
            mIfQzCb.setChecked(true);
        }
        // BANG_ID is compared with the text 过磅, which matches the checkbox's label. On commit,
        // bangId is sent as "1" or "0" while oldBangId carries the raw BANG_ID.
        if(shiftScheduleItem.getBANG_ID().equals("过磅")){
            mBangIdCb.setChecked(true);
        }else{
            mBangIdCb.setChecked(false);
        }
        // poundCod takes the item's POUND_TYP, so a commit with no new selection sends the same
        // code as both poundTyp and oldPoundTyp.
        mMeasureTypeTv.setText(shiftScheduleItem.getPOUND_NAM());
        poundCod = shiftScheduleItem.getPOUND_TYP();
        // Ship name and voyage number are joined with "/" for one field.
        mShipNamTv.setText(shiftScheduleItem.getSHIP_NAM()+"/"+shiftScheduleItem.getVOYAGE_NO());
        // Puts the cursor after the prefilled text in each edit field, so typing appends instead
        // of inserting at the start.
        mPassNumEdt.setSelection(mPassNumEdt.getText().toString().length());
        mPassWgtEdt.setSelection(mPassWgtEdt.getText().toString().length());
        mOverWgtRatEdt.setSelection(mOverWgtRatEdt.getText().toString().length());
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled, and the request code is not checked. When the result code
        // is 2, data must be non-null and carry a "type" extra.
        if (resultCode == 2){
            String resultType =(String)data.getSerializableExtra("type");
            planSelect = (PlanSelect)data.getSerializableExtra("PlanSelect");
            // Only the "measure_type" result updates the label and poundCod. Any other type still
            // replaces planSelect but changes nothing on screen.
            if (resultType.equals("measure_type")){
                mMeasureTypeTv.setText(planSelect.getPOUND_NAM());
                poundCod = planSelect.getPOUND_TYP();
                Log.e("ssss",poundCod);
            }
        }
    }

    /**
     * As an instance field initializer, this listener exists once the activity is constructed, so
     * it is ready when onInitView registers it.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                // Opens the selector with a title and this activity's name. It uses request code
                // 2, and onActivityResult reads the answer.
                case R.id.ll_mesure_type:
                    Intent measureIntent = new Intent(ShiftScheduleDetailsActivity.this, PlanSelectActivity.class);
                    measureIntent.putExtra("title","计量形式");
                    measureIntent.putExtra("activity","ShiftScheduleDetailsActivity");
                    startActivityForResult(measureIntent,2);
                    break;
                case R.id.btn_commit:
                    // The flags are read again from the checkboxes because the user may have
                    // toggled them since onInitData.
                    if (mUnloadingCb.isChecked()){
                        unloading="1";
                    }else {
                        unloading="0";
                    }
                    if (mLoadingCb.isChecked()){
                        loading="1";
                    }else {
                        loading="0";
                    }
                    if (mIfQzCb.isChecked()){
                        ifQz="1";
                    }else {
                        ifQz="0";
                    }
                    if (mBangIdCb.isChecked()){
                        bangId="1";
                    }else {
                        bangId="0";
                    }
                    // The server receives each editable value twice: the version loaded from the
                    // item under an "old" key, and the current view or checkbox value under the
                    // plain key. For example, an item with PASS_NUM "5" edited to "8" sends
                    // oldPassNew=5 and passNew=8.
                    final Map<String,String> params = new HashMap<>();
                    params.put("workInformClassNo",shiftScheduleItem.getWORK_INFORM_CLASS_NO());
                    params.put("workInformClassSeqNo",shiftScheduleItem.getWORK_INFORM_CLASS_SEQ_NO());
                    params.put("oldOverWeightRat",shiftScheduleItem.getOVER_WEIGHT_RAT());
                    params.put("oldPassNew",shiftScheduleItem.getPASS_NUM());
                    params.put("oldAutoLoadId",shiftScheduleItem.getAUTO_LOAD_ID());
                    params.put("oldAutoUnloadId",shiftScheduleItem.getAUTO_UNLOAD_ID());
                    params.put("oldPassNewII",shiftScheduleItem.getPASS_WGT());
                    params.put("oldIfQz",shiftScheduleItem.getIF_QZ());
                    params.put("oldBangId",shiftScheduleItem.getBANG_ID());
                    params.put("oldPoundTyp",shiftScheduleItem.getPOUND_TYP());
                    params.put("overWeightRat", mOverWgtRatEdt.getText().toString());
                    params.put("passNew",mPassNumEdt.getText().toString());
                    params.put("autoLoadId",loading);
                    params.put("autoUnloadId",unloading);
                    params.put("passNewII",mPassWgtEdt.getText().toString());
                    params.put("ifQz",ifQz);
                    params.put("bangId",bangId);
                    params.put("poundTyp",poundCod);
                    // The request is asynchronous, so the user can still interact with the screen
                    // until one of the callbacks runs.
                    HdttpUtils.getInstance().postData(ProjectUrl.modifyData, params,tempToken, new HdttpUtils.NetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            // The response body is read once, here, and parsed into ConfigBean.
                            // Its code decides what happens next and its message is shown to the
                            // user.
                            ConfigBean mConfigBean= JsonUtil.parseObject(response.body().string(),ConfigBean.class);
                            // A code of 99 closes the screen. The server message is shown whatever
                            // the code is.
                            if(mConfigBean.getCode()==99){
                                finish();
                            }
                            // The callback runs on a worker thread, so the toast is shown on
                            // the UI thread.
                            runOnUiThread(() -> {
                                ToastUtils.ToastMessage(mConfigBean.getMessage());
                            });
                        }

                        @Override
                        public void failed(Call call, IOException e) {
                            // As on the success path, the failure toast is shown on the UI
                            // thread.
                            runOnUiThread(() -> {
                                // The failure path shows a fixed message, so nothing from the
                                // IOException reaches the user.
                                ToastUtils.ToastMessage("保存失败!");
                            });
                        }
                    });
                    break;
                    case R.id.btn_yard:
                        // Passes the item as loaded from the intent, so edits not yet committed
                        // are not visible to the yard plan screen.
                        Intent yardIntent = new Intent(ShiftScheduleDetailsActivity.this,YardPlanActivity.class);
                        yardIntent.putExtra("ShiftScheduleItem",shiftScheduleItem);
                        startActivity(yardIntent);
                        break;
                case R.id.btn_accept:
                    // The accept screen also gets the unedited item under the same extra key.
                    Intent acceptIntent = new Intent(ShiftScheduleDetailsActivity.this,AcceptDepartActivity.class);
                    acceptIntent.putExtra("ShiftScheduleItem",shiftScheduleItem);
                    startActivity(acceptIntent);
                    break;
            }
        }
    };
}
