/*
 * A selection screen that lists choices for one field, chosen by the "title" extra, and hands the
 * tapped PlanSelect back to the caller named by the "activity" extra. onGetTitleId reads the
 * extras and the stored token, picks the title resource and starts the first load through
 * getData(String). That method either fills the shared mPlanSelectList with fixed entries or
 * builds a URL and calls getData(). getData() posts the URL with a token header and rebuilds
 * mPlanSelectList from the reply, using the keys for the current title, then notifies the adapter.
 * The search buttons rerun a load with the typed keyword or a date-range URL, and onInitData sets
 * the search hint and the tap handler that returns the chosen entry with result code 2.
 */
package com.TorleVo.nbgApp.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.PlanSelectAdapter.PlanSeletAdapter;
import com.TorleVo.nbgApp.application.MyApplication;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.BulkGroceriesaItem;
import com.TorleVo.nbgApp.bean.query.NumGroceriesItem;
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
 * Fills in the BaseTitleActivity hooks onGetTitleId, onInitView, onInitData and onGetLayoutId; the
 * fields below are shared between those hooks, the click listener and the asynchronous request
 * callback.
 */
public class LiqueDropDownActivity extends BaseTitleActivity {


    private RecyclerView recyclerView;
    /**
     * Built in onInitView over mPlanSelectList, the same list object that the load methods clear
     * and refill, so the adapter only needs notifyDataSetChanged to show new rows.
     */
    private PlanSeletAdapter planSeletAdapter;

    private TextView mBackTv;
    private Button mSearchBtn, mSearch2Btn;
    /**
     * Its text becomes keyword only when btn_search is pressed; typing alone starts no load.
     */
    private EditText mSearchTextEdt;

    /**
     * Their displayed text is read as begTim and endTim by the btn_search2 request; nothing in
     * this class sets that text.
     */
    private Button mBeginTimeBtn, mEndTimeBtn;

    /**
     * Session token read from the SharedPreferences key "hdTokenId" in onGetTitleId and sent as
     * the hdTokenId header on every request made by getData().
     */
    private String tempToken;
    /**
     * String resource id for the screen title; stays 0 when the title extra matches no case in
     * onGetTitleId.
     */
    private int titleStr;
    private String title;
    /**
     * Search text appended to most lookup URLs; it starts empty, so the first load sends each base
     * URL with nothing after it, and it changes only when btn_search is pressed.
     */
    private String keyword = "";
    /**
     * Request URL shared by getData(String), the btn_search2 handler and getData(); it must be set
     * before getData() runs, and whichever of them wrote last decides what is posted.
     */
    private String url;
    /**
     * Name of the calling screen from the "activity" extra; it decides how 选船 builds its URL and
     * parses rows, and how a tapped entry is returned.
     */
    private String activityNam;
    /**
     * Re-read from the "cargoCod" extra on every 规格 load; a missing extra makes it null, which
     * TextUtils.isEmpty treats the same as an empty string.
     */
    private String cargoCod = "";

    private MyApplication myApplication;

    private BulkGroceriesaItem bulkGroceriesaItem;//B类关联计划详细信息实体类
    private NumGroceriesItem numGroceriesItem;//N类中包关联计划详细信息实体类

    /**
     * Backing list for the adapter; each completed load clears it first, so it holds only the
     * entries of the most recent load.
     */
    private List<PlanSelect> mPlanSelectList = new ArrayList<>();

    private String TAG = "PlanSelectActivity";

    /**
     * Reads the extras, maps the title to its string resource and starts the first load before
     * returning the resource id; for 选船 it also reads the caller's plan item, which
     * getData(String) needs to build the filterShip URL.
     */
    @Override
    public int onGetTitleId() {

        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null)
        {
            // Without extras, title stays null, and a switch on a null String throws
            // NullPointerException, so every caller must pass the "title" extra.
            title = (String) bundle.getSerializable("title");
            activityNam = (String) bundle.getSerializable("activity");

        }

