/*
 * Lets the user pick a ledger or a ledger category and hands the choice back to the screen that
 * opened it. The "item" extra sets the mode: onGetTitleId maps it to a title and to the fileType
 * sent to the server, and onInitData sets the search hint and runs the first load. getData posts
 * fileType and sysCod, keeps the returned rows whose name holds the search text, and fills the
 * list the adapter shows. Tapping a row returns that row with result code 2 and closes the screen.
 */
package com.TorleVo.nbgApp.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.jobManage.AddLedgerUploadActivity;
import com.TorleVo.nbgApp.activity.jobManage.LedgerUploadActivity;
import com.TorleVo.nbgApp.adapter.queryAdapter.SelectDepartmentAdapter;
import com.TorleVo.nbgApp.bean.CommonUtil;
import com.TorleVo.nbgApp.bean.QueryParamer;
import com.TorleVo.nbgApp.bean.manage.LedgerSelectBean;
import com.TorleVo.nbgApp.bean.query.Department;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.WaitDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LedgerSelectActivity extends BaseTitleActivity {

    private TextView mBackTv;
    private Button mSearchBtn;
    private EditText mSearchTextEdt;
    /**
     * Rows shown by the adapter. getData clears and refills this same object rather than assigning
     * a new list, and row taps index into it by adapter position.
     */
    private List<Department> mSelectDepartmentList = new ArrayList<>();
    private SelectDepartmentAdapter selectDepartmentAdapter;
    private RecyclerView recyclerView;
    private int titleStr;
    private String url;
    private String Content;
    private String ActivityNam;
    private String TAG = "LedgerSelectActivity";
    /**
     * fileType is set in onGetTitleId ("1" for 台账, "0" for 台账分类) and sent by getData. tempToken is
     * read in onInitData and sent as the hdTokenId header.
     */
    private String account = "", fileType, tempToken, exField3 = "";
    private String sysCod;
    private String userId = "";
    /**
     * Raw rows from the last response; each one is copied into a Department before it can be
     * shown.
     */
    private List<LedgerSelectBean.resultBean> mLedgerList = new ArrayList<>();

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_select_department;
    }

    @Override
    public int onGetTitleId() {

        //将依赖该Activity的Intent取出来获得数据
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            Content = (String) bundle.getSerializable("item");
            ActivityNam = (String) bundle.getSerializable("activity");
        }

        // The launching intent must supply "item". With no extras, Content stays null and this
        // switch throws. Any value other than the two cases leaves titleStr at 0 and fileType
        // null.
        switch (Content) {
            case "台账":
                titleStr = R.string.ledger;
                fileType = "1";
                break;
            case "台账分类":
                titleStr = R.string.ledgerClass;
                fileType = "0";
                break;
        }
        return titleStr;
    }

    @Override
    public void onInitView() {

        //返回上一个页面
        mBackTv = (TextView) findViewById(R.id.tv_back);

        //搜索框
        mSearchTextEdt = (EditText) findViewById(R.id.edt_search_text);

        //搜索按钮
        mSearchBtn = (Button) findViewById(R.id.btn_search);
        mSearchBtn.setOnClickListener(mOnclickListener);

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        selectDepartmentAdapter = new SelectDepartmentAdapter(this, mSelectDepartmentList);

        recyclerView.setLayoutManager(layoutManager);  //这里用线性显示，类似用ListView
        recyclerView.setAdapter(selectDepartmentAdapter);
    }

    @Override
    public void onInitData() {

        //获取token
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");

        //将依赖该Activity的Intent取出来获得数据
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            Content = (String) bundle.getSerializable("item");
            sysCod=bundle.getString("sysCod");
        }

        // Content is read again here and matched against the same two values. sysCod from the
        // extras becomes the second filter that getData sends.
        switch (Content) {
            case "台账":
                SpannableString string = new SpannableString("请输入台账");
                url = "/webresources/login/code/CBaseCod/findGXTZ?fileType=1";
                mSearchTextEdt.setHint(string);
                break;
            case "台账分类":
                SpannableString string2 = new SpannableString("请输入台账分类");
                url = "/webresources/login/code/CBaseCod/findGXTZ?fileType=0";
                mSearchTextEdt.setHint(string2);
                break;
        }

        // The first load runs with an empty search box, so every returned row passes the name
        // filter.
        getData();

        //跳转到上一个页面
        selectDepartmentAdapter.setOnCheckClickListener(new SelectDepartmentAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View v, int position) {
                // ActivityNam comes from the "activity" extra read in onGetTitleId. A value
                // matching neither case makes the tap do nothing, and the screen stays open.
                switch (ActivityNam) {
                    case "LedgerUploadActivity":
                        Intent intent = new Intent(LedgerSelectActivity.this, LedgerUploadActivity.class);
                        intent.putExtra("Department", mSelectDepartmentList.get(position));

                        if (Content.equals("台账分类")) {
                            intent.putExtra("type", "ledgerClassification");
                        } else if (Content.equals("台账")) {
                            intent.putExtra("type", "ledger");
                        }
                        // Result code 2 carries the chosen Department and a type of ledger or
                        // ledgerClassification. The caller reads these extras in onActivityResult.
                        setResult(2, intent);
                        LedgerSelectActivity.this.finish();
                        break;

                    case "AddLedgerUploadActivity":
                        Intent intent1 = new Intent(LedgerSelectActivity.this, AddLedgerUploadActivity.class);
                        intent1.putExtra("Department", mSelectDepartmentList.get(position));
                        if (Content.equals("台账分类")) {
                            intent1.putExtra("type", "ledgerClassification");
                        } else if (Content.equals("台账")) {
                            intent1.putExtra("type", "ledger");
                        }
                        setResult(2, intent1);
                        LedgerSelectActivity.this.finish();
                        break;
                }


            }
        });
    }

    /**
     * 监听事件
     */
    View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.btn_search:

                    // Blank or whitespace-only text is refused, so the unfiltered list appears
                    // only after the load started from onInitData.
                    if (TextUtils.isEmpty(mSearchTextEdt.getText().toString().trim())) {
                        ToastUtils.ToastMessage("搜索内容不能为空");
                        return;
                    }

                    getData();
                    break;
            }
        }
    };

    /**
     * Reloads the list from the server. Both lists are cleared first so old rows never mix with
     * new ones. The request carries fileType and sysCode as JSON, with the stored token in the
     * hdTokenId header; the rows shown are those whose name holds the search text.
     */
    private void getData() {
        WaitDialog.show(this, "加载中...");
        // The adapter is notified straight after clearing, so the emptied list is drawn before the
        // request starts.
        mLedgerList = new ArrayList<>();
        mSelectDepartmentList.clear();
        selectDepartmentAdapter.notifyDataSetChanged();
        // The keyword is fixed when the request is sent; typing during the request does not change
        // which rows are kept.
        final String keyword = mSearchTextEdt.getText().toString().trim();
        String ledgerUrl = ProjectUrl.baseUrl + "/webresources/login/nbgcode/ZsGxtzUpload/findGXTZ";
        // A new client is built for each call, with 10-second connect and write limits and a
        // 20-second read limit.
        OkHttpClient mOkhttp = new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .build();

        Gson gson = new Gson();
        QueryParamer queryParamer = new QueryParamer();
        queryParamer.setFileType(fileType);

        queryParamer.setSysCode(sysCod);

        String json = gson.toJson(queryParamer);

        Log.e("sss",fileType);

        final RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(ledgerUrl).post(requestBody).addHeader("hdTokenId", tempToken).build();
        Call call = mOkhttp.newCall(request);
        // OkHttp runs these callbacks on a background thread, so toasts and the list are handled
        // on the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    ToastUtils.ToastMessage("网络异常");
                    WaitDialog.dismiss();
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls onResponse for any HTTP status, so the body is parsed whatever the
                // status is.
                String json = response.body().string();
                //解析json获取bean对象
                LedgerSelectBean ledgerSelectBean = getBean(json);

                mLedgerList = ledgerSelectBean.getResult();
                List<Department> departments = new ArrayList<>();

                //返回码为99时表示有数据
                if (ledgerSelectBean.getCode().equals("99")) {
                    for (int i = 0; i < mLedgerList.size(); i++) {
                        Department department = new Department();
                        String SysNam = mLedgerList.get(i).getSYS_NAM();
                        String SysCod = mLedgerList.get(i).getSYS_COD();
                        department.setSYS_NAM(SysNam);
                        department.setSYS_COD(SysCod);

                        // String.contains returns true for an empty keyword, so an empty search
                        // keeps every row. With keyword "A", only names containing "A" are kept.
                        if (SysNam.contains(keyword)) {
                            departments.add(department);
                        }
                    }
                } else {
                    // After this toast, the runnable below still runs with an empty departments
                    // list, so the list stays blank.
                    runOnUiThread(() -> {
                        ToastUtils.ToastMessage("无数据！");
                        WaitDialog.dismiss();
                    });
                }

                // The adapter and its list may only be changed on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WaitDialog.dismiss();
                        mSelectDepartmentList.addAll(departments);
                        selectDepartmentAdapter.notifyDataSetChanged();
                    }
                });

            }
        });
    }

    /**
     * Parses with the shared Gson from CommonUtil, not the local Gson used to build the request
     * body.
     */
    private LedgerSelectBean getBean(String json) {
        Gson mGson = CommonUtil.getGson();
        return mGson.fromJson(json, LedgerSelectBean.class);
    }
}
