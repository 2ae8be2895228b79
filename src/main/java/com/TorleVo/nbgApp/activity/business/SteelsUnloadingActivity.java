/*
 * Shows a list of steel unloading records fetched from the server, filtered by a begin date, an
 * end date, an optional ship and an optional checkbox flag. onInitView binds the adapter to
 * mSteelsUnloadingList, and onInitData fills the two date buttons with today and the day seven
 * days earlier. Each onResume runs getData, which reads the date buttons' text, shipNo and cbCod
 * into the request URL. The ship comes back from a picker screen through onActivityResult, and
 * tapping a row opens the detail screen with that row's item.
 */
package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.manage.PlanSelectActivity;
import com.TorleVo.nbgApp.activity.query.SteelsUnloadingItem;
import com.TorleVo.nbgApp.adapter.queryAdapter.SteelsUnloadingAdapter;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.TorleVo.nbgApp.utils.dateUtil.CustomDatePicker;
import com.TorleVo.nbgApp.utils.dateUtil.TimeUtil;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SteelsUnloadingActivity extends BaseTitleActivity {

    private Button mShipNamBtn;//船名
    private Button mSearchBtn;//查询
    private Button mBeginTimeBtn;//开始时间
    private Button mEndTimeBtn;//结束时间
    private RecyclerView recyclerView;//列表
    private SteelsUnloadingAdapter steelsUnloadingAdapter;//列表适配器
    /**
     * The adapter holds this same list object, so getData clears and refills it in place and then
     * calls notifyDataSetChanged; assigning a new list here would leave the adapter showing the
     * old one.
     */
    private List<SteelsUnloadingItem> mSteelsUnloadingList = new ArrayList<>();
    private TextView mDeleteShipTv;
    private PlanSelect planSelect;
    /**
     * Empty means no ship is chosen, and the request then carries an empty shipNo value; it is set
     * from the picker result and reset by the delete text.
     */
    private String shipNo = "";
    private CheckBox mSelectCb;
    /**
     * Becomes "0" when the checkbox is ticked at the moment search is pressed, otherwise empty; it
     * is sent as swQr, and onResume reuses whatever the last search stored.
     */
    private String cbCod = "";
    private CustomDatePicker customDatePicker;
    /**
     * Set once in onInitData and used by the date picker as its second time argument and its
     * initial shown time.
     */
    private String currentTime;


    @Override
    public void onInitView() {
        mShipNamBtn = findViewById(R.id.btn_ship_nam);
        mShipNamBtn.setOnClickListener(mOnclickListener);
        mDeleteShipTv = findViewById(R.id.tv_delete_ship);
        mDeleteShipTv.setOnClickListener(mOnclickListener);
        mSearchBtn = findViewById(R.id.btn_search);
        mSearchBtn.setOnClickListener(mOnclickListener);
        mBeginTimeBtn = findViewById(R.id.btn_begin_time);
        mBeginTimeBtn.setOnClickListener(mOnclickListener);
        mEndTimeBtn = findViewById(R.id.btn_end_time);
        mEndTimeBtn.setOnClickListener(mOnclickListener);
        mSelectCb = findViewById(R.id.cb_select);

        //列表滚动页面组件初始化
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //创建适配器，传入需要展示的数据
        steelsUnloadingAdapter = new SteelsUnloadingAdapter(this, mSteelsUnloadingList);
        //设置管理器
        recyclerView.setLayoutManager(layoutManager);
        //设置适配器
        recyclerView.setAdapter(steelsUnloadingAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here also runs when the detail screen finishes after a confirm or reverse, so
        // the list reflects the updated record.
        getData();
    }

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_steels_unloading;
    }

    @Override
    public int onGetTitleId() {
        return R.string.steels_unloading;
    }

    @Override
    public void onInitData() {

        currentTime = TimeUtil.dateToStringNoS(new Date()); //获取当前时间

        String endTime = currentTime; //给结束时间赋值为当前时间
        // Keeps only the first ten characters, the date part, because the button text is sent
        // as-is as endTim.
        mEndTimeBtn.setText(endTime.substring(0, 10));

        //给开始时间赋值为当前时间之前的7天
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Calendar carries across month and year borders, so on the 3rd of a month, subtracting 7
        // lands on a day in the previous month.
        c.add(Calendar.DAY_OF_MONTH, -7);
        String beginTime = formatter.format(c.getTime());

        mBeginTimeBtn.setText(beginTime.substring(0, 10));

        // The position indexes mSteelsUnloadingList, the same list the adapter draws, and the item
        // is passed as a serializable extra under the key the detail screen reads.
        steelsUnloadingAdapter.setOnCheckClickListener(new SteelsUnloadingAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                Intent intent = new Intent(SteelsUnloadingActivity.this, SteelsUnloadingInfoActivity.class);
                intent.putExtra("SteelsUnloadingItem", mSteelsUnloadingList.get(position));
                startActivity(intent);
            }
        });

    }

    View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_search:
                    // The checkbox is read only here, so ticking it has no effect until search is
                    // pressed.
                    if (mSelectCb.isChecked()) {
                        cbCod = "0";
                    } else {
                        cbCod = "";
                    }
                    getData();
                    break;
                case R.id.btn_begin_time:
                    showDatePickDlg("beginTim");
                    break;
                case R.id.btn_end_time:
                    showDatePickDlg("endTim");
                    break;
                case R.id.btn_ship_nam:
                    Intent intent = new Intent(SteelsUnloadingActivity.this, PlanSelectActivity.class);
                    intent.putExtra("title", "选船");
                    intent.putExtra("activity", "SteelsUnloadingActivity");
                    // The result is matched in onActivityResult by resultCode 2, not by this
                    // request code.
                    startActivityForResult(intent, 2);
                    break;
                case R.id.tv_delete_ship:
                    // Clearing the ship does not refetch; the list changes only on the next search
                    // or resume.
                    mShipNamBtn.setText("");
                    shipNo = "";
                    break;
            }
        }
    };

    /**
     * Shows a wait dialog, then POSTs with the stored hdTokenId header and the filters
     * concatenated onto the URL; both callbacks dismiss the dialog.
     */
    private void getData() {
        //加载列表

        WaitDialog.show(this, "正在加载...");

        String token = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        OkHttpUtils.post()
                .addHeader("hdTokenId", token)
                .url(ProjectUrl.SteelUnloadDetails + "&begTim=" + mBeginTimeBtn.getText() + "&endTim=" + mEndTimeBtn.getText().toString() + "&shipNo=" + shipNo + "&swQr=" + cbCod)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error only the dialog is closed, so the list keeps its
                        // previous rows.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        //1.解析数据
                        mSteelsUnloadingList.clear();
                        // The list was already cleared above, so whatever the response code, the
                        // old rows are gone before parsing. Code "99" means success, and the rows
                        // sit under obj and then the key "1".
                        Map resultMap = JsonUtil.jsonToMap(response);
                        if (resultMap.get("code").equals("99")){
                            Map objMap = (Map) resultMap.get("obj");
                            ArrayList list = (ArrayList) objMap.get("1");
                            for (int i = 0; i < list.size(); i++) {

                                SteelsUnloadingItem steelsUnloadingItem = new SteelsUnloadingItem();
                                // Each field is read with String.valueOf, so a missing key reads
                                // as "null", as a JSON null does.
                                steelsUnloadingItem.setSHIP_NAM(String.valueOf(((Map) list.get(i)).get("SHIP_NAM")));
                                steelsUnloadingItem.setVOYAGE_NO(String.valueOf(((Map) list.get(i)).get("VOYAGE_NO")));
                                steelsUnloadingItem.setCLIENT_NAM(String.valueOf(((Map) list.get(i)).get("CLIENT_NAM")));
                                steelsUnloadingItem.setCARGO_NAM(String.valueOf(((Map) list.get(i)).get("CARGO_NAM")));
                                steelsUnloadingItem.setSHIP_CARGO_NO(String.valueOf(((Map) list.get(i)).get("SHIP_CARGO_NO")));
                                steelsUnloadingItem.setPIECES_NUM(String.valueOf(((Map) list.get(i)).get("PIECES_NUM")));
                                steelsUnloadingItem.setWEIGHT_WGT(String.valueOf(((Map) list.get(i)).get("WEIGHT_WGT")));
                                steelsUnloadingItem.setSW_QR(String.valueOf(((Map) list.get(i)).get("SW_QR")));
                                steelsUnloadingItem.setSC_NUM(String.valueOf(((Map) list.get(i)).get("SC_NUM")));
                                steelsUnloadingItem.setSC_WGT(String.valueOf(((Map) list.get(i)).get("SC_WGT")));
                                steelsUnloadingItem.setSUM_PIECES_NUM(String.valueOf(((Map) list.get(i)).get("SUM_PIECES_NUM")));
                                steelsUnloadingItem.setSUM_WEIGHT_WGT(String.valueOf(((Map) list.get(i)).get("SUM_WEIGHT_WGT")));
                                steelsUnloadingItem.setCARGO_MARK(String.valueOf(((Map) list.get(i)).get("CARGO_MARK")));
                                steelsUnloadingItem.setWORK_INFORM_CLASS_NO(String.valueOf(((Map) list.get(i)).get("WORK_INFORM_CLASS_NO")));
                                steelsUnloadingItem.setBZ_1(String.valueOf(((Map) list.get(i)).get("BZ_1")));
                                mSteelsUnloadingList.add(steelsUnloadingItem);
                            }
                        } else {
                            // On any other code the server message is shown, and the list stays
                            // empty because it was cleared before this check.
                            ToastUtils.ToastMessage(resultMap.get("message").toString());
                        }

                        //2.刷新数据
                        steelsUnloadingAdapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                    }
                });
    }


    /**
     * 时间选择器
     *
     * @param TimeTag 时间标记（开始时间或结束时间）
     */
    public void showDatePickDlg(String TimeTag) {

        // Passed to the picker both as its second time argument and to show(); the first argument
        // is fixed at the start of 2000.
        String startTime = currentTime;

        customDatePicker = new CustomDatePicker(SteelsUnloadingActivity.this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Keeps the first ten characters of the picked time and writes them to the button
                // chosen by TimeTag; any tag other than "beginTim" updates the end button. No
                // refetch happens until search.
                String selectedDate = time.substring(0, 10);
                Toast.makeText(SteelsUnloadingActivity.this, selectedDate, Toast.LENGTH_SHORT).show();
                if (TimeTag.equals("beginTim")) {
                    mBeginTimeBtn.setText(selectedDate);
                } else {
                    mEndTimeBtn.setText(selectedDate);
                }
            }
        }, "2000-01-01 00:00", startTime); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
        customDatePicker.show(startTime);
        // Passes the chosen button's current date to setSelectedTime after show(), so the picker
        // starts from that field's value rather than from currentTime.
        if (TimeTag.equals("beginTim")) {
            customDatePicker.setSelectedTime(mBeginTimeBtn.getText().toString());
        } else {
            customDatePicker.setSelectedTime(mEndTimeBtn.getText().toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 2 is handled. Of the results, only those whose type is "ship" change the
        // ship name and shipNo.
        if (resultCode == 2) {
            String type = (String) data.getSerializableExtra("type");
            planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");
            if (type.equals("ship")) {
                mShipNamBtn.setText(planSelect.getSHIP_NAM());
                shipNo = planSelect.getShipNo();
            }
        }
    }
}