        // An unmatched title leaves titleStr at 0 and still reaches getData(String), whose default
        // case does nothing.
        switch (title) {
            case "包装":
                titleStr = R.string.packing;
                break;
            case "类型":
                titleStr = R.string.type;
                break;
            case "货主":
                titleStr = R.string.client;
                break;
            case "货名":
                titleStr = R.string.cargo;
                break;
            case "货运计划类型":
                titleStr = R.string.work_inform;
                break;
            case "进/提货单":
                titleStr = R.string.in_out_id;
                break;
            case "发货人":
                titleStr = R.string.setOwner;
                break;
            case "班次":
                titleStr = R.string.class_id;
                break;
            case "进/提货单位":
                titleStr = R.string.getCargo1;
                break;
            case "提货单位":
                titleStr = R.string.getCargo;
                break;
            case "仓储单位":
                titleStr = R.string.dept;
                break;
            case "进出口":
                titleStr = R.string.out_in_port;
                break;
            case "内外贸":
                titleStr = R.string.trade;
                break;
            case "选船":
                titleStr = R.string.select_ship;
                //如果是B类图纸中跳转而来，则使用B类图纸实体对象
                if(activityNam.equals("BulkGroceriesaDetailsInfoActivity")){
                    bulkGroceriesaItem=(BulkGroceriesaItem) bundle.getSerializable("bulkGroceriesaItem");
                }
                else if(activityNam.equals("NumBodyDetailsActivity")){
                    numGroceriesItem=(NumGroceriesItem) bundle.getSerializable("numGroceriesItem");
                }
                break;
            case "车牌":
                titleStr = R.string.select_mach_no;
                break;
            case "规格":
                titleStr = R.string.format;
                break;
            case "控制方式":
                titleStr = R.string.control_mod;
                break;

            case "控制类型":
                titleStr = R.string.control_type;
                break;

            case "业务类别":
                titleStr = R.string.business;
                break;

            case "作业过程":
                titleStr = R.string.proc;
                break;

            case "计量方式":
                titleStr = R.string.apound;
                break;

        }


        // Called before returning, so the first load starts as soon as the title is known; network
        // cases fill the list later in the response callback, while fixed-choice cases fill it
        // immediately.
        getData(title);

