/*
 * Shows a searchable pick list for another screen and hands the chosen row back to it. The caller
 * passes a "title" that names the kind of list and an "activity" that names itself. onGetTitleId
 * reads both, picks the title-bar string and, for most titles, starts loading at once.
 * getData(String) turns the title, the caller and the current keyword into a URL in the shared url
 * field, or fills a fixed list, and getData() posts that URL and turns the reply rows into
 * PlanSelect objects in the one list the adapter shows. Tapping a row returns it through setResult
 * with a "type" tag chosen from caller and title, then finishes.
 */
package com.TorleVo.nbgApp.activity.manage;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.TorleVo.nbgApp.bean.query.OutDocumentItem;
import com.TorleVo.nbgApp.bean.query.ShiftScheduleItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * One screen serves many lookups. The request sent, the reply keys read and the result code
 * returned all depend on the two strings title and activityNam. Adding a caller or a title
 * therefore means changing the URL builder in getData(String), the reply parser in getData() and
 * the row-tap switch in onInitData together, or rows will load but never return, or return with no
 * type tag.
 */
public class PlanSelectActivity extends BaseTitleActivity {
    /**
     * Built in onInitView over mPlanSelectList itself. Refreshing the screen therefore only needs
     * an in-place change to that list followed by notifyDataSetChanged. The reply callback in
     * getData() calls it on every reply, so onInitView must have run before the first reply
     * arrives.
     */
    private PlanSeletAdapter planSeletAdapter;
    private RecyclerView recyclerView;
    private String title;
    private NumGroceriesItem numGroceriesItem;
    /**
     * Filled from the extras for 选船 when BulkGroceriesaDetailsInfoActivity is the caller.
     * getData(String) later reads its client, cargo, control mode, plan type and process codes
     * into the filterShip query, so it has to be set before the first ship search from that
     * caller.
     */
    private BulkGroceriesaItem bulkGroceriesaItem;

    /**
     * Looked up in onInitView and null until then. Hints, visibility changes and button texts must
     * all be set after that call.
     */
    private TextView mBackTv;
    private EditText mSearchTextEdt;
    private Button mSearchBtn;
    /**
     * This row holds the keyword box and its search button. It is swapped for the date row below
     * only when NumBodyDetailsActivity is the caller.
     */
    private LinearLayout mSelectDepartLl;
    private LinearLayout mSelectDateLl;
    private Button mSearch2Btn;
    private Button mBeginTimeBtn;
    private Button mEndTimeBtn;

    /**
     * Search text shared by every URL builder in getData(String). It starts empty, so lists loaded
     * from onGetTitleId are requested with no filter. The search button replaces it with the typed
     * text. The 货位 branches for the yard-modify callers overwrite it with the "yardLocCod" extra,
     * and that value is kept for any later search.
     */
    private String keyword = "";
    /**
     * Cargo code from the extras, used only by the 规格 lookup. When it is present and not empty it
     * takes the keyword's place in the format query.
     */
    private String cargoCod = "";
    /**
     * Login token read in onGetTitleId from shared preferences under "hdTokenId". getData() sends
     * it with every request as a header of the same name.
     */
    private String tempToken;
    /**
     * Simple class name of the calling screen, passed in the "activity" extra. It is compared with
     * string literals throughout this class, both to choose endpoints and reply shapes and to
     * choose the result code and type tag on a row tap.
     */
    private String activityNam;
    private MyApplication myApplication;//获取全局类

    /**
     * The only list the adapter shows. It is cleared and refilled in place and never reassigned,
     * because the adapter keeps this same reference; a new list object here would leave the screen
     * showing the old rows.
     */
    private List<PlanSelect> mPlanSelectList = new ArrayList<>();
    private String TAG = "PlanSelectActivity";
    /**
     * String resource id for the title bar. It stays at its default of 0 when the title matches
     * none of the cases in onGetTitleId.
     */
    private int titleStr;
    /**
     * URL handed to getData() by getData(String) or by the date search button. Each writer sets it
     * right before calling getData(), which reads it without checking which title or button set
     * it.
     */
    private String url;


    /**
     * One layout serves every lookup. It holds both the keyword search row and the date range row,
     * and onInitView decides which of the two is visible.
     */
    @Override
    public int onGetLayoutId() {
        return R.layout.activity_select_department;
    }

    /**
     * Besides returning the title resource, this method reads the intent extras and starts the
     * first load, so title and activityNam are set here. onInitView and onInitData read both
     * without a null check, which makes this call a precondition for them.
     */
    @Override
    public int onGetTitleId() {
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");

        // 获取传过来的标题
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            title = (String) bundle.getSerializable("title");
            activityNam = (String) bundle.getSerializable("activity");
        }
        // For each known title the matching resource id is chosen and, in most cases, the list is
        // loaded at once with an empty keyword. 货主, 货名, 选船 and 结算单位 only set the title here, so
        // their lists appear after the first search.
        switch (title) {
            case "计划组号":
                titleStr = R.string.plan_num;
                getData(title);
                break;
            case "库场":
                titleStr = R.string.yard;
                getData(title);
                break;
            case "车牌":
                titleStr = R.string.select_mach_no;
                getData(title);
                break;
            case "货位":
                titleStr = R.string.cargoLocation;
                getData(title);
                break;
            case "类型":
                titleStr = R.string.type;
                getData(title);
                break;
            case "包装":
                titleStr = R.string.packing;
                getData(title);
                break;
            case "货种":
                titleStr = R.string.select_cargo_cod;
                getData(title);
                break;
            case "规格":
                titleStr = R.string.format;
                getData(title);
                break;
            case "计量形式":
                titleStr = R.string.measure_type;
                getData(title);
                break;
            case "货类":
                titleStr = R.string.cargo_kind;
                getData(title);
                break;
            case "货主":
                titleStr = R.string.client;
                break;
            case "货名":
                titleStr = R.string.cargo;
                break;
            case "发货人":
                titleStr = R.string.setOwner;
                getData(title);
                break;
            case "提货单位":
                titleStr = R.string.getCargo;
                getData(title);
                break;
            case "开始班次":
                titleStr = R.string.class_id;
                getData(title);
            case "结束班次":
                titleStr = R.string.class_id;
                getData(title);
                break;
            case "班次":
                titleStr = R.string.class_id;
                getData(title);
                break;
            // No request here. For the two callers that need it, the matching item is taken from
            // the extras and kept for later; the ship list itself waits for a search, or for the
            // date search when NumBodyDetailsActivity is the caller.
            case "选船":
                titleStr = R.string.select_ship;
                // The extra keys read here must match the names the caller used when it put the
                // item into the bundle.
                if (activityNam.equals("BulkGroceriesaDetailsInfoActivity")) {
                    bulkGroceriesaItem = (BulkGroceriesaItem) bundle.getSerializable("bulkGroceriesaItem");
                } else if (activityNam.equals("NumBodyDetailsActivity")) {
                    numGroceriesItem = (NumGroceriesItem) bundle.getSerializable("numGroceriesItem");
                }
                break;
            case "计量方式":
                titleStr = R.string.apound;
                getData(title);
                break;
            case "监控区域":
                titleStr = R.string.video_area;
                getData(title);
                break;
            case "详细监控区域":
                titleStr = R.string.video_detail_area;
                getData(title);
                break;
            case "控制方式":
                titleStr = R.string.control_mod;
                getData(title);
                break;
            case "控制类型":
                titleStr = R.string.control_type;
                getData(title);
                break;
            case "结算单位":
                titleStr = R.string.charge_unit;
                break;
            case "业务类别":
                titleStr = R.string.business;
                getData(title);
                break;
            case "作业过程":
                titleStr = R.string.proc;
                getData(title);
                break;
            case "货运计划类型":
                titleStr = R.string.work_inform;
                getData(title);
                break;
            case "监控点":
                titleStr = R.string.video_point;
                getData(title);
                break;
            case "进/提货单":
                titleStr = R.string.in_out_id;
                getData(title);
                break;
            case "进/提货单位":
                titleStr = R.string.getCargo1;
                getData(title);
                break;
            // For 内外贸, as for 进出口 and 进/提货单, getData fills the list with two fixed rows and sends
            // nothing. The adapter is built later in onInitView over the same list, so those rows
            // are already there when the screen first draws.
            case "内外贸":
                titleStr = R.string.trade;
                getData(title);
                break;
            case "当班司机":
                titleStr = R.string.driver;
                getData(title);
                break;
            case "进出口":
                titleStr = R.string.out_in_port;
                getData(title);
                break;
            case "仓库":
                titleStr = R.string.house;
                getData(title);
                break;
            case "作业区域":
                titleStr = R.string.work_area;
                getData(title);
                break;
            case "车队":
                titleStr = R.string.truck;
                getData(title);
                break;
            case "仓储单位":
                titleStr = R.string.dept;
                getData(title);
                break;


            // An unknown title sets no resource id and loads nothing; the row-tap handler can
            // still return a row, but it gets no type tag.
            default:
        }


