/*
 * Adds one ledger upload record. The user picks a ledger classification and then a ledger in it,
 * both through LedgerSelectActivity, and may change the upload time with a date picker. Picks come
 * back through onActivityResult, which stores the chosen codes in sysCod and ledgerSysCod. save()
 * posts these codes, with the user name and the times set in onInitData, as JSON to the server.
 * The classification has to be picked before the ledger, because the ledger picker is given
 * sysCod. On a reply code of "1" the screen closes; any other reply shows a failure toast.
 */
package com.TorleVo.nbgApp.activity.jobManage;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.manage.LedgerSelectActivity;
import com.TorleVo.nbgApp.bean.CommonUtil;
import com.TorleVo.nbgApp.bean.QueryParamer;
import com.TorleVo.nbgApp.bean.manage.LedgerUploadBean;
import com.TorleVo.nbgApp.bean.query.Department;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.TorleVo.nbgApp.utils.dateUtil.CustomDatePicker;
import com.TorleVo.nbgApp.utils.dateUtil.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kongzue.dialog.v3.WaitDialog;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AddLedgerUploadActivity extends BaseTitleActivity {


    private TextView mLedgerClassificationTv;
    private RelativeLayout mLedgerClassificationRv;
    private RelativeLayout mLedgerRv;
    private TextView mLedgerTv;
    private Button mSaveBtn;
    private TextView mUpTimeEdt;
    private RelativeLayout mUpTimeRv;
    private TextView mMarkTxtEdt;
    private RelativeLayout mDateRv;
    private TextView mDateTv;
    /**
     * Built again each time showDatePickDlg runs, so it holds only the most recently opened
     * picker.
     */
    private CustomDatePicker customDatePicker;
    private String tempToken;
    /**
     * The last item returned by LedgerSelectActivity, whichever of the two pickers sent it.
     */
    private Department department;
    private String sysCod;
    /**
     * Code of the chosen classification; it is passed to the ledger picker to narrow its list and
     * sent as the unit value on save. It is null until a classification is picked.
     */
    private String account;
    private String userName;
    /**
     * Set once when the screen starts. save() appends ":00" to it, so it is kept to minutes
     * without seconds, matching the picker's yyyy-MM-dd HH:mm format.
     */
    private String currentTime;
    /**
     * Code of the chosen ledger, sent as the output value on save; it is null until a ledger is
     * picked.
     */
    private String ledgerSysCod;


    @Override
    public int onGetLayoutId() {
        return R.layout.activity_add_ledger_upload;
    }

    @Override
    public int onGetTitleId() {
        return R.string.add;
    }

    @Override
    public void onInitView() {
        mLedgerClassificationTv = (TextView) findViewById(R.id.tv_ledger_classification);
        mLedgerClassificationRv = (RelativeLayout) findViewById(R.id.rv_ledger_classification);
        mLedgerClassificationRv.setOnClickListener(mOnClickListener);
        mLedgerRv = (RelativeLayout) findViewById(R.id.rv_ledger);
        mLedgerRv.setOnClickListener(mOnClickListener);
        mLedgerTv = (TextView) findViewById(R.id.tv_ledger);
        mSaveBtn = (Button) findViewById(R.id.btn_save);
        mSaveBtn.setOnClickListener(mOnClickListener);
        mUpTimeEdt = (TextView) findViewById(R.id.edt_upTime);
        mUpTimeRv = (RelativeLayout) findViewById(R.id.rv_up_time);
        mUpTimeRv.setOnClickListener(mOnClickListener);
    }

    @Override
    public void onInitData() {
        // The start time serves three uses: the default upload time, the date sent on save, and
        // the time the picker opens on.
        currentTime = TimeUtil.dateToStringNoS(new Date());
        // The stored token is later sent as the hdTokenId header of the save request.
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        account = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("account");
        userName = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("name");

        mUpTimeEdt.setText(currentTime);
    }


    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rv_up_time:
                    showDatePickDlg("update");
                    break;
                case R.id.rv_ledger:
                    // The ledger picker filters by sysCod, so it is refused while the
                    // classification label is still blank.
                    if (mLedgerClassificationTv.getText().equals("")) {
                        ToastUtils.ToastMessage("请先选择台账分类！");
                        return;
                    } else {
                        Intent ledgerIntent = new Intent(AddLedgerUploadActivity.this, LedgerSelectActivity.class);
                        ledgerIntent.putExtra("item", "台账");
                        ledgerIntent.putExtra("activity", "AddLedgerUploadActivity");
                        ledgerIntent.putExtra("sysCod", sysCod);
                        // Both pickers use request code 2; onActivityResult tells their replies
                        // apart by the returned "type" extra, not by the request code.
                        startActivityForResult(ledgerIntent, 2);
                    }
                    break;
                case R.id.rv_ledger_classification:
                    Intent intent = new Intent(AddLedgerUploadActivity.this, LedgerSelectActivity.class);
                    intent.putExtra("item", "台账分类");
                    intent.putExtra("activity", "AddLedgerUploadActivity");
                    startActivityForResult(intent, 2);
                    break;
                case R.id.btn_save:
                    save();
                    break;
                default:
                    break;
            }

        }
    };

    private void save() {
        WaitDialog.show(this, "保存中...");
        String url = ProjectUrl.baseUrl + "/webresources/login/nbgcode/ZsGxtzUpload/saveone";
        // A new client is built for each save, with 10-second connect and write timeouts and a
        // 20-second read timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Gson gson = new Gson();
        QueryParamer queryParamer = new QueryParamer();
        queryParamer.setIdNo("");
        // Seconds are added to the minute-level times: a value of the form HH:mm is sent as
        // HH:mm:00. The same applies to the upload date below.
        queryParamer.setDateSel(currentTime + ":00");
        queryParamer.setUnitDef(sysCod);
        queryParamer.setFlag("1");
        queryParamer.setGroupKind("");
        queryParamer.setOutputDef(ledgerSysCod);
        queryParamer.setUploadName(userName);
        queryParamer.setUploadDate(mUpTimeEdt.getText().toString() + ":00");
        // The parameter object is serialized whole by Gson, so the fields set above, including the
        // empty strings, make up the request body.
        String json = gson.toJson(queryParamer);
        // The body is the JSON text with a JSON content type, even though it is built through
        // FormBody.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("hdTokenId", tempToken)
                .build();
        // enqueue runs the request off the main thread, and the wait dialog stays up until a
        // callback dismisses it.
        Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs this callback on a background thread, so the toast and the dialog
                // are handled on the main thread.
                runOnUiThread(() -> {
                    ToastUtils.ToastMessage("网络异常");
                    WaitDialog.dismiss();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response body can be read only once, so it is parsed right here. A body
                // that is not the reply (empty, or an error page) counts as a failed save.
                LedgerUploadBean bean = getBean(response.body().string());
                // The constant is put first in the comparison, so a reply with no code goes to the
                // failure branch without a null error.
                if (bean != null && "1".equals(bean.getCode())) {
                    runOnUiThread(() -> {
                        ToastUtils.ToastMessage(bean.getMessage());
                        // The success message comes from the server reply, and the screen closes
                        // only after a successful save.
                        finish();
                        WaitDialog.dismiss();
                    });
                } else {
                    runOnUiThread(() -> {
                        ToastUtils.ToastMessage("保存失败！");
                        WaitDialog.dismiss();
                    });
                }
            }
        });
    }

    /** Null for an empty body, and for one that is not JSON. */
    private LedgerUploadBean getBean(String json) {
        Gson gson = CommonUtil.getGson();
        try {
            return gson.fromJson(json, LedgerUploadBean.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * A tag of "date" targets mDateTv; any other tag, such as "update", targets the upload time
     * field.
     */
    public void showDatePickDlg(final String tag) {
        String time = currentTime;
        // The handler writes the chosen time back into whichever field the tag selects and also
        // shows it in a short toast.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间

                Toast.makeText(AddLedgerUploadActivity.this, time, Toast.LENGTH_SHORT).show();
                if (tag.equals("date")) {
                    mDateTv.setText(time);
                } else {
                    mUpTimeEdt.setText(time);
                }
            }
        }, "2000-01-01 00:00", time); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker.showSpecificTime(true); // 显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
        //现在时间
        customDatePicker.show(currentTime);
        // The picker is preset to the target field's current text, so reopening it starts at the
        // last chosen time.
        if (tag.equals("date")) {
            customDatePicker.setSelectedTime(mDateTv.getText().toString());
        } else {
            customDatePicker.setSelectedTime(mUpTimeEdt.getText().toString());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled. A cancelled picker returns RESULT_CANCELED (0), which
        // leaves the earlier picks and labels as they were.
        if (resultCode == 2) {
            department = (Department) data.getSerializableExtra("Department");
            String type = (String) data.getSerializableExtra("type");
            // The "type" extra decides which label and which code the returned item fills.
            if (type.equals("ledgerClassification")) {
                mLedgerClassificationTv.setText(department.getSYS_NAM());
                sysCod = department.getSYS_COD();
            }else if (type.equals("ledger")){
                mLedgerTv.setText(department.getSYS_NAM());
                ledgerSysCod = department.getSYS_COD();
            }
        }
    }
}