        return titleStr;
    }

    @Override
    public void onInitView() {

        mBackTv = findViewById(R.id.tv_back);
        mSearchTextEdt = findViewById(R.id.edt_search_text);
        mSearchBtn = findViewById(R.id.btn_search);
        mSearchBtn.setOnClickListener(mOnclickListener);

        mSearch2Btn = findViewById(R.id.btn_search2);
        mSearch2Btn.setOnClickListener(mOnclickListener);
        mBeginTimeBtn = findViewById(R.id.btn_begin_time);
        mBeginTimeBtn.setOnClickListener(mOnclickListener);
        mEndTimeBtn = findViewById(R.id.btn_end_time);
        mEndTimeBtn.setOnClickListener(mOnclickListener);

        recyclerView = findViewById(R.id.my_recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        planSeletAdapter = new PlanSeletAdapter(this, mPlanSelectList, title,activityNam);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(planSeletAdapter);
    }

    /**
     * Sets url for the given title and calls getData(), or fills mPlanSelectList with fixed
     * entries for titles that need no request; btn_search calls it again after updating keyword.
     */
    private void getData(String title) {
        switch (title) {
            case "选船":

                //根据指定的类来获取不同的url
                if(activityNam.equals("BulkGroceriesaDetailsInfoActivity")){
                    // For this caller the query comes only from the stored plan item, so the typed
                    // keyword has no effect: CLIENT_COD, CARGO_COD, CONTROL_MOD, WORK_INFORM_TYPE
                    // and WORK_PROC_COD are sent as clientCod, cargoCod, controlMod,
                    // workInformType and workProcCod.
                    url=ProjectUrl.filterShip
                            + "&clientCod=" + bulkGroceriesaItem.getCLIENT_COD() + "&cargoCod=" +
                            bulkGroceriesaItem.getCARGO_COD() + "&controlMod="+bulkGroceriesaItem.getCONTROL_MOD() +
                            "&workInformType="+ bulkGroceriesaItem.getWORK_INFORM_TYPE() +"&workProcCod="
                            + bulkGroceriesaItem.getWORK_PROC_COD();
                    getData();
                    break;
                }
                else if(activityNam.equals("CoaldeclarationInfoActivity") ||activityNam.equals("ShipmentActivity") ||
                        activityNam.equals("ShipOperationActivity") || activityNam.equals("LandPortAddActivity")){
                    // The keyword goes before "&shipNo=", which is sent with no value.
                    url = ProjectUrl.findShip + keyword + "&shipNo=";
                    // With an empty keyword no request is sent, so for these callers the list
                    // stays empty until a ship name is searched.
                    if(keyword.equals("")){
                        break;
                    }
                    getData();
                    break;
                }
                // Any other caller, NumBodyDetailsActivity included, gets no request from this
                // case; in this class that caller's rows only come from a btn_search2 request,
                // whose reply is parsed under this same title.
                break;
            case "货名":
                // The keyword is appended directly after the base URL; 货主, 类型, 进/提货单位, 提货单位, 发货人
                // and 仓储单位 follow the same pattern.
                url = ProjectUrl.findLiquidCargo + keyword;

                getData();
                break;
            case "规格":
                // A non-empty cargoCod extra takes priority over the search text. When it is set,
                // searching again sends the same cargoCod rather than the keyword; without one,
                // the keyword is sent.
                Bundle bundle = this.getIntent().getExtras();
                if(bundle != null)
                {
                    cargoCod = (String) bundle.getSerializable("cargoCod");
                }
                if(!TextUtils.isEmpty(cargoCod))
                {
                    url = ProjectUrl.findFormat + cargoCod;
                }
                else
                {
                    url = ProjectUrl.findFormat + keyword;
                }
                getData();
                break;
            case "车牌":
                // This URL does not use keyword, so searching fetches the same list again; 包装,
                // 控制方式, 控制类型 and 计量方式 behave the same way.
                url = ProjectUrl.findMachNo;

                getData();
                break;
            case "货主":
                url = ProjectUrl.findClient + keyword;
                getData();
                break;


            case "类型":
                url = ProjectUrl.getType + keyword;
                getData();
                break;
            case "包装":
                url = ProjectUrl.packing;
                getData();
                break;

            case "进/提货单位":
                url = ProjectUrl.findGetOwner + keyword;

                getData();
                break;
            case "提货单位":
                url = ProjectUrl.findGetCargo + keyword;
                getData();
                break;
            case "班次":
                // Here the keyword is sent as a named parameter: classNam for this title, and
                // sysNam for 货运计划类型, 业务类别 and 作业过程.
                url = ProjectUrl.getClassId + "&classNam=" + keyword;
                getData();

                break;
            case "进/提货单":
                // Fixed choices need no request: the list is rebuilt locally with 进货单 as code "2"
                // and 提货单 as code "1", and the response parser has no case for this title.
                mPlanSelectList.clear();
                PlanSelect planSelect2 = new PlanSelect();
                planSelect2.setInportBillNam("进货单");
                planSelect2.setInportBillCod("2");
                PlanSelect planSelect3 = new PlanSelect();
                planSelect3.setInportBillNam("提货单");
                planSelect3.setInportBillCod("1");

                mPlanSelectList.add(planSelect2);
                mPlanSelectList.add(planSelect3);
                break;
            case "发货人":
                url = ProjectUrl.setOwner + keyword;
                getData();
                break;
            case "内外贸":
                // Two fixed entries, with 内贸 as code "2" and 外贸 as code "1"; as with the bill
                // types, a typed keyword does not filter them.
                mPlanSelectList.clear();
                PlanSelect planSelect5 = new PlanSelect();
                planSelect5.setTradeNam("内贸");
                planSelect5.setTradeCod("2");
                PlanSelect planSelect4 = new PlanSelect();
                planSelect4.setTradeNam("外贸");
                planSelect4.setTradeCod("1");

                mPlanSelectList.add(planSelect5);
                mPlanSelectList.add(planSelect4);
                break;
            case "进出口":
                // Import and export are stored with the codes "I" and "E".
                mPlanSelectList.clear();
                PlanSelect planSelect6 = new PlanSelect();
                planSelect6.setInOutPortNam("进口");
                planSelect6.setInOutPortCod("I");
                PlanSelect planSelect7 = new PlanSelect();
                planSelect7.setInOutPortNam("出口");
                planSelect7.setInOutPortCod("E");

                mPlanSelectList.add(planSelect6);
                mPlanSelectList.add(planSelect7);
                break;
            case "仓储单位":
                url = ProjectUrl.findLiquidGatheringDept + keyword;


                getData();
                break;

            case "货运计划类型":
                url = ProjectUrl.getWorkInformType + "&sysNam=" + keyword;
                getData();
                break;

            case "业务类别":
                url = ProjectUrl.getBusinessType + "&sysNam=" + keyword;
                getData();
                break;

            case "控制方式":
                url = ProjectUrl.getControlMode;
                getData();
                break;

            case "控制类型":
                url = ProjectUrl.getControlType;
                getData();
                break;

            case "作业过程":
                url = ProjectUrl.getWorkInformProc + "&sysNam=" + keyword;
                getData();
                break;

            case "计量方式":
                url = ProjectUrl.getApoundId;
                getData();
                break;

            default:
                break;
        }
    }

    /**
     * Shared by all four buttons wired in onInitView; only the two search buttons have a case, so
     * taps on the begin and end time buttons do nothing here.
     */
    View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_search:
                    // The typed text replaces keyword and the whole title load runs again, so
                    // every keyword-based URL is rebuilt from it.
                    keyword = mSearchTextEdt.getText().toString();

                    getData(title);
                    break;
                case R.id.btn_search2:
                    // Overwrites url regardless of title, using fixed cargoCod and clientCod
                    // values and the date range shown on the two time buttons; the reply is still
                    // parsed by the current title's case, so its rows must carry that title's
                    // keys.
                    url = ProjectUrl.findBillShipLD + "&cargoCod=0414001&clientCod=2011003833&begTim="
                            + mBeginTimeBtn.getText().toString() + "&endTim="
                            + mEndTimeBtn.getText().toString();

                    getData();
                    break;

            }
        }
    };

    /**
     * Posts url with the token header and, when the reply arrives, rebuilds mPlanSelectList from
     * it and refreshes the adapter; every network load in this class ends here.
     */
    private void getData() {

        OkHttpUtils.post()
                .url(url)
                .addHeader("hdTokenId", tempToken)
                .build()
                .execute(new StringCallback() {

                    // A failed request leaves the list and the screen as they were and shows the
                    // user no message.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Cleared before the code is checked, so a reply with any code other than
                        // "99" also empties the list.
                        mPlanSelectList.clear();
                        // Rows are expected under obj, keyed by the string "1", as a list of maps;
                        // each map.get(...).toString() below needs its key to be present with a
                        // non-null value.
                        Map<String, Object> jsonReponse = JsonUtil.jsonToMap(response);
                        if (jsonReponse.get("code").equals("99")) {
                            Map<String, Object> objMap = (Map<String, Object>) jsonReponse.get("obj");

                            List<Map<String, Object>> responseList = (ArrayList<Map<String, Object>>) objMap.get("1");

                            // Each case copies a code field and a name field (some copy more) from
                            // every row into a new PlanSelect, keeping the server's order; a title
                            // with no case here leaves the list empty.
                            switch (title) {
                                case "控制方式":
                                    for (int i = 0; i < responseList.size(); i++) {

                                        Map<String, Object> map = responseList.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setCONTROL_MOD(map.get("CONTROL_MOD").toString());
                                        planSelect.setCONTROL_MOD_NAM(map.get("CONTROL_MOD_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;

                                case "控制类型":
                                    for (int i = 0; i < responseList.size(); i++) {

                                        Map<String, Object> map = responseList.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setCONTROL_TYP(map.get("CONTROL_TYP").toString());
                                        planSelect.setCONTROL_TYP_NAM(map.get("CONTROL_TYP_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "计量方式":
                                    for (int i = 0; i < responseList.size(); i++) {

                                        Map<String, Object> map = responseList.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setAPOUND_ID(map.get("APOUND_ID").toString());
                                        planSelect.setAPOUND_NAM(map.get("APOUND_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "进/提货单位":
                                    for (int i = 0; i < responseList.size(); i++) {

                                        Map<String, Object> map = responseList.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setGETOWNER_COD(map.get("GETOWNER_COD").toString());
                                        planSelect.setGETOWNER_NAM(map.get("GETOWNER_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;

                                case "提货单位":
                                    for (int i = 0; i < responseList.size(); i++) {

                                        Map<String, Object> map = responseList.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setGETGARGO_COD(map.get("GETGARGO_COD").toString());
                                        planSelect.setGETGARGO_NAM(map.get("GETGARGO_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "车牌":
                                    for (int i = 0; i < responseList.size(); i++) {

                                        Map<String, Object> map = responseList.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setSYS_COD(map.get("SYS_COD").toString());
                                        planSelect.setSYS_NAM(map.get("SYS_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "货运计划类型":
                                    for (int i = 0; i < responseList.size(); i++) {

                                        Map<String, Object> map = responseList.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setWORK_INFORM_TYPE(map.get("WORK_INFORM_TYPE").toString());
                                        planSelect.setWORK_INFORM_NAM(map.get("WORK_INFORM_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;

                                case "业务类别":
                                    for (int i = 0; i < responseList.size(); i++) {

                                        Map<String, Object> map = responseList.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setBUSINESS_TYP(map.get("BUSINESS_TYP").toString());
                                        planSelect.setBUSINESS_NAM(map.get("BUSINESS_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;

                                case "作业过程":
                                    for (int i = 0; i < responseList.size(); i++) {

                                        Map<String, Object> map = responseList.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setWORK_PROC_COD(map.get("WORK_PROC_COD").toString());
                                        planSelect.setWORK_PROC_NAM(map.get("WORK_PROC_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;

                                case "货名":
                                    for (int i = 0; i < responseList.size(); i++) {

                                        Map<String, Object> map = responseList.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setCARGO_COD(map.get("CARGO_COD").toString());
                                        planSelect.setCARGO_NAM(map.get("CARGO_NAM").toString());
                                        // Cargo rows also keep CARGO_KIND_COD alongside the code
                                        // and name.
                                        planSelect.setCARGO_KIND_COD(map.get("CARGO_KIND_COD").toString());
                                        mPlanSelectList.add(planSelect);
                                    }

                                    break;
                                case "规格":
                                    if (responseList.size() != 0) {
                                        for (int i = 0; i < responseList.size(); i++) {

                                            Map<String, Object> map = responseList.get(i);
                                            PlanSelect planSelect = new PlanSelect();
                                            // Only FORMAT is copied; a format entry has no
                                            // separate code.
                                            planSelect.setFORMAT(map.get("FORMAT").toString());

                                            mPlanSelectList.add(planSelect);
                                        }
                                    } else {
                                        // no formats: show the server message as the only entry
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setFORMAT(jsonReponse.get("message").toString());
                                        mPlanSelectList.add(planSelect);
                                    }

                                    break;
                                case "类型":
                                    for (int i = 0; i < responseList.size(); i++) {

                                        Map<String, Object> map = responseList.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setSYS_COD(map.get("SYS_COD").toString());
                                        planSelect.setSYS_NAM(map.get("SYS_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;

                                case "货主":
                                    for (int i = 0; i < responseList.size(); i++) {

                                        Map<String, Object> map = responseList.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setCLIENT_COD(map.get("CLIENT_COD").toString());
                                        planSelect.setCLIENT_NAM(map.get("CLIENT_NAM").toString());
                                        // Client rows also keep SHOT_NAM alongside the code and
                                        // name.
                                        planSelect.setSHOT_NAM(map.get("SHOT_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;

                                case "包装":
                                    for (int i = 0; i < responseList.size(); i++) {

                                        Map<String, Object> map = responseList.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setPKG_KIND_COD(map.get("PKG_KIND_COD").toString());
                                        planSelect.setC_PKG_KIND_NAM(map.get("C_PKG_KIND_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;

                                case "发货人":
                                    for (int i = 0; i < responseList.size(); i++) {

                                        Map<String, Object> map = responseList.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setSETOWNER_COD(map.get("SETOWNER_COD").toString());
                                        planSelect.setSETOWNER_NAM(map.get("SETOWNER_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;

                                case "班次":
                                    for (int i = 0; i < responseList.size(); i++) {

                                        Map<String, Object> map = responseList.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setCLASS_ID(map.get("CLASS_ID").toString());
                                        planSelect.setCLASS_NAM(map.get("CLASS_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;

                                case "仓储单位":
                                    for (int i = 0; i < responseList.size(); i++) {

                                        Map<String, Object> map = responseList.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setDEPT_COD(map.get("DEPT_COD").toString());
                                        planSelect.setDEPT_NAM(map.get("DEPT_NAM").toString());
                                        // Storage-unit rows also keep SHORT_NAM alongside the code
                                        // and name.
                                        planSelect.setSHORT_NAM(map.get("SHORT_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;

                                case "选船":
                                    // Ship rows depend on the caller: this caller's rows use
                                    // camelCase keys and carry voyage, cargo, format, pass weight
                                    // and count, ship number, and the port and ship cargo sequence
                                    // numbers.
                                    if(activityNam.equals("NumBodyDetailsActivity")){
                                        for (int i = 0; i < responseList.size(); i++) {
                                            Map<String, Object> map = responseList.get(i);
                                            PlanSelect planSelect = new PlanSelect();
                                            planSelect.setVOYAGE_NO(map.get("voyageNo").toString());
                                            planSelect.setCARGO_COD(map.get("cargoCod").toString());
                                            planSelect.setBangId(map.get("bangId").toString());
                                            planSelect.setFORMAT(map.get("format").toString());
                                            planSelect.setPassWgt(map.get("passWgt").toString());
                                            planSelect.setCargoMark(map.get("cargoMark").toString());
                                            planSelect.setCLIENT_COD(map.get("clientCod").toString());
                                            planSelect.setSHIP_NAM(map.get("shipNam").toString());
                                            planSelect.setYARD_PLAN_TXT(map.get("yardPlanTxt").toString());
                                            planSelect.setPassNum(map.get("passNum").toString());
                                            planSelect.setShipNo(map.get("shipNo").toString());
                                            planSelect.setPortCargoNo(map.get("portCargoNo").toString());
                                            planSelect.setPortCargoSeqNo(map.get("portCargoSeqNo").toString());
                                            planSelect.setShipCargoNo(map.get("shipCargoNo").toString());
                                            planSelect.setShipCargoSeqNo(map.get("shipCargoSeqNo").toString());
                                            mPlanSelectList.add(planSelect);
                                        }
                                        break;
                                    }
                                    else if(activityNam.equals("BulkGroceriesaDetailsInfoActivity")){
                                        for (int i = 0; i < responseList.size(); i++) {
                                            Map<String, Object> map = responseList.get(i);
                                            PlanSelect planSelect = new PlanSelect();
                                            planSelect.setSHIP_NAM(map.get("SHIP_NAM").toString());
                                            planSelect.setVOYAGE_NO(map.get("VOYAGE_NO").toString());
                                            planSelect.setYARD_PLAN_TXT(map.get("YARD_PLAN_TXT").toString());
                                            planSelect.setFORMAT(map.get("FORMAT").toString());
                                            planSelect.setBILL_NO(map.get("BILL_NO").toString());
                                            planSelect.setPORT_CARGO_NO(map.get("PORT_CARGO_NO").toString());
                                            planSelect.setPORT_CARGO_SEQ_NO(map.get("PORT_CARGO_SEQ_NO").toString());
                                            planSelect.setPRE_RELEASE_ID(map.get("PRE_RELEASE_ID").toString());
                                            planSelect.setPIECES_WGT(map.get("PIECES_WGT").toString());
                                            mPlanSelectList.add(planSelect);
                                        }
                                        break;
                                    }
                                    else if(activityNam.equals("CoaldeclarationInfoActivity") ||activityNam.equals("ShipmentActivity") ||
                                            activityNam.equals("ShipOperationActivity") || activityNam.equals("LandPortAddActivity")){
                                        for (int i = 0; i < responseList.size(); i++) {
                                            Map<String, Object> map = responseList.get(i);
                                            PlanSelect planSelect = new PlanSelect();
                                            planSelect.setShipNo(map.get("SHIP_NO").toString());
                                            planSelect.setSHIP_NAM(map.get("SHIP_NAM").toString());
                                            planSelect.setIN_VOYAGE(map.get("IN_VOYAGE").toString());
                                            planSelect.setOUT_VOYAGE(map.get("OUT_VOYAGE").toString());
                                            planSelect.setOUT_TRADE_ID(map.get("OUT_TRADE_ID").toString());

                                            mPlanSelectList.add(planSelect);
                                        }
                                        break;
                                    }
                                    break;

                            }

                        }
                        else {
                            // A reply with a code other than "99" shows the server message as a
                            // toast; the list is already empty at this point.
                            ToastUtils.ToastMessage(jsonReponse.get("message").toString());
                        }

                        // Runs in both branches, so an error reply also redraws the list, which is
                        // now empty.
                        planSeletAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Sets a search hint for the current title and the tap handler that returns a chosen entry;
     * titles not listed keep the layout's own hint.
     */
    @Override
    public void onInitData() {
        // The cast works only when the application object is a MyApplication; otherwise it throws
        // ClassCastException.
        myApplication = (MyApplication) getApplicationContext();
        switch (title) {
            case "进/提货单位":
                SpannableString ss = new SpannableString("请输入进/提货单位");
                mSearchTextEdt.setHint(ss);
                break;
            case "进/提货单":
                SpannableString ss1 = new SpannableString("请输入进/提货单");
                mSearchTextEdt.setHint(ss1);
                break;
            case "提货单位":
                SpannableString ss2 = new SpannableString("请输入提货单位");
                mSearchTextEdt.setHint(ss2);
                break;
            case "发货人":
                SpannableString ss3 = new SpannableString("请输入发货人");
                mSearchTextEdt.setHint(ss3);
                break;
            case "类型":
                SpannableString ss4 = new SpannableString("请输入类型");
                mSearchTextEdt.setHint(ss4);
                break;
            case "货运计划类型":
                SpannableString ss5 = new SpannableString("请输入货运计划类型");
                mSearchTextEdt.setHint(ss5);
                break;
            case "业务类别":
                SpannableString ss6 = new SpannableString("请输入业务类别");
                mSearchTextEdt.setHint(ss6);
                break;
            case "包装":
                SpannableString ss8 = new SpannableString("请输入包装");
                mSearchTextEdt.setHint(ss8);
                break;
            case "货名":
                SpannableString ss9 = new SpannableString("请输入货名");
                mSearchTextEdt.setHint(ss9);
                break;
            case "货主":
                SpannableString ss10 = new SpannableString("请输入货主");
                mSearchTextEdt.setHint(ss10);
                break;

            case "车牌":
                SpannableString ss11 = new SpannableString("请输入车牌");
                mSearchTextEdt.setHint(ss11);
                break;

            case "规格":
                SpannableString ss12 = new SpannableString("请输入规格");
                mSearchTextEdt.setHint(ss12);
                break;
            case "班次":
                SpannableString ss13 = new SpannableString("请输入班次");
                mSearchTextEdt.setHint(ss13);
                break;
            case "作业过程":
                SpannableString ss14 = new SpannableString("请输入作业过程");
                mSearchTextEdt.setHint(ss14);
                break;
            case "进出口":
                SpannableString ss15 = new SpannableString("请输入进出口");
                mSearchTextEdt.setHint(ss15);
                break;
            case "内外贸":
                SpannableString ss16 = new SpannableString("请输入内贸");
                mSearchTextEdt.setHint(ss16);
                break;
            case "控制方式":
                SpannableString ss17 = new SpannableString("请输入控制方式");
                mSearchTextEdt.setHint(ss17);
                break;

            case "控制类型":
                SpannableString ss18 = new SpannableString("请输入控制类型");
                mSearchTextEdt.setHint(ss18);
                break;

            case "计量方式":
                SpannableString ss19 = new SpannableString("请输入计量方式");
                mSearchTextEdt.setHint(ss19);
                break;

            case "选船":
                SpannableString ss20 = new SpannableString("请输入船名");
                mSearchTextEdt.setHint(ss20);

                break;
            case "仓储单位":
                SpannableString ss21 = new SpannableString("请输入仓储单位");
                mSearchTextEdt.setHint(ss21);
                break;
        }


        // Tap handler given to the adapter; position indexes mPlanSelectList, so the entry sent
        // back is the one shown at that row after the latest load.
        planSeletAdapter.setOnCheckClickListener(new PlanSeletAdapter.OnCheckClickListener() {

            @Override
            public void onCheckClickListener(View view, int position) {

                // Only ImportPlanDetailsActivity and LandPortAddActivity are handled; for any
                // other caller a tap does nothing and the screen stays open.
                switch (activityNam) {
                    case "ImportPlanDetailsActivity":
                        Intent intent_ImportPlanDetails = new Intent();
                        // The PlanSelect object itself goes into the result Intent, so the caller
                        // receives every field that the load for this title filled in.
                        intent_ImportPlanDetails.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("仓储单位")) {
                            intent_ImportPlanDetails.putExtra("type", "dept");
                        }

                        // The result goes back to whichever activity started this one with request
                        // code handling; the Intent names no class. The
                        // caller must check result code 2 and read the "PlanSelect" extra. The
                        // "dept" type is only added for the storage-unit title.
                        setResult(2, intent_ImportPlanDetails);
                        // finish() after setResult closes this screen and delivers result code 2
                        // with the chosen entry to the caller.
                        finish();
                        break;
                    case "LandPortAddActivity":

                        Intent intent_LandPortAdd = new Intent();
                        intent_LandPortAdd.putExtra("PlanSelect", mPlanSelectList.get(position));
                        // The "type" extra tells the caller which field the picked PlanSelect
                        // fills.
                        if (title.equals("选船")) {
                            intent_LandPortAdd.putExtra("type", "ship");
                        } else if (title.equals("内外贸")) {
                            intent_LandPortAdd.putExtra("type", "trade");
                        }else if (title.equals("货名")){
                            intent_LandPortAdd.putExtra("type","cargo");
                        }else if (title.equals("货主")){
                            intent_LandPortAdd.putExtra("type","client");
                        }else if (title.equals("仓储单位")){
                            intent_LandPortAdd.putExtra("type","dept");
                        }
                        // Titles other than these five send no "type" extra, only "PlanSelect".
                        setResult(2, intent_LandPortAdd);
                        finish();
                        break;
                }
            }
        });


    }

    /**
     * Layout id given to the base class; onInitView expects it to contain tv_back, the search box,
     * the four buttons and my_recycler_view.
     */
    @Override
    public int onGetLayoutId() {
        return R.layout.activity_select_department;
    }
}