        return titleStr;
    }

    /**
     * Binds the views and wires all four buttons to the one click listener. For
     * NumBodyDetailsActivity the keyword row is swapped for the date range row, the end button is
     * preset to today, and the list comes from the second search button instead of the keyword
     * search.
     */
    @Override
    public void onInitView() {
        mBackTv = (TextView) findViewById(R.id.tv_back);
        mSearchTextEdt = (EditText) findViewById(R.id.edt_search_text);
        mSearchBtn = (Button) findViewById(R.id.btn_search);

        mSelectDepartLl = (LinearLayout) findViewById(R.id.ll_select_depart);
        mSelectDateLl = (LinearLayout) findViewById(R.id.ll_select_date);
        mSearch2Btn = (Button) findViewById(R.id.btn_search2);
        mBeginTimeBtn = (Button) findViewById(R.id.btn_begin_time);
        mEndTimeBtn = (Button) findViewById(R.id.btn_end_time);

        mSearchBtn.setOnClickListener(mOnclickListener);
        mSearch2Btn.setOnClickListener(mOnclickListener);
        mBeginTimeBtn.setOnClickListener(mOnclickListener);
        mEndTimeBtn.setOnClickListener(mOnclickListener);

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);

        if (activityNam.equals("NumBodyDetailsActivity")) {
            mSelectDateLl.setVisibility(View.VISIBLE);
            mSearch2Btn.setVisibility(View.VISIBLE);
            mSelectDepartLl.setVisibility(View.GONE);

            Calendar date = Calendar.getInstance();
            int year = date.get(Calendar.YEAR);
            // Calendar months count from 0, so one is added before formatting; the date picker
            // callback below does the same.
            int month = date.get(Calendar.MONTH) + 1;
            int day = date.get(Calendar.DAY_OF_MONTH);
            // Only the end date gets a default here. The begin button keeps whatever text the
            // layout gives it until a date is picked, and that text is what the date search sends
            // as begTim.
            mEndTimeBtn.setText(formatDate(year, month, day));


        }


        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The adapter receives the same title and caller strings as this activity and the shared
        // list by reference, so later refills show up after notifyDataSetChanged without
        // rebuilding it.
        planSeletAdapter = new PlanSeletAdapter(PlanSelectActivity.this, mPlanSelectList, title, activityNam);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(planSeletAdapter);


    }


    /**
     * Builds the request URL for the given title from the keyword, the caller name and intent
     * extras, then calls getData() to send it. Three titles (内外贸, 进出口, 进/提货单) instead put two
     * fixed rows into the list and send nothing. A few branches return early with no request when
     * the keyword is empty, and a title with no case here does nothing at all.
     */
    private void getData(String title) {
        switch (title) {
            case "类型":
                // The keyword is appended right after the ProjectUrl constant, with no separator
                // of its own. With the initial empty keyword the request carries no filter and
                // asks for the whole list.
                url = ProjectUrl.getType + keyword;
                getData();
                break;
            case "结算单位":
                url = ProjectUrl.getClient + keyword;
                getData();
                break;
            case "货类":
                url = ProjectUrl.findCargoKindPort + keyword;
                getData();
                break;
            // Three endpoints by caller: DailyInventoryActivity gets the liquid cargo list,
            // SinglePlanActivity its own cargo-name query, and any other caller the general cargo
            // list. The reply parser in getData() also splits on SinglePlanActivity, reading one
            // column fewer for it.
            case "货名":
                if (activityNam.equals("DailyInventoryActivity")) {
                    url = ProjectUrl.findLiquidCargo + keyword;
                } else if (activityNam.equals("SinglePlanActivity")) {
                    url = ProjectUrl.findCargoNam + keyword;
                } else {
                    url = ProjectUrl.getCargo + keyword;
                }
                getData();
                break;
            case "货种":
                // This URL is built from baseUrl and a literal path with a fixed searchNo, not
                // from a named ProjectUrl endpoint; the keyword fills cbosKindNam.
                url = ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=8003081&cbosKindNam=" + keyword;
                getData();
                break;
            case "规格":
                // When the caller passes a cargo code, the format list is filtered by that code
                // and the typed keyword is ignored; the keyword is used only when the code is
                // missing or empty. For example, a "cargoCod" extra of "A1" gives findFormat
                // followed by "A1", whatever has been typed.
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    cargoCod = (String) bundle.getSerializable("cargoCod");
                }
                if (!TextUtils.isEmpty(cargoCod)) {
                    url = ProjectUrl.findFormat + cargoCod;
                } else {
                    url = ProjectUrl.findFormat + keyword;
                }
                getData();
                break;
            case "货主":
                url = ProjectUrl.getClient + keyword;
                getData();
                break;
            case "监控区域":
                // Like 作业区域, 控制方式, 控制类型, 车牌, 计量方式, 包装 and the two class-range titles, this list is
                // requested without the keyword, so a search just reloads the same list.
                url = ProjectUrl.findBigArea;
                getData();
                break;
            // The region picked on the previous screen arrives as "regionName". With no extras the
            // query sends an empty regionName; with extras but no such key it sends the text
            // "null", because string concatenation turns a null reference into that word.
            case "详细监控区域":
                Bundle bundle2 = getIntent().getExtras();
                String regionName = "";
                if (bundle2 != null) {
                    regionName = (String) bundle2.getSerializable("regionName");
                }
                // findArea is followed directly by a literal "&regionName=", so that constant must
                // already end inside a query string. The same holds for every builder in this
                // method that starts its own part with "&".
                url = ProjectUrl.findArea + "&regionName=" + regionName;
                getData();
                break;
            case "业务类别":
                // SinglePlanActivity uses a separate business endpoint. Its reply names the
                // display column SYS_NAM instead of BUSINESS_NAM, which the reply parser handles
                // by caller as well.
                if (activityNam.equals("SinglePlanActivity")) {
                    url = ProjectUrl.findBusiness + "&sysNam=" + keyword;
                } else {
                    url = ProjectUrl.getBusinessType + "&sysNam=" + keyword;
                }

                getData();
                break;
            case "作业区域":
                url = ProjectUrl.findWorkArea;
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
            case "提货单位":
                url = ProjectUrl.findGetCargo + keyword;
                getData();
                break;
            case "车牌":
                url = ProjectUrl.findMachNo;
                getData();
                break;
            case "当班司机":
                url = ProjectUrl.findDutyDriverCar + keyword;
                getData();
                break;
            // Ship lookup. The endpoint and its extra parameters depend on the caller. A caller
            // named in no branch gets no request, and the list keeps what it had.
            case "选船":
                if (activityNam.equals("BulkGroceriesaDetailsInfoActivity")) {
                    // Ships are filtered by the codes of the bulk item taken from the extras, so
                    // the keyword has no part in this query.
                    url = ProjectUrl.filterShip + "&clientCod=" + bulkGroceriesaItem.getCLIENT_COD() + "&cargoCod=" + bulkGroceriesaItem.getCARGO_COD() + "&controlMod=" + bulkGroceriesaItem.getCONTROL_MOD() + "&workInformType=" + bulkGroceriesaItem.getWORK_INFORM_TYPE() + "&workProcCod=" + bulkGroceriesaItem.getWORK_PROC_COD();
                    getData();
                } else if (activityNam.equals("CoaldeclarationInfoActivity") || activityNam.equals("ShipmentActivity") || activityNam.equals("LandPortAddActivity") || activityNam.equals("SteelsUnloadingActivity")) {
                    // For these four callers an empty keyword ends the method with no request,
                    // leaving the list as it was. The search button already rejects blank ship
                    // names before reaching here.
                    url = ProjectUrl.findShip + keyword + "&shipNo=";
                    if (keyword.equals("")) {
                        return;
                    }
                    getData();
                } else if (activityNam.equals("ShipOperationActivity")) {
                    url = ProjectUrl.ShipOperationFindShip + keyword + "&shipNo=";
                    getData();
                } else if (activityNam.equals("InventoryQueryActivity") || activityNam.equals("ImportDocumentActivity") || activityNam.equals("TransPortPlanActivity") || activityNam.equals("DistributionPlanActivity") || activityNam.equals("ImportPlanActivity") || activityNam.equals("OutPlanActivity") || activityNam.equals("OutPortDocumentActivity")) {
                    if (activityNam.equals("ImportDocumentActivity")) {
                        url = ProjectUrl.findShipStock + keyword + "&shipNo=&iEId=10";
                    } else if (activityNam.equals("OutPortDocumentActivity")) {
                        url = ProjectUrl.findShipStock + keyword + "&shipNo=&iEId=01";
                    } else {
                        url = ProjectUrl.findShipStock + keyword + "&shipNo=";
                    }
                    getData();
                } else if (activityNam.equals("ShipmentDetailsActivity") || activityNam.equals("FeeSettlementActivity") || activityNam.equals("ShipStatisticsActivity")) {
                    url = ProjectUrl.findShipNam + keyword;
                    getData();
                }
                break;
            // Both ends of a class range use the same class list with no keyword. The row-tap code
            // is what tells them apart, tagging the result beginClass or endClass for
            // SinglePlanActivity.
            case "开始班次":
                url = ProjectUrl.findPlanGroupClass;
                getData();
                break;
            case "结束班次":
                url = ProjectUrl.findPlanGroupClass;
                getData();
                break;
            case "班次":
                // ShiftScheduleActivity and any other caller not named here filter classes by name
                // through classNam. The two plan callers get the full plan class list, with no
                // keyword.
                if (activityNam.equals("ShiftScheduleActivity")) {
                    url = ProjectUrl.findClassB + "&classNam=" + keyword;
                } else if (activityNam.equals("PlanOperationActivity") || activityNam.equals("SinglePlanActivity")) {
                    url = ProjectUrl.findPlanGroupClass;
                } else {
                    url = ProjectUrl.getClassId + "&classNam=" + keyword;
                }

                getData();
                break;
            // Plan group numbers depend on a work date, class and cargo type chosen on the calling
            // screen. With no extras each is sent empty; with extras but a missing key, that value
            // is sent as the text "null".
            case "计划组号":
                Bundle bundle5 = getIntent().getExtras();
                String workDte = "";
                String classId = "";
                String cargoTyp = "";
                if (bundle5 != null) {
                    workDte = (String) bundle5.getSerializable("workDte");
                    classId = (String) bundle5.getSerializable("classId");
                    cargoTyp = (String) bundle5.getSerializable("cargoTyp");

                }
                url = ProjectUrl.findWorkInformClassGroup + "&workDte=" + workDte + "&classId=" + classId + "&cargoTyp=" + cargoTyp;
                getData();
                break;
            case "计量方式":
                url = ProjectUrl.getApoundId;
                getData();
                break;
            case "计量形式":
                url = ProjectUrl.findPoundTyp + keyword;
                getData();
                break;
            case "货运计划类型":
                url = ProjectUrl.getWorkInformType + "&sysNam=" + keyword;
                getData();
                break;
            case "作业过程":
                url = ProjectUrl.getWorkInformProc + "&sysNam=" + keyword;
                getData();
                break;
            case "车队":
                url = ProjectUrl.findTruckCode + keyword;
                getData();
                break;
            case "发货人":
                url = ProjectUrl.setOwner + keyword;
                getData();
                break;
            case "仓储单位":
                url = ProjectUrl.findDeptHouse + keyword;
                getData();
                break;
            // Yard lookup with four paths by caller. ModifyYardActivity and
            // ShiftModifyYardActivity search by the typed yard name and refuse an empty one.
            // OutYardModifyActivity queries by its document item. Any other caller lists the yards
            // for the port cargo number, sequence and split given in the extras.
            case "库场":
                if (activityNam.equals("ModifyYardActivity")) {
                    url = ProjectUrl.findImDocumentsYard + "&yardLocNam=" + keyword;
                    // The URL is built before the empty check, so an empty keyword changes url but
                    // sends nothing; the toast asks the user for a yard name instead.
                    if (keyword.equals("")) {
                        ToastUtils.ToastMessage("请输入库场！");
                        return;
                    }
                    getData();
                } else if (activityNam.equals("ShiftModifyYardActivity")) {
                    // Needs extras holding "sign" and "ShiftScheduleItem". A sign of modifyBegin
                    // or begin selects the begin-side yard endpoint and any other sign the
                    // end-side one. Both carry the same plan, cargo, split and ship-cargo
                    // identifiers from the item, plus the typed yard name.
                    Bundle bundle9 = getIntent().getExtras();
                    String sign = bundle9.getString("sign");
                    ShiftScheduleItem shiftScheduleItem = (ShiftScheduleItem) bundle9.getSerializable("ShiftScheduleItem");
                    if (sign.equals("modifyBegin") || sign.equals("begin")) {
                        url = ProjectUrl.findWInformClassYard + "&workInformType=" + shiftScheduleItem.getWORK_INFORM_TYPE() + "&remoteWorkInformClassNo=" + shiftScheduleItem.getREMOTE_WORK_INFORM_CLASS_NO() + "&remoteWorkInformClassSeqN=" + shiftScheduleItem.getREMOTE_WORK_INFORM_CLASS_SEQ_N() + "&portCargoNo=" + shiftScheduleItem.getPORT_CARGO_NO() + "&portCargoSeqNo=" + shiftScheduleItem.getPORT_CARGO_SEQ_NO() + "&splitNo=" + shiftScheduleItem.getSPLIT_NO() + "&workInformClassNo=" + shiftScheduleItem.getWORK_INFORM_CLASS_NO() + "&workInformClassSeqNo=" + shiftScheduleItem.getWORK_INFORM_CLASS_SEQ_NO() + "&workInformNo=" + shiftScheduleItem.getWORK_INFORM_N0() + "&workInformSeqNo=" + shiftScheduleItem.getWORK_INFORM_SEQ_N0() +
                                "&shipCargoNo=" + shiftScheduleItem.getSHIP_CARGO_NO() + "&shipCargoSeqNo=" + shiftScheduleItem.getSHIP_CARGO_SEQ_NO() + "&yardLocNam=" + keyword;
                    } else {
                        url = ProjectUrl.findWInformClassYardEnd + "&workInformType=" + shiftScheduleItem.getWORK_INFORM_TYPE() + "&remoteWorkInformClassNo=" + shiftScheduleItem.getREMOTE_WORK_INFORM_CLASS_NO() + "&remoteWorkInformClassSeqN=" + shiftScheduleItem.getREMOTE_WORK_INFORM_CLASS_SEQ_N() + "&portCargoNo=" + shiftScheduleItem.getPORT_CARGO_NO() + "&portCargoSeqNo=" + shiftScheduleItem.getPORT_CARGO_SEQ_NO() + "&splitNo=" + shiftScheduleItem.getSPLIT_NO() + "&workInformClassNo=" + shiftScheduleItem.getWORK_INFORM_CLASS_NO() + "&workInformClassSeqNo=" + shiftScheduleItem.getWORK_INFORM_CLASS_SEQ_NO() + "&workInformNo=" + shiftScheduleItem.getWORK_INFORM_N0() + "&workInformSeqNo=" + shiftScheduleItem.getWORK_INFORM_SEQ_N0() +
                                "&shipCargoNo=" + shiftScheduleItem.getSHIP_CARGO_NO() + "&shipCargoSeqNo=" + shiftScheduleItem.getSHIP_CARGO_SEQ_NO() + "&yardLocNam=" + keyword;
                    }

                    if (keyword.equals("")) {
                        ToastUtils.ToastMessage("请输入库场！");
                        return;
                    }
                    getData();
                } else if (activityNam.equals("OutYardModifyActivity")) {
                    // OutYardModifyActivity must pass "OutDocumentItem" and "sign", which splits
                    // begin and End as for ShiftModifyYardActivity. This yard query sends no
                    // yardLocNam, so the typed keyword has no effect and there is no empty check.
                    OutDocumentItem outDocumentItem = (OutDocumentItem) getIntent().getExtras().getSerializable("OutDocumentItem");
                    String sign = getIntent().getExtras().getString("sign");
                    url = (sign.equals("modifyBegin") || sign.equals("begin") ? ProjectUrl.findWInformClassYard : ProjectUrl.findWInformClassYardEnd) + "&workInformType=" + outDocumentItem.getWORK_INFORM_TYPE() + "&remoteWorkInformClassNo=" + outDocumentItem.getREMOTE_WORK_INFORM_CLASS_NO() + "&remoteWorkInformClassSeqN=" + outDocumentItem.getREMOTE_WORK_INFORM_CLASS_SEQ_N() + "&portCargoNo=" + outDocumentItem.getPORT_CARGO_NO() + "&portCargoSeqNo=" + outDocumentItem.getPORT_CARGO_SEQ_NO() + "&splitNo=" + outDocumentItem.getSPLIT_NO() + "&workInformClassNo=" + outDocumentItem.getWORK_INFORM_CLASS_NO() + "&workInformClassSeqNo=" + outDocumentItem.getWORK_INFORM_CLASS_SEQ_NO() + "&workInformNo=" + outDocumentItem.getWORK_INFORM_NO() + "&workInformSeqNo=" + outDocumentItem.getWORK_INFORM_SEQ_N0() +
                            "&shipCargoNo=" + outDocumentItem.getSHIP_CARGO_NO() + "&shipCargoSeqNo=" + outDocumentItem.getSHIP_CARGO_SEQ_NO();
                    getData();
                } else {
                    // For other callers the three identifiers default to empty strings when there
                    // are no extras. No keyword is sent, so typing does not change this list.
                    String portCargoNo = "";
                    String portCargoSeqNo = "";
                    String splitNo = "";
                    Bundle bundle8 = getIntent().getExtras();
                    if (bundle8 != null) {
                        portCargoNo = (String) bundle8.getSerializable("portCargoNo");
                        portCargoSeqNo = (String) bundle8.getSerializable("portCargoSeqNo");
                        splitNo = (String) bundle8.getSerializable("splitNo");
                    }
                    url = ProjectUrl.findYard + "&portCargoNo=" + portCargoNo + "&portCargoSeqNo=" + portCargoSeqNo + "&splitNo=" + splitNo;
                    getData();
                }
                break;
            // Cargo-location lookup, split by caller like the yard lookup. For the three
            // yard-modify screens the location list is keyed by the yard code chosen earlier,
            // taken from the "yardLocCod" extra.
            case "货位":
                if (activityNam.equals("ModifyYardActivity")) {
                    Bundle bundle6 = getIntent().getExtras();
                    if (bundle6 != null) {
                        // keyword is overwritten with the chosen yard code, so any text typed into
                        // the search box is replaced before the URL is built, and the field keeps
                        // that code for later searches.
                        keyword = (String) bundle6.getSerializable("yardLocCod");
                    }
                    url = ProjectUrl.findImDocumentsLoc + "&yardLocCod=" + keyword;
                    getData();
                } else if (activityNam.equals("ShiftModifyYardActivity")) {
                    Bundle bundle9 = getIntent().getExtras();
                    String sign = bundle9.getString("sign");
                    // As for ModifyYardActivity, keyword becomes the yard code from the extras.
                    // sign then picks the begin-side or end-side location endpoint, with the
                    // schedule item's identifiers appended.
                    keyword = (String) bundle9.getSerializable("yardLocCod");
                    ShiftScheduleItem shiftScheduleItem = (ShiftScheduleItem) bundle9.getSerializable("ShiftScheduleItem");
                    if (sign.equals("modifyBegin") || sign.equals("begin")) {
                        url = ProjectUrl.findWInformClassLoc + "&yardLocCod=" + keyword + "&workInformType=" + shiftScheduleItem.getWORK_INFORM_TYPE() + "&remoteWorkInformClassNo=" + shiftScheduleItem.getREMOTE_WORK_INFORM_CLASS_NO() + "&remoteWorkInformClassSeqN=" + shiftScheduleItem.getREMOTE_WORK_INFORM_CLASS_SEQ_N() + "&portCargoNo=" + shiftScheduleItem.getPORT_CARGO_NO() + "&portCargoSeqNo=" + shiftScheduleItem.getPORT_CARGO_SEQ_NO() + "&splitNo=" + shiftScheduleItem.getSPLIT_NO() + "&workInformClassNo=" + shiftScheduleItem.getWORK_INFORM_CLASS_NO() + "&workInformClassSeqNo=" + shiftScheduleItem.getWORK_INFORM_CLASS_SEQ_NO() + "&workInformNo=" + shiftScheduleItem.getWORK_INFORM_N0() + "&workInformSeqNo=" + shiftScheduleItem.getWORK_INFORM_SEQ_N0()
                                + "&shipCargoNo=" + shiftScheduleItem.getSHIP_CARGO_NO() + "&shipCargoSeqNo=" + shiftScheduleItem.getSHIP_CARGO_SEQ_NO();
                    } else {
                        url = ProjectUrl.findWInformClassLocEnd + "&yardLocCod=" + keyword + "&workInformType=" + shiftScheduleItem.getWORK_INFORM_TYPE() + "&remoteWorkInformClassNo=" + shiftScheduleItem.getREMOTE_WORK_INFORM_CLASS_NO() + "&remoteWorkInformClassSeqN=" + shiftScheduleItem.getREMOTE_WORK_INFORM_CLASS_SEQ_N() + "&portCargoNo=" + shiftScheduleItem.getPORT_CARGO_NO() + "&portCargoSeqNo=" + shiftScheduleItem.getPORT_CARGO_SEQ_NO() + "&splitNo=" + shiftScheduleItem.getSPLIT_NO() + "&workInformClassNo=" + shiftScheduleItem.getWORK_INFORM_CLASS_NO() + "&workInformClassSeqNo=" + shiftScheduleItem.getWORK_INFORM_CLASS_SEQ_NO() + "&workInformNo=" + shiftScheduleItem.getWORK_INFORM_N0() + "&workInformSeqNo=" + shiftScheduleItem.getWORK_INFORM_SEQ_N0()
                                + "&shipCargoNo=" + shiftScheduleItem.getSHIP_CARGO_NO() + "&shipCargoSeqNo=" + shiftScheduleItem.getSHIP_CARGO_SEQ_NO();
                    }
                    getData();
                } else if (activityNam.equals("OutYardModifyActivity")) {
                    Bundle bundle9 = getIntent().getExtras();
                    String sign = bundle9.getString("sign");
                    // Same pattern for OutYardModifyActivity: the yard code replaces the keyword,
                    // and sign picks the endpoint, with the out-document item's identifiers
                    // appended.
                    keyword = (String) bundle9.getSerializable("yardLocCod");
                    OutDocumentItem outDocumentItem = (OutDocumentItem) bundle9.getSerializable("OutDocumentItem");
                    if (sign.equals("modifyBegin") || sign.equals("begin")) {
                        url = ProjectUrl.findWInformClassLoc + "&yardLocCod=" + keyword + "&workInformType=" + outDocumentItem.getWORK_INFORM_TYPE() + "&remoteWorkInformClassNo=" + outDocumentItem.getREMOTE_WORK_INFORM_CLASS_N0() + "&remoteWorkInformClassSeqN=" + outDocumentItem.getREMOTE_WORK_INFORM_CLASS_SEQ_N() + "&portCargoNo=" + outDocumentItem.getPORT_CARGO_NO() + "&portCargoSeqNo=" + outDocumentItem.getPORT_CARGO_SEQ_NO() + "&splitNo=" + outDocumentItem.getSPLIT_NO() + "&workInformClassNo=" + outDocumentItem.getWORK_INFORM_CLASS_NO() + "&workInformClassSeqNo=" + outDocumentItem.getWORK_INFORM_CLASS_SEQ_NO() + "&workInformNo=" + outDocumentItem.getWORK_INFORM_NO() + "&workInformSeqNo=" + outDocumentItem.getWORK_INFORM_SEQ_N0()
                                + "&shipCargoNo=" + outDocumentItem.getSHIP_CARGO_NO() + "&shipCargoSeqNo=" + outDocumentItem.getSHIP_CARGO_SEQ_NO();
                    } else {
                        url = ProjectUrl.findWInformClassLocEnd + "&yardLocCod=" + keyword + "&workInformType=" + outDocumentItem.getWORK_INFORM_TYPE() + "&remoteWorkInformClassNo=" + outDocumentItem.getREMOTE_WORK_INFORM_CLASS_N0() + "&remoteWorkInformClassSeqN=" + outDocumentItem.getREMOTE_WORK_INFORM_CLASS_SEQ_N() + "&portCargoNo=" + outDocumentItem.getPORT_CARGO_NO() + "&portCargoSeqNo=" + outDocumentItem.getPORT_CARGO_SEQ_NO() + "&splitNo=" + outDocumentItem.getSPLIT_NO() + "&workInformClassNo=" + outDocumentItem.getWORK_INFORM_CLASS_NO() + "&workInformClassSeqNo=" + outDocumentItem.getWORK_INFORM_CLASS_SEQ_NO() + "&workInformNo=" + outDocumentItem.getWORK_INFORM_NO() + "&workInformSeqNo=" + outDocumentItem.getWORK_INFORM_SEQ_N0()
                                + "&shipCargoNo=" + outDocumentItem.getSHIP_CARGO_NO() + "&shipCargoSeqNo=" + outDocumentItem.getSHIP_CARGO_SEQ_NO();
                    }
                    getData();
                } else {
                    // Other callers list the locations for the port cargo identifiers in the
                    // extras; the keyword is not sent.
                    String portCargoNo = "";
                    String portCargoSeqNo = "";
                    String splitNo = "";
                    Bundle bundle8 = getIntent().getExtras();
                    if (bundle8 != null) {
                        portCargoNo = (String) bundle8.getSerializable("portCargoNo");
                        portCargoSeqNo = (String) bundle8.getSerializable("portCargoSeqNo");
                        splitNo = (String) bundle8.getSerializable("splitNo");
                    }
                    url = ProjectUrl.findLoc + "&portCargoNo=" + portCargoNo + "&portCargoSeqNo=" + portCargoSeqNo + "&splitNo=" + splitNo;
                    getData();
                }
                break;
            // Warehouses load only for SummaryActivity, and only when its "exField3" extra equals
            // "23". In every other case no request is sent and the list stays empty. The URL is
            // built from selectDepart and a literal path, not from a named endpoint.
            case "仓库":
                String account = "";
                String exField3 = "";
                String userId = "";
                if (activityNam.equals("SummaryActivity")) {
                    Bundle bundle7 = getIntent().getExtras();
                    if (bundle7 != null) {
                        account = (String) bundle7.getSerializable("account");
                        exField3 = (String) bundle7.getSerializable("exField3");
                        userId = (String) bundle7.getSerializable("userId");
                    }
                    if (exField3.equals("23")) {
                        // 获取仓库
                        url = ProjectUrl.selectDepart + "/webresources/login/nbgcode/AccountManagement/findStoreRelation?&account=" + account + "&userId=" + userId + "&exField3=" + exField3;
                        getData();
                    }
                }
                break;
            case "包装":
                url = ProjectUrl.packing;
                getData();
                break;
            case "监控点":
                // The monitoring-point query is fixed to page 1, a page size of 20 and an empty
                // name, so the keyword has no effect and a single page is requested.
                url = ProjectUrl.findMonitoryPoint + "&pageNo=1&pageSize=20&name=";
                getData();
                break;
            case "内外贸":
                // No request: the two trade options are fixed here, each with a name and a code.
                // The list is cleared first so that a search, which also lands here, does not add
                // them twice.
                mPlanSelectList.clear();
                PlanSelect planSelect1 = new PlanSelect();
                planSelect1.setTradeNam("内贸");
                planSelect1.setTradeCod("2");
                PlanSelect planSelect2 = new PlanSelect();
                planSelect2.setTradeNam("外贸");
                planSelect2.setTradeCod("1");
                mPlanSelectList.add(planSelect1);
                mPlanSelectList.add(planSelect2);
                break;
            case "进出口":
                // Same fixed pattern for the two port directions, with codes "I" and "E".
                mPlanSelectList.clear();
                PlanSelect planSelect3 = new PlanSelect();
                planSelect3.setInOutPortNam("进口");
                planSelect3.setInOutPortCod("I");
                PlanSelect planSelect4 = new PlanSelect();
                planSelect4.setInOutPortNam("出口");
                planSelect4.setInOutPortCod("E");
                mPlanSelectList.add(planSelect3);
                mPlanSelectList.add(planSelect4);
                break;
            case "进/提货单":
                // Same fixed pattern for the two bill kinds; LiquefiedBillInfoActivity receives
                // the chosen one tagged inOutId.
                mPlanSelectList.clear();
                PlanSelect planSelect5 = new PlanSelect();
                planSelect5.setInportBillNam("进货单");
                planSelect5.setInportBillCod("2");
                PlanSelect planSelect6 = new PlanSelect();
                planSelect6.setInportBillNam("提货单");
                planSelect6.setInportBillCod("1");
                mPlanSelectList.add(planSelect5);
                mPlanSelectList.add(planSelect6);
                break;
            case "进/提货单位":
                url = ProjectUrl.findGetOwner + keyword;
                getData();
                break;
        }
    }


    /**
     * 网络请求获取数据
     */
    private void getData() {
        // Logs the full URL, keyword included, at error level before sending.
        Log.e("ssss", url);
        // Posts to the URL with only the token header, so every query value travels inside the
        // URL. The callback runs after this method has returned, so the list is not filled yet
        // when getData() comes back.
        OkHttpUtils.post().url(url).addHeader("hdTokenId", tempToken).build().execute(new
                StringCallback() {
                    // A failed request only shows the exception message in a toast; the list and
                    // the screen keep their previous rows.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.ToastMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The list is emptied before the reply code is checked. A reply whose code
                        // is not "99" therefore leaves an empty screen, with the server message
                        // shown.
                        mPlanSelectList.clear();
                        Map myMap = JsonUtil.jsonToMap(response);
                        // The reply is read as a map, and only a code of "99" counts as success;
                        // the rows then sit in obj under the key "1". Every column below is read
                        // with toString(), so each named key must be present and non-null in every
                        // row.
                        if (myMap.get("code").equals("99")) {
                            Map obj = (Map) myMap.get("obj");
                            ArrayList array = (ArrayList) obj.get("1");
                            // The parser repeats the title split of getData(String), because each
                            // endpoint names its columns differently. A title with no case here
                            // adds nothing, leaving the list empty after the clear.
                            switch (title) {
                                case "选船":

                                    // Ship rows are parsed by caller, matching the endpoint each
                                    // caller was sent to in getData(String).
                                    switch (activityNam) {
                                        case "ShipmentDetailsActivity":
                                        case "FeeSettlementActivity":
                                        case "ShipStatisticsActivity":
                                            for (int i = 0; i < array.size(); i++) {
                                                Map temMap = (Map) array.get(i);
                                                PlanSelect planSelect = new PlanSelect();
                                                planSelect.setSHIP_NAM(temMap.get("SHIP_NAM").toString());
                                                mPlanSelectList.add(planSelect);
                                            }
                                            break;
                                        // These four callers used findShip. Their rows carry both
                                        // voyages, the trade flag, the berthing time and a VOYAGE
                                        // column, which is stored as the voyage number.
                                        case "SteelsUnloadingActivity":
                                        case "CoaldeclarationInfoActivity":
                                        case "LandPortAddActivity":
                                        case "ShipmentActivity":
                                            for (int i = 0; i < array.size(); i++) {
                                                Map temMap = (Map) array.get(i);
                                                PlanSelect planSelect = new PlanSelect();
                                                planSelect.setShipNo(temMap.get("SHIP_NO").toString());
                                                planSelect.setSHIP_NAM(temMap.get("SHIP_NAM").toString());
                                                planSelect.setIN_VOYAGE(temMap.get("IN_VOYAGE").toString());
                                                planSelect.setOUT_VOYAGE(temMap.get("OUT_VOYAGE").toString());
                                                planSelect.setOUT_TRADE_ID(temMap.get("OUT_TRADE_ID").toString());
                                                planSelect.setTO_BERTH_DTE(temMap.get("TO_BERTH_DTE").toString());
                                                planSelect.setVOYAGE_NO(temMap.get("VOYAGE").toString());
                                                mPlanSelectList.add(planSelect);
                                            }
                                            break;
                                        // The stock-based callers and ShipOperationActivity share
                                        // one row shape: ship name, voyage number, berthing time
                                        // and ship number.
                                        case "ImportDocumentActivity":
                                        case "OutPortDocumentActivity":
                                        case "DistributionPlanActivity":
                                        case "ImportPlanActivity":
                                        case "TransPortPlanActivity":
                                        case "OutPlanActivity":
                                        case "ShipOperationActivity":
                                        case "InventoryQueryActivity":
                                            for (int i = 0; i < array.size(); i++) {
                                                Map temMap = (Map) array.get(i);
                                                PlanSelect planSelect = new PlanSelect();
                                                planSelect.setSHIP_NAM(temMap.get("SHIP_NAM").toString());
                                                planSelect.setVOYAGE_NO(temMap.get("VOYAGE_NO").toString());
                                                planSelect.setTO_BERTH_DTE(temMap.get("TO_BERTH_DTE").toString());
                                                planSelect.setSHIP_NO(temMap.get("SHIP_NO").toString());
                                                mPlanSelectList.add(planSelect);
                                            }
                                            break;
                                        // Rows from filterShip carry cargo-level details along
                                        // with the ship: yard plan, format, bill, port cargo
                                        // number and sequence, release flag and piece weight. The
                                        // bulk screen receives all of them in the returned row.
                                        case "BulkGroceriesaDetailsInfoActivity":
                                            for (int i = 0; i < array.size(); i++) {
                                                Map temMap = (Map) array.get(i);
                                                PlanSelect planSelect = new PlanSelect();
                                                planSelect.setSHIP_NAM(temMap.get("SHIP_NAM").toString());
                                                planSelect.setVOYAGE_NO(temMap.get("VOYAGE_NO").toString());
                                                planSelect.setYARD_PLAN_TXT(temMap.get("YARD_PLAN_TXT").toString());
                                                planSelect.setFORMAT(temMap.get("FORMAT").toString());
                                                planSelect.setBILL_NO(temMap.get("BILL_NO").toString());
                                                planSelect.setPORT_CARGO_NO(temMap.get("PORT_CARGO_NO").toString());
                                                planSelect.setPORT_CARGO_SEQ_NO(temMap.get("PORT_CARGO_SEQ_NO").toString());
                                                planSelect.setPRE_RELEASE_ID(temMap.get("PRE_RELEASE_ID").toString());
                                                planSelect.setPIECES_WGT(temMap.get("PIECES_WGT").toString());
                                                mPlanSelectList.add(planSelect);
                                            }
                                            break;
                                        // This reply comes from the date search (findBillShipLD).
                                        // It uses camelCase keys, unlike the upper-case columns of
                                        // the other ship endpoints, and carries the ship and
                                        // port-cargo numbers the caller needs.
                                        case "NumBodyDetailsActivity":
                                            for (int i = 0; i < array.size(); i++) {
                                                Map temMap = (Map) array.get(i);
                                                PlanSelect planSelect = new PlanSelect();
                                                planSelect.setVOYAGE_NO(temMap.get("voyageNo").toString());
                                                planSelect.setCARGO_COD(temMap.get("cargoCod").toString());
                                                planSelect.setBangId(temMap.get("bangId").toString());
                                                planSelect.setFORMAT(temMap.get("format").toString());
                                                planSelect.setPassWgt(temMap.get("passWgt").toString());
                                                planSelect.setCargoMark(temMap.get("cargoMark").toString());
                                                planSelect.setCLIENT_COD(temMap.get("clientCod").toString());
                                                planSelect.setSHIP_NAM(temMap.get("shipNam").toString());
                                                planSelect.setYARD_PLAN_TXT(temMap.get("yardPlanTxt").toString());
                                                planSelect.setPassNum(temMap.get("passNum").toString());
                                                planSelect.setShipNo(temMap.get("shipNo").toString());
                                                //获取各自的船舶信息
                                                planSelect.setPortCargoNo(temMap.get("portCargoNo").toString());
                                                planSelect.setPortCargoSeqNo(temMap.get("portCargoSeqNo").toString());
                                                planSelect.setShipCargoNo(temMap.get("shipCargoNo").toString());
                                                planSelect.setShipCargoSeqNo(temMap.get("shipCargoSeqNo").toString());
                                                mPlanSelectList.add(planSelect);
                                            }
                                            break;

                                    }
                                    break;
                                case "货种":
                                    for (int i = 0; i < array.size(); i++) {
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setCBOS_KIND_COD(((Map) array.get(i)).get("CBOS_KIND_COD").toString());
                                        planSelect.setCBOS_KIND_NAM(((Map) array.get(i)).get("CBOS_KIND_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                // Plan group rows carry a single value, WORK_INFORM_CLASS_GROUP,
                                // which serves as both code and label.
                                case "计划组号":
                                    for (int i = 0; i < array.size(); i++) {
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setWORK_INFORM_CLASS_GROUP(((Map) array.get(i)).get("WORK_INFORM_CLASS_GROUP").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                // ModifyYardActivity rows keep the yard-location code and name in
                                // the YARD_LOC fields. The shift and out-yard callers store the
                                // same columns in the LOC fields. Any other caller reads LOC_COD
                                // and LOC_NAM directly.
                                case "货位":

                                    // The raw reply is logged for this title only.
                                    Log.e("ddd", response);
                                    if (activityNam.equals("ModifyYardActivity")) {
                                        for (int i = 0; i < array.size(); i++) {
                                            PlanSelect planSelect = new PlanSelect();
                                            planSelect.setUSER_CODE(((Map) array.get(i)).get("USER_CODE").toString());
                                            planSelect.setYARD_LOC_COD(((Map) array.get(i)).get("YARD_LOC_COD").toString());
                                            planSelect.setYARD_LOC_NAM(((Map) array.get(i)).get("YARD_LOC_NAM").toString());
                                            mPlanSelectList.add(planSelect);
                                        }
                                    } else if (activityNam.equals("ShiftModifyYardActivity") || activityNam.equals("OutYardModifyActivity")) {
                                        for (int i = 0; i < array.size(); i++) {
                                            PlanSelect planSelect = new PlanSelect();
                                            planSelect.setLOC_COD(((Map) array.get(i)).get("YARD_LOC_COD").toString());
                                            planSelect.setLOC_NAM(((Map) array.get(i)).get("YARD_LOC_NAM").toString());
                                            planSelect.setUSER_CODE(((Map) array.get(i)).get("USER_CODE").toString());
                                            mPlanSelectList.add(planSelect);
                                        }
                                    } else {
                                        for (int i = 0; i < array.size(); i++) {
                                            PlanSelect planSelect = new PlanSelect();
                                            planSelect.setLOC_COD(((Map) array.get(i)).get("LOC_COD").toString());
                                            planSelect.setLOC_NAM(((Map) array.get(i)).get("LOC_NAM").toString());
                                            mPlanSelectList.add(planSelect);
                                        }
                                    }
                                    break;
                                case "进/提货单位":
                                    for (int i = 0; i < array.size(); i++) {
                                        Map temMap = (Map) array.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setGETOWNER_COD(temMap.get("GETOWNER_COD").toString());
                                        planSelect.setGETOWNER_NAM(temMap.get("GETOWNER_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "计量方式":
                                    for (int i = 0; i < array.size(); i++) {
                                        Map temMap = (Map) array.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setAPOUND_ID(temMap.get("APOUND_ID").toString());
                                        planSelect.setAPOUND_NAM(temMap.get("APOUND_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "货名":
                                    // SinglePlanActivity rows have no CARGO_KIND_COD, so only the
                                    // other callers read it.
                                    if (activityNam.equals("SinglePlanActivity")) {
                                        for (int i = 0; i < array.size(); i++) {
                                            Map temMap = (Map) array.get(i);
                                            PlanSelect planSelect = new PlanSelect();
                                            planSelect.setCARGO_COD(temMap.get("CARGO_COD").toString());
                                            planSelect.setCARGO_NAM(temMap.get("CARGO_NAM").toString());
                                            mPlanSelectList.add(planSelect);
                                        }
                                    } else {
                                        for (int i = 0; i < array.size(); i++) {
                                            Map temMap = (Map) array.get(i);
                                            PlanSelect planSelect = new PlanSelect();
                                            planSelect.setCARGO_COD(temMap.get("CARGO_COD").toString());
                                            planSelect.setCARGO_NAM(temMap.get("CARGO_NAM").toString());
                                            planSelect.setCARGO_KIND_COD(temMap.get("CARGO_KIND_COD").toString());
                                            mPlanSelectList.add(planSelect);
                                        }
                                    }
                                    break;
                                case "货类":
                                    for (int i = 0; i < array.size(); i++) {
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setSYS_COD(((Map) array.get(i)).get("SYS_COD").toString());
                                        planSelect.setSYS_NAM(((Map) array.get(i)).get("SYS_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "业务类别":
                                    // For SinglePlanActivity the name comes from SYS_NAM but is
                                    // stored as the business name, so the caller reads the same
                                    // field either way.
                                    if (activityNam.equals("SinglePlanActivity")) {
                                        for (int i = 0; i < array.size(); i++) {
                                            Map temMap = (Map) array.get(i);
                                            PlanSelect planSelect = new PlanSelect();
                                            planSelect.setBUSINESS_TYP(temMap.get("BUSINESS_TYP").toString());
                                            planSelect.setBUSINESS_NAM(temMap.get("SYS_NAM").toString());
                                            mPlanSelectList.add(planSelect);
                                        }
                                    } else {
                                        for (int i = 0; i < array.size(); i++) {
                                            Map temMap = (Map) array.get(i);
                                            PlanSelect planSelect = new PlanSelect();
                                            planSelect.setBUSINESS_TYP(temMap.get("BUSINESS_TYP").toString());
                                            planSelect.setBUSINESS_NAM(temMap.get("BUSINESS_NAM").toString());
                                            mPlanSelectList.add(planSelect);
                                        }
                                    }
                                    break;
                                case "仓库":
                                    // Warehouse code and name go into the SYS fields, the same
                                    // pair used by the 类型, 车牌 and 货类 lists.
                                    for (int i = 0; i < array.size(); i++) {
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setSYS_NAM(((Map) array.get(i)).get("SUBORDINATE_STORE_NAM").toString());
                                        planSelect.setSYS_COD(((Map) array.get(i)).get("SUBORDINATE_STORE_COD").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "库场":
                                    // ModifyYardActivity rows are yard locations. The shift and
                                    // out-yard callers also receive the port id and user code. Any
                                    // other caller gets only the yard code and name.
                                    if (activityNam.equals("ModifyYardActivity")) {
                                        for (int i = 0; i < array.size(); i++) {
                                            PlanSelect planSelect = new PlanSelect();
                                            planSelect.setUSER_CODE(((Map) array.get(i)).get("USER_CODE").toString());
                                            planSelect.setYARD_LOC_COD(((Map) array.get(i)).get("YARD_LOC_COD").toString());
                                            planSelect.setYARD_LOC_NAM(((Map) array.get(i)).get("YARD_LOC_NAM").toString());
                                            mPlanSelectList.add(planSelect);
                                        }
                                    } else if (activityNam.equals("ShiftModifyYardActivity") || activityNam.equals("OutYardModifyActivity")) {
                                        for (int i = 0; i < array.size(); i++) {
                                            PlanSelect planSelect = new PlanSelect();
                                            planSelect.setYARD_COD(((Map) array.get(i)).get("YARD_COD").toString());
                                            planSelect.setYARD_NAM(((Map) array.get(i)).get("YARD_NAM").toString());
                                            planSelect.setPORT_ID(((Map) array.get(i)).get("PORT_ID").toString());
                                            planSelect.setUSER_CODE(((Map) array.get(i)).get("USER_CODE").toString());
                                            mPlanSelectList.add(planSelect);
                                        }
                                    } else {
                                        for (int i = 0; i < array.size(); i++) {
                                            PlanSelect planSelect = new PlanSelect();
                                            planSelect.setYARD_COD(((Map) array.get(i)).get("YARD_COD").toString());
                                            planSelect.setYARD_NAM(((Map) array.get(i)).get("YARD_NAM").toString());
                                            mPlanSelectList.add(planSelect);
                                        }
                                    }
                                    break;
                                case "类型":
                                    for (int i = 0; i < array.size(); i++) {
                                        Map temMap = (Map) array.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setSYS_COD(temMap.get("SYS_COD").toString());
                                        planSelect.setSYS_NAM(temMap.get("SYS_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "规格":
                                    // With an empty array the server message becomes the format of
                                    // a single row, so the list is not blank. Tapping that row
                                    // returns the message text as the format.
                                    if (array.size() != 0) {
                                        for (int i = 0; i < array.size(); i++) {
                                            PlanSelect planSelect = new PlanSelect();
                                            planSelect.setFORMAT(((Map) array.get(i)).get("FORMAT").toString());
                                            mPlanSelectList.add(planSelect);
                                        }
                                    } else {
                                        // 无数据时把返回的提示作为唯一选项
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setFORMAT(myMap.get("message").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "货主":
                                    for (int i = 0; i < array.size(); i++) {
                                        Map temMap = (Map) array.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setCLIENT_COD(temMap.get("CLIENT_COD").toString());
                                        planSelect.setCLIENT_NAM(temMap.get("CLIENT_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "包装":
                                    for (int i = 0; i < array.size(); i++) {
                                        Map temMap = (Map) array.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setPKG_KIND_COD(temMap.get("PKG_KIND_COD").toString());
                                        planSelect.setC_PKG_KIND_NAM(temMap.get("C_PKG_KIND_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "发货人":
                                    for (int i = 0; i < array.size(); i++) {
                                        Map temMap = (Map) array.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setSETOWNER_COD(temMap.get("SETOWNER_COD").toString());
                                        planSelect.setSETOWNER_NAM(temMap.get("SETOWNER_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                // The three class titles share one row shape, CLASS_ID and
                                // CLASS_NAM, whichever class endpoint was called.
                                case "班次":
                                case "开始班次":
                                case "结束班次":
                                    for (int i = 0; i < array.size(); i++) {
                                        Map temMap = (Map) array.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setCLASS_ID(temMap.get("CLASS_ID").toString());
                                        planSelect.setCLASS_NAM(temMap.get("CLASS_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "车牌":
                                    for (int i = 0; i < array.size(); i++) {
                                        Map temMap = (Map) array.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setSYS_COD(temMap.get("SYS_COD").toString());
                                        planSelect.setSYS_NAM(temMap.get("SYS_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                // After the server rows, one extra row named 无 with an empty
                                // POUND_TYP is added so the user can clear the measure type. The
                                // braces keep that row's variable from clashing with the loop
                                // variables of the cases below.
                                case "计量形式": {
                                    for (int i = 0; i < array.size(); i++) {
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setPOUND_TYP(((Map) array.get(i)).get("POUND_TYP").toString());
                                        planSelect.setPOUND_NAM(((Map) array.get(i)).get("POUND_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    //设置为“无”
                                    PlanSelect planSelect = new PlanSelect();
                                    planSelect.setPOUND_NAM("无");
                                    planSelect.setPOUND_TYP("");
                                    mPlanSelectList.add(planSelect);
                                    break;
                                }
                                case "货运计划类型":
                                    for (int i = 0; i < array.size(); i++) {
                                        Map temMap = (Map) array.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setWORK_INFORM_TYPE(temMap.get("WORK_INFORM_TYPE").toString());
                                        planSelect.setWORK_INFORM_NAM(temMap.get("WORK_INFORM_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "作业过程":
                                    for (int i = 0; i < array.size(); i++) {
                                        Map temMap = (Map) array.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setWORK_PROC_COD(temMap.get("WORK_PROC_COD").toString());
                                        planSelect.setWORK_PROC_NAM(temMap.get("WORK_PROC_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "控制方式":
                                    for (int i = 0; i < array.size(); i++) {
                                        Map temMap = (Map) array.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setCONTROL_MOD(temMap.get("CONTROL_MOD").toString());
                                        planSelect.setCONTROL_MOD_NAM(temMap.get("CONTROL_MOD_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "控制类型":
                                    for (int i = 0; i < array.size(); i++) {
                                        Map temMap = (Map) array.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setCONTROL_TYP(temMap.get("CONTROL_TYP").toString());
                                        planSelect.setCONTROL_TYP_NAM(temMap.get("CONTROL_TYP_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "提货单位":
                                    for (int i = 0; i < array.size(); i++) {
                                        Map temMap = (Map) array.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setGETGARGO_COD(temMap.get("GETGARGO_COD").toString());
                                        planSelect.setGETGARGO_NAM(temMap.get("GETGARGO_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "当班司机":
                                    for (int i = 0; i < array.size(); i++) {
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setUSER_CODE(((Map) array.get(i)).get("USER_CODE").toString());
                                        planSelect.setWORKER_NAM(((Map) array.get(i)).get("WORKER_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "车队":
                                    for (int i = 0; i < array.size(); i++) {
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setTRUCK_TEAM_COD(((Map) array.get(i)).get("TRUCK_TEAM_COD").toString());
                                        planSelect.setTRUCK_TEAM(((Map) array.get(i)).get("TRUCK_TEAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "仓储单位":
                                    for (int i = 0; i < array.size(); i++) {
                                        Map temMap = (Map) array.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setDEPT_COD(temMap.get("DEPT_COD").toString());
                                        planSelect.setDEPT_NAM(temMap.get("DEPT_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "详细监控区域":
                                    for (int i = 0; i < array.size(); i++) {
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setREGION_NAME(((Map) array.get(i)).get("REGION_NAME").toString());
                                        planSelect.setREGION_PATH(((Map) array.get(i)).get("REGION_PATH").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "作业区域":
                                    for (int i = 0; i < array.size(); i++) {
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setAREA_COD(((Map) array.get(i)).get("AREA_COD").toString());
                                        planSelect.setAREA_NAM(((Map) array.get(i)).get("AREA_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "监控点":
                                    // "list" 字段本身是一段 JSON，需要再解析一次
                                    ArrayList lists = (ArrayList) ((Map) JsonUtil.jsonToMap(((Map) array.get(0)).get("list").toString()).get("1")).get("1");
                                    for (int i = 0; i < lists.size(); i++) {
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setName(((Map) lists.get(i)).get("name").toString());
                                        planSelect.setIndexCode(((Map) lists.get(i)).get("indexCode").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "监控区域":
                                    for (int i = 0; i < array.size(); i++) {
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setREGION(((Map) array.get(i)).get("REGION").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                                case "结算单位":
                                    for (int i = 0; i < array.size(); i++) {
                                        Map temMap = (Map) array.get(i);
                                        PlanSelect planSelect = new PlanSelect();
                                        planSelect.setCLIENT_COD(temMap.get("CLIENT_COD").toString());
                                        planSelect.setCLIENT_NAM(temMap.get("CLIENT_NAM").toString());
                                        mPlanSelectList.add(planSelect);
                                    }
                                    break;
                            }
                        } else {
                            // Not a success: the server message is shown, and the list was already
                            // cleared above.
                            ToastUtils.ToastMessage(myMap.get("message").toString());
                        }
                        // Runs for every reply that gets this far, success or not, so the screen
                        // shows the cleared or refilled list.
                        planSeletAdapter.notifyDataSetChanged();

                    }
                });
    }

    /**
     * Sets the search hint for the title and registers the row-tap handler. The hint switch has no
     * default, so an unknown title keeps the layout's hint. This must run after onInitView,
     * because both the search box and the adapter are used here.
     */
    @Override
    public void onInitData() {
        myApplication = (MyApplication) getApplicationContext();
        switch (title) {
            case "计划组号":
                SpannableString ss22 = new SpannableString("请输入计划组号");
                mSearchTextEdt.setHint(ss22);
                break;
            case "库场":
                SpannableString ss8 = new SpannableString("请输入库场");
                mSearchTextEdt.setHint(ss8);
                break;
            case "车牌":
                SpannableString ss13 = new SpannableString("请输入车牌");
                mSearchTextEdt.setHint(ss13);
                break;
            case "货位":
                SpannableString ss11 = new SpannableString("请输入货位");
                mSearchTextEdt.setHint(ss11);
                break;
            case "类型":
                SpannableString ss3 = new SpannableString("请输入类型");
                mSearchTextEdt.setHint(ss3);
                break;
            case "包装":
                SpannableString ss9 = new SpannableString("请输入包装");
                mSearchTextEdt.setHint(ss9);
                break;

            case "货种":
                SpannableString ss4 = new SpannableString("请输入货种");
                mSearchTextEdt.setHint(ss4);
                break;
            case "规格":
                SpannableString ss5 = new SpannableString("请输入规格");
                mSearchTextEdt.setHint(ss5);
                break;
            case "计量形式":
                SpannableString ss14 = new SpannableString("请输入计量形式");
                mSearchTextEdt.setHint(ss14);
                break;
            case "货类":
                SpannableString ss15 = new SpannableString("请输入货类");
                mSearchTextEdt.setHint(ss15);
                break;
            case "货主":
                SpannableString ss6 = new SpannableString("请输入货主");
                mSearchTextEdt.setHint(ss6);
                break;
            case "货名":
                SpannableString ss10 = new SpannableString("请输入货名");
                mSearchTextEdt.setHint(ss10);
                break;
            case "发货人":
                SpannableString ss18 = new SpannableString("请输入发货人");
                mSearchTextEdt.setHint(ss18);
                break;
            case "提货单位":
                SpannableString ss17 = new SpannableString("请输入提货单位");
                mSearchTextEdt.setHint(ss17);
                break;
            case "开始班次":
            case "结束班次":
            case "班次":
                SpannableString ss12 = new SpannableString("请输入班次");
                mSearchTextEdt.setHint(ss12);
                break;
            case "选船":
                SpannableString ss = new SpannableString("请输入船名");
                mSearchTextEdt.setHint(ss);
                break;
            case "计量方式":
                SpannableString ss7 = new SpannableString("请输入计量方式");
                mSearchTextEdt.setHint(ss7);
                break;
            case "监控区域":
                SpannableString ss21 = new SpannableString("请输入监控区域");
                mSearchTextEdt.setHint(ss21);
                break;
            case "详细监控区域":
                SpannableString ss83 = new SpannableString("请输入详细监控区域");
                mSearchTextEdt.setHint(ss83);
                break;
            case "控制方式":
                SpannableString ss25 = new SpannableString("请输入控制方式");
                mSearchTextEdt.setHint(ss25);
                break;
            case "控制类型":
                SpannableString ss24 = new SpannableString("请输入控制类型");
                mSearchTextEdt.setHint(ss24);
                break;
            case "结算单位":
                SpannableString ss14A = new SpannableString("请输入结算单位");
                mSearchTextEdt.setHint(ss14A);
                break;
            case "业务类别":
                SpannableString ss23 = new SpannableString("请输入业务类别");
                mSearchTextEdt.setHint(ss23);
                break;
            case "作业过程":
                SpannableString ss20 = new SpannableString("请输入作业过程");
                mSearchTextEdt.setHint(ss20);
                break;
            case "货运计划类型":
                SpannableString ss19 = new SpannableString("请输入货运计划类型");
                mSearchTextEdt.setHint(ss19);
                break;
            case "监控点":
                SpannableString ss26 = new SpannableString("请输入监控点");
                mSearchTextEdt.setHint(ss26);
                break;
            case "进/提货单":
                SpannableString ss31 = new SpannableString("请输入进/提货单");
                mSearchTextEdt.setHint(ss31);
                break;
            case "进/提货单位":
                SpannableString ss312 = new SpannableString("请输入进/提货单位");
                mSearchTextEdt.setHint(ss312);
                break;
            case "内外贸":
                SpannableString ss67 = new SpannableString("请输入内贸");
                mSearchTextEdt.setHint(ss67);
                break;
            case "当班司机":
                SpannableString ssCLJDSJ = new SpannableString("请输入当班司机");
                mSearchTextEdt.setHint(ssCLJDSJ);
                break;
            case "进出口":
                SpannableString ss317 = new SpannableString("请输入进出口");
                mSearchTextEdt.setHint(ss317);
                break;
            case "仓库":
                SpannableString ss16 = new SpannableString("请输入仓库");
                mSearchTextEdt.setHint(ss16);
                break;
            case "作业区域":
                SpannableString ss27 = new SpannableString("请输入作业区域");
                mSearchTextEdt.setHint(ss27);
                break;
            case "车队":
                SpannableString ss28 = new SpannableString("请输入车队");
                mSearchTextEdt.setHint(ss28);
                break;
            case "仓储单位":
                SpannableString ss29 = new SpannableString("请输入仓储单位");
                mSearchTextEdt.setHint(ss29);
                break;
        }

        // The handler decides everything from activityNam. Each listed caller gets the tapped row
        // and a type tag, and this screen then finishes. A caller not listed gets nothing on a tap
        // and the screen stays open. A title not matched inside a case still returns the row, but
        // with no "type" extra.
        planSeletAdapter.setOnCheckClickListener(new PlanSeletAdapter.OnCheckClickListener() {


            @Override
            public void onCheckClickListener(View view, int position) {

                // Most callers get result code 2. BulkGroceriesaDetailsInfoActivity and
                // CoalDeclaBodyInfoActivity get 4, AddBulkGroceriesaActivity gets 3 and
                // NumBodyDetailsActivity gets 5, so each caller must check for the code used here.
                switch (activityNam) {
                    case "CoaldeclarationInfoActivity":
                        // These Intents name no class: setResult hands the extras to whichever
                        // activity started this one for a result, and that activity reads "type"
                        // to know which field the "PlanSelect" row fills.
                        Intent intent = new Intent();
                        intent.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("选船")) {
                            intent.putExtra("type", "ship");
                        } else if (title.equals("货主")) {
                            intent.putExtra("type", "client");
                        } else if (title.equals("货名")) {
                            intent.putExtra("type", "cargo");
                        } else if (title.equals("提货单位")) {
                            intent.putExtra("type", "getCargo");
                        } else if (title.equals("内外贸")) {
                            intent.putExtra("type", "trade");
                        }
                        setResult(2, intent);
                        PlanSelectActivity.this.finish();
                        break;
                    case "BulkGroceriesaDetailsInfoActivity":
                        Intent intent23 = new Intent();
                        intent23.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("包装")) {
                            intent23.putExtra("type", "packing");
                        } else if (title.equals("选船")) {
                            intent23.putExtra("type", "selectShip");
                        } else if (title.equals("提货单位")) {
                            intent23.putExtra("type", "getCargo");
                        } else if (title.equals("发货人")) {
                            intent23.putExtra("type", "setOwner");
                        }
                        setResult(4, intent23);
                        PlanSelectActivity.this.finish();
                        break;
                    case "DistributionPlanActivity":
                        Intent intent2 = new Intent();
                        intent2.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("选船")) {
                            intent2.putExtra("type", "ship");
                        }
                        setResult(2, intent2);
                        PlanSelectActivity.this.finish();
                        break;
                    case "OutPortDocumentActivity":
                        Intent intent2a = new Intent();
                        intent2a.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("选船")) {
                            intent2a.putExtra("type", "ship");
                        } else if (title.equals("货主")) {
                            intent2a.putExtra("type", "client");
                        }
                        setResult(2, intent2a);
                        PlanSelectActivity.this.finish();
                        break;
                    case "ImportDocumentActivity":
                        Intent intentXxxe = new Intent();
                        intentXxxe.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("选船")) {
                            intentXxxe.putExtra("type", "ship");
                        } else if (title.equals("货主")) {
                            intentXxxe.putExtra("type", "client");
                        }
                        setResult(2, intentXxxe);
                        PlanSelectActivity.this.finish();
                        break;
                    case "ShipOperationActivity":
                        Intent intent2aa = new Intent();
                        intent2aa.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("选船")) {
                            intent2aa.putExtra("type", "ship");
                        }
                        setResult(2, intent2aa);
                        PlanSelectActivity.this.finish();
                        break;
                    case "OutYardModifyActivity":
                        Intent intent2aa1 = new Intent();
                        intent2aa1.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("库场")) {
                            intent2aa1.putExtra("type", "yard");
                        } else if (title.equals("货位")) {
                            intent2aa1.putExtra("type", "loc");
                        }
                        setResult(2, intent2aa1);
                        PlanSelectActivity.this.finish();
                        break;
                    // PlanAcceptanceActivity and VehicleOperationActivity receive the cargo-kind
                    // row tagged goods.
                    case "PlanAcceptanceActivity":
                        Intent intent2b = new Intent();
                        intent2b.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("货种")) {
                            intent2b.putExtra("type", "goods");
                        }
                        setResult(2, intent2b);
                        PlanSelectActivity.this.finish();
                        break;
                    case "DailyInventoryActivity":
                        Intent intent2c = new Intent();
                        intent2c.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("货名")) {
                            intent2c.putExtra("type", "cargo");
                        } else if (title.equals("货主")) {
                            intent2c.putExtra("type", "client");
                        }
                        setResult(2, intent2c);
                        PlanSelectActivity.this.finish();
                        break;
                    case "ImportPlanActivity":
                        Intent intent2e = new Intent();
                        intent2e.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("选船")) {
                            intent2e.putExtra("type", "ship");
                        }
                        setResult(2, intent2e);
                        PlanSelectActivity.this.finish();
                        break;
                    case "CoalDeclaBodyInfoActivity":
                        Intent intent3 = new Intent();
                        intent3.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("包装")) {
                            intent3.putExtra("type", "packing");
                        }
                        setResult(4, intent3);
                        PlanSelectActivity.this.finish();
                        break;
                    case "ShipmentActivity":
                        Intent intent3b = new Intent();
                        intent3b.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("选船")) {
                            intent3b.putExtra("type", "ship");
                        }
                        setResult(2, intent3b);
                        PlanSelectActivity.this.finish();
                        break;
                    case "ShipmentDetailsActivity":
                        Intent intent3b1 = new Intent();
                        intent3b1.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("选船")) {
                            intent3b1.putExtra("type", "ship");
                        } else if (title.equals("货主")) {
                            intent3b1.putExtra("type", "client");
                        }

                        setResult(2, intent3b1);
                        PlanSelectActivity.this.finish();
                        break;
                    case "ModifyYardActivity":
                        Intent intent3c = new Intent();
                        intent3c.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("库场")) {
                            intent3c.putExtra("type", "yard");
                        } else if (title.equals("货位")) {
                            intent3c.putExtra("type", "loc");
                        }
                        setResult(2, intent3c);
                        PlanSelectActivity.this.finish();
                        break;
                    case "OutPlanActivity":
                        Intent intent3c2 = new Intent();
                        intent3c2.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("选船")) {
                            intent3c2.putExtra("type", "ship");
                        }
                        setResult(2, intent3c2);
                        PlanSelectActivity.this.finish();
                        break;
                    case "CargoRightActivity":
                        Intent intent4 = new Intent();
                        intent4.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("库场")) {
                            intent4.putExtra("type", "yard");
                        } else if (title.equals("货主")) {
                            intent4.putExtra("type", "client");
                        } else if (title.equals("货位")) {
                            // CargoRightActivity is the one caller whose location tag is
                            // cargoLocation; the yard-modify callers use loc.
                            intent4.putExtra("type", "cargoLocation");
                        }
                        setResult(2, intent4);
                        PlanSelectActivity.this.finish();
                        break;
                    case "BulkGroceriesaPlanInfoActivity":
                        Intent intent6 = new Intent();
                        intent6.putExtra("PlanSelect", mPlanSelectList.get(position));
                        // BulkGroceriesaPlanInfoActivity and AddBulkGroceriesaActivity use the
                        // same nine tags, but AddBulkGroceriesaActivity gets result code 3 instead
                        // of 2.
                        if (title.equals("班次")) {
                            intent6.putExtra("type", "class");
                        } else if (title.equals("货运计划类型")) {
                            intent6.putExtra("type", "work_inform");
                        } else if (title.equals("业务类别")) {
                            intent6.putExtra("type", "business");
                        } else if (title.equals("控制类型")) {
                            intent6.putExtra("type", "control_type");
                        } else if (title.equals("控制方式")) {
                            intent6.putExtra("type", "control_mod");
                        } else if (title.equals("计量方式")) {
                            intent6.putExtra("type", "apound");
                        } else if (title.equals("作业过程")) {
                            intent6.putExtra("type", "proc");
                        } else if (title.equals("货主")) {
                            intent6.putExtra("type", "client");
                        } else if (title.equals("货名")) {
                            intent6.putExtra("type", "cargo");
                        }
                        setResult(2, intent6);
                        PlanSelectActivity.this.finish();
                        break;
                    case "ShipStatisticsActivity":
                        Intent intent7 = new Intent();
                        intent7.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("货名")) {
                            intent7.putExtra("type", "cargo");
                        } else if (title.equals("货主")) {
                            intent7.putExtra("type", "client");
                        } else if (title.equals("选船")) {
                            intent7.putExtra("type", "ship");
                        }
                        setResult(2, intent7);
                        PlanSelectActivity.this.finish();
                        break;
                    case "AddBulkGroceriesaActivity":
                        Intent intent8 = new Intent();
                        intent8.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("班次")) {
                            intent8.putExtra("type", "class");
                        } else if (title.equals("货运计划类型")) {
                            intent8.putExtra("type", "work_inform");
                        } else if (title.equals("业务类别")) {
                            intent8.putExtra("type", "business");
                        } else if (title.equals("控制类型")) {
                            intent8.putExtra("type", "control_type");
                        } else if (title.equals("控制方式")) {
                            intent8.putExtra("type", "control_mod");
                        } else if (title.equals("计量方式")) {
                            intent8.putExtra("type", "apound");
                        } else if (title.equals("作业过程")) {
                            intent8.putExtra("type", "proc");
                        } else if (title.equals("货主")) {
                            intent8.putExtra("type", "client");
                        } else if (title.equals("货名")) {
                            intent8.putExtra("type", "cargo");
                        }
                        setResult(3, intent8);
                        PlanSelectActivity.this.finish();
                        break;
                    case "MarketPortInfoActivity":
                        Intent intentShangQingKou = new Intent();
                        intentShangQingKou.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("内外贸")) {
                            intentShangQingKou.putExtra("type", "trade");
                        } else if (title.equals("货名")) {
                            intentShangQingKou.putExtra("type", "cargo");
                        } else if (title.equals("仓储单位")) {
                            intentShangQingKou.putExtra("type", "dept");
                        } else if (title.equals("货主")) {
                            intentShangQingKou.putExtra("type", "client");
                        }
                        setResult(2, intentShangQingKou);
                        PlanSelectActivity.this.finish();
                        break;
                    case "ShipPlanActivity":
                        Intent intent9 = new Intent();
                        intent9.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("作业区域")) {
                            intent9.putExtra("type", "workArea");
                        }

                        setResult(2, intent9);
                        PlanSelectActivity.this.finish();
                        break;
                    case "LiquefiedBillInfoActivity":
                        Intent intent10 = new Intent();
                        intent10.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("车牌")) {
                            intent10.putExtra("type", "truckNo");
                        } else if (title.equals("货名")) {
                            intent10.putExtra("type", "cargo");
                        } else if (title.equals("仓储单位")) {
                            intent10.putExtra("type", "dept");
                        } else if (title.equals("进/提货单位")) {
                            intent10.putExtra("type", "getOwner");
                        } else if (title.equals("进/提货单")) {
                            intent10.putExtra("type", "inOutId");
                        }
                        setResult(2, intent10);
                        PlanSelectActivity.this.finish();
                        break;
                    case "PlanOperationActivity":
                        Intent intent11 = new Intent();
                        intent11.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("班次")) {
                            intent11.putExtra("type", "class");
                        } else if (title.equals("货类")) {
                            // For PlanOperationActivity the cargo-class row (货类) is tagged cargo,
                            // the same tag other callers use for cargo names, so this caller must
                            // read the SYS fields for it.
                            intent11.putExtra("type", "cargo");
                        } else if (title.equals("计划组号")) {
                            intent11.putExtra("type", "plan_num");
                        }

                        setResult(2, intent11);
                        PlanSelectActivity.this.finish();
                        break;
                    case "FeeSettlementActivity":
                        Intent intent12 = new Intent();
                        intent12.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("结算单位")) {
                            intent12.putExtra("type", "charge_unit");
                        }
                        setResult(2, intent12);
                        PlanSelectActivity.this.finish();
                        break;
                    case "SummaryActivity":
                        Intent intent12a = new Intent();
                        intent12a.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("货名")) {
                            intent12a.putExtra("type", "cargo");
                        } else if (title.equals("仓库")) {
                            intent12a.putExtra("type", "house");
                        }
                        setResult(2, intent12a);
                        PlanSelectActivity.this.finish();
                        break;
                    case "ShiftModifyYardActivity":
                        Intent intent14 = new Intent();
                        intent14.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("库场")) {
                            intent14.putExtra("type", "yard");
                        } else if (title.equals("货位")) {
                            intent14.putExtra("type", "loc");
                        }
                        setResult(2, intent14);
                        PlanSelectActivity.this.finish();
                        break;
                    case "TransPortPlanActivity":
                        Intent intent15 = new Intent();
                        intent15.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("选船")) {
                            intent15.putExtra("type", "ship");
                        } else if (title.equals("货主")) {
                            intent15.putExtra("type", "client");
                        }
                        setResult(2, intent15);
                        PlanSelectActivity.this.finish();
                        break;
                    case "VideoListActivity":
                        Intent intent17 = new Intent();
                        intent17.putExtra("PlanSelect", mPlanSelectList.get(position));
                        // The area row carries only REGION, and the detailed one REGION_NAME and
                        // REGION_PATH; the caller tells them apart by the type tag.
                        if (title.equals("监控区域")) {
                            intent17.putExtra("type", "video_area");
                        } else if (title.equals("详细监控区域")) {
                            intent17.putExtra("type", "detail_video_area");
                        }
                        setResult(2, intent17);
                        PlanSelectActivity.this.finish();
                        break;
                    case "SelectCarActivity":
                        Intent intent18 = new Intent();
                        intent18.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("车队")) {
                            intent18.putExtra("type", "truck");
                        } else if (title.equals("当班司机")) {
                            intent18.putExtra("type", "driver");
                        }
                        setResult(2, intent18);
                        PlanSelectActivity.this.finish();
                        break;
                    case "SinglePlanActivity":
                        Intent intent21 = new Intent();
                        intent21.putExtra("PlanSelect", mPlanSelectList.get(position));
                        // Start and end class come from the same list and differ only in the tag.
                        if (title.equals("开始班次")) {
                            intent21.putExtra("type", "beginClass");
                        } else if (title.equals("结束班次")) {
                            intent21.putExtra("type", "endClass");
                        } else if (title.equals("货名")) {
                            intent21.putExtra("type", "cargo");
                        } else if (title.equals("业务类别")) {
                            intent21.putExtra("type", "business");
                        }
                        setResult(2, intent21);
                        PlanSelectActivity.this.finish();
                        break;
                    case "InventoryQueryActivity":
                        Intent intent23a = new Intent();
                        intent23a.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("选船")) {
                            intent23a.putExtra("type", "ship");
                        } else if (title.equals("货名")) {
                            intent23a.putExtra("type", "cargo");
                        } else if (title.equals("货主")) {
                            intent23a.putExtra("type", "client");
                        }
                        setResult(2, intent23a);
                        PlanSelectActivity.this.finish();
                        break;
                    case "SteelsUnloadingActivity":
                        Intent intent23b = new Intent();
                        intent23b.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("选船")) {
                            intent23b.putExtra("type", "ship");
                        }
                        setResult(2, intent23b);
                        PlanSelectActivity.this.finish();
                        break;
                    case "ShiftScheduleActivity":
                        Intent intent25 = new Intent();
                        intent25.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("班次")) {
                            intent25.putExtra("type", "class");
                        }
                        setResult(2, intent25);
                        PlanSelectActivity.this.finish();
                        break;
                    case "NumBodyDetailsActivity":
                        Intent intent25a1 = new Intent();
                        intent25a1.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("选船")) {
                            intent25a1.putExtra("type", "ship");
                        }
                        setResult(5, intent25a1);
                        PlanSelectActivity.this.finish();
                        break;
                    case "NumGroceriesaInfoActivity":
                        Intent intent25a = new Intent();
                        intent25a.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("货名")) {
                            intent25a.putExtra("type", "cargo");
                        } else if (title.equals("货主")) {
                            intent25a.putExtra("type", "client");
                        } else if (title.equals("控制类型")) {
                            intent25a.putExtra("type", "control_type");
                        } else if (title.equals("业务类别")) {
                            intent25a.putExtra("type", "business");
                        } else if (title.equals("作业过程")) {
                            intent25a.putExtra("type", "proc");
                        } else if (title.equals("提货单位")) {
                            intent25a.putExtra("type", "getCargo");
                        } else if (title.equals("类型")) {
                            // NumGroceriesaInfoActivity is the one caller that receives the 类型
                            // list, tagged getType.
                            intent25a.putExtra("type", "getType");
                        }

                        setResult(2, intent25a);
                        PlanSelectActivity.this.finish();
                        break;
                    case "VehicleOperationActivity":
                        Intent intent30 = new Intent();
                        intent30.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("货种")) {
                            intent30.putExtra("type", "goods");
                        }
                        setResult(2, intent30);
                        PlanSelectActivity.this.finish();
                        break;
                    case "CoalAchieveActivity":
                        Intent intentCBSQK = new Intent();
                        intentCBSQK.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("货名")) {
                            intentCBSQK.putExtra("type", "cargo");
                        } else if (title.equals("货主")) {
                            intentCBSQK.putExtra("type", "client");
                        }
                        setResult(2, intentCBSQK);
                        PlanSelectActivity.this.finish();
                        break;
                    case "ShiftScheduleDetailsActivity":
                        Intent intentXxx = new Intent();
                        intentXxx.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("计量形式")) {
                            intentXxx.putExtra("type", "measure_type");
                        }
                        setResult(2, intentXxx);
                        PlanSelectActivity.this.finish();
                        break;
                    case "ImportPlanDetailsActivity":
                        Intent intent31 = new Intent();
                        intent31.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("仓储单位")) {
                            intent31.putExtra("type", "dept");
                        }
                        setResult(2, intent31);
                        PlanSelectActivity.this.finish();
                        break;
                    case "CoalOperationActivity":
                        Intent intent37 = new Intent();
                        intent37.putExtra("PlanSelect", mPlanSelectList.get(position));
                        if (title.equals("货名")) {
                            intent37.putExtra("type", "cargo");
                        } else if (title.equals("货主")) {
                            intent37.putExtra("type", "client");
                        }
                        setResult(2, intent37);
                        PlanSelectActivity.this.finish();
                        break;
                }
            }
        });

    }

    /**
     * One listener serves four buttons, dispatched on view id: the keyword search, the date-range
     * search and the two date pickers.
     */
    View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_search:
                    // Ship and yard searches refuse a blank name before anything is sent. Other
                    // titles search with whatever is typed, including nothing.
                    if (title.equals("选船")) {
                        if (TextUtils.isEmpty(mSearchTextEdt.getText().toString().trim())) {
                            ToastUtils.ToastMessage("船名不能为空");
                            return;
                        } else {
                            // The length check counts the untrimmed text. A single character is
                            // rejected, but one character with a leading space passes both this
                            // check and the blank check.
                            if (mSearchTextEdt.getText().length() < 2) {
                                ToastUtils.ToastMessage("船名长度不能小于两位");
                                return;
                            }
                        }

                    } else if (title.equals("库场")) {
                        if (TextUtils.isEmpty(mSearchTextEdt.getText().toString().trim())) {
                            ToastUtils.ToastMessage("库场不能为空");
                            return;
                        }
                    }
                    // The untrimmed text becomes the shared keyword, and the same builder used at
                    // start-up runs again with it.
                    keyword = mSearchTextEdt.getText().toString();
                    getData(title);
                    break;
                case R.id.btn_search2:
                    // Fixed cargo and client codes are sent with the chosen date range; only the
                    // two dates come from the screen. The reply is parsed under the current title,
                    // which for NumBodyDetailsActivity with 选船 is the camelCase ship branch.
                    String cargoCod = "0414001";
                    String clientCod = "2011003833";
                    // The dates are sent exactly as shown on the buttons, in the year-month-day
                    // form that formatDate produces.
                    url = ProjectUrl.findBillShipLD + "&cargoCod=" + cargoCod + "&clientCod=" + clientCod + "&begTim=" + mBeginTimeBtn.getText().toString() + "&endTim=" + mEndTimeBtn.getText().toString();
                    getData();
                    break;
                // Each date button passes a tag, so the shared picker knows which button to
                // update.
                case R.id.btn_begin_time:
                    showDatePickDlg("begin");
                    break;
                case R.id.btn_end_time:
                    showDatePickDlg("end");
                    break;
            }
        }
    };

    /**
     * 选择年月日日期
     */
    public void showDatePickDlg(final String timeTag) {
        // Opens a date picker that starts on today and allows dates from the parsed lower bound up
        // to now. The chosen date is written, zero-padded, onto the begin button for the tag
        // "begin" and onto the end button for any other tag.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.dialog_date, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (timeTag.equals("begin")) {
                    // The picker's month counts from 0, hence the +1 before formatting.
                    mBeginTimeBtn.setText(formatDate(year, month + 1, dayOfMonth));
                } else {
                    mEndTimeBtn.setText(formatDate(year, month + 1, dayOfMonth));
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = datePickerDialog.getDatePicker();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // If parsing fails, the lower bound stays 0, the start of epoch time, and the picker still
        // opens.
        long minDate = 0;
        try {
            minDate = simpleDateFormat.parse("1900-01-01").getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The upper bound is the current moment, so future dates cannot be picked.
        datePicker.setMaxDate(new Date().getTime());
        datePicker.setMinDate(minDate);
        datePickerDialog.show();
    }


    /**
     * 格式化日期
     */
    private String formatDate(int year, int month, int day) {
        // Pads month and day to two digits using the default locale: a month of 3 and a day of 9
        // come out as "03-09" after the year and a dash. The year is not padded.
        return year + "-" + String.format(Locale.getDefault(), "%02d-%02d", month, day);
    }
}
