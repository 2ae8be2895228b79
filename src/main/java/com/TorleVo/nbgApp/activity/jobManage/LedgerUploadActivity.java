/*
 * Loads the ledger upload rows for the picked class and ledger codes into a list, then sends each
 * row button to an upload screen, a file dialog, or an unlock or delete request. The two codes
 * sysCod and ledgerSysCod are shared state: onActivityResult sets them from picks, and each
 * getData call sends them, so a new class clears the ledger code first. The file dialog and its
 * adapter share mViewLedgerList, which getFiles refills and deleteFile trims, so an open dialog
 * reflects those changes. Downloads go to fileDir, the folder the file adapter is also given, and
 * openFile reads them back from there under the same computed name.
 */
package com.TorleVo.nbgApp.activity.jobManage;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.manage.LedgerSelectActivity;
import com.TorleVo.nbgApp.adapter.jobManageAdapter.LedgerUploadAdapter;
import com.TorleVo.nbgApp.adapter.jobManageAdapter.ViewLedgerAdapter;
import com.TorleVo.nbgApp.bean.CommonUtil;
import com.TorleVo.nbgApp.bean.LedgerUploadItem;
import com.TorleVo.nbgApp.bean.manage.LedgerUploadBean;
import com.TorleVo.nbgApp.bean.manage.ViewLedgerBean;
import com.TorleVo.nbgApp.bean.manage.ViewLedgerItem;
import com.TorleVo.nbgApp.bean.query.Department;
import com.TorleVo.nbgApp.utils.DownloadUtil;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zqz.bottomdialog.BottomListDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 台账上传: the ledger uploads, filtered by a ledger class and a ledger picked with
 * LedgerSelectActivity. Each row uploads a file, photos or a picture to its ledger, shows the
 * ledger's files, unlocks the ledger or deletes it.
 */
public class LedgerUploadActivity extends BaseTitleActivity {
    /**
     * Base of the ledger file endpoints; getFiles, openFile and deleteFile append findGXTZFile,
     * downloadGXTZFile? and deleteGXTZFile to it.
     */
    private static final String LEDGER_URL = ProjectUrl.baseUrl + "/webresources/login/nbgcode/LedgerManagement/";
    private TextView mLedgerClassificationTv, mLedgerTv;
    private RecyclerView recyclerView;
    private LedgerUploadAdapter ledgerUploadAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never replaced.
     */
    private final List<LedgerUploadItem> mLedgerUploadList = new ArrayList<>();
    private ViewLedgerAdapter viewLedgerAdapter;
    /**
     * Files of the ledger whose dialog was opened last; viewLedgerAdapter holds the same list, and
     * getFiles and deleteFile change it in place.
     */
    private final List<ViewLedgerItem> mViewLedgerList = new ArrayList<>();
    /**
     * Kept so that a later getFiles reply can tell whether the dialog is still open, then only
     * refresh it or dismiss it when no files remain.
     */
    private AlertDialog fileDialog;
    /**
     * tempToken goes out as the hdTokenId header on every request here; fileDir is the private
     * folder that downloads are written to.
     */
    private String tempToken, fileDir;
    /**
     * Both codes start empty, so getData can run before any pick, and an empty sysCod blocks the
     * ledger picker.
     */
    private String sysCod = "", ledgerSysCod = "";

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_ledger_upload;
    }

    @Override
    public int onGetTitleId() {
        return R.string.ledger_upload;
    }

    @Override
    public void onInitView() {
        mLedgerClassificationTv = findViewById(R.id.tv_ledger_classification);
        mLedgerTv = findViewById(R.id.tv_ledger);
        findViewById(R.id.rv_ledger_classification).setOnClickListener(mOnClickListener);
        findViewById(R.id.rv_ledger).setOnClickListener(mOnClickListener);
        findViewById(R.id.btn_add).setOnClickListener(mOnClickListener);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ledgerUploadAdapter = new LedgerUploadAdapter(this, mLedgerUploadList);
        recyclerView.setAdapter(ledgerUploadAdapter);
    }

    @Override
    public void onInitData() {
        // Read once; every request in this screen sends this value, including the first getData
        // call below.
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        // A folder under the app's private files directory; the file adapter gets the same path so
        // it can look for downloaded copies there.
        fileDir = new File(getFilesDir(), "ledger").getPath();
        viewLedgerAdapter = new ViewLedgerAdapter(this, mViewLedgerList, fileDir);
        // Each listener looks the row up by position at click time, so it acts on whatever the
        // list holds at that moment.
        ledgerUploadAdapter.setUpLoadClickListener((view, position) -> showUploadChooser(mLedgerUploadList.get(position)));
        ledgerUploadAdapter.setOnViewClickListener((view, position) -> getFiles(mLedgerUploadList.get(position)));
        ledgerUploadAdapter.setUnLockClickListener((view, position) ->
                changeLedger("/webresources/login/nbgcode/ZsGxtzUpload/unlock", mLedgerUploadList.get(position)));
        // Delete asks for confirmation first; unlock goes to the server at once.
        ledgerUploadAdapter.setOnDeleteClickListener((view, position) -> new AlertDialog.Builder(this)
                .setTitle("提示").setMessage("是否确认删除？")
                .setPositiveButton("确定", (dialog, which) ->
                        changeLedger("/webresources/login/nbgcode/ZsGxtzUpload/delete", mLedgerUploadList.get(position)))
                .setNegativeButton("取消", null).show());
        // The clicked button's label picks the mode: 下载 downloads the file, and any other label
        // opens it.
        viewLedgerAdapter.setDownLoadClickListener((view, position) ->
                openFile(mViewLedgerList.get(position), ((TextView) view).getText().equals("下载")));
        viewLedgerAdapter.setDeleteFileClickListener((view, position) -> deleteFile(mViewLedgerList.get(position)));
        // The first load runs with both codes empty, before anything has been picked.
        getData();
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rv_ledger_classification:
                    Intent intent = new Intent(LedgerUploadActivity.this, LedgerSelectActivity.class);
                    intent.putExtra("item", "台账分类");
                    intent.putExtra("activity", "LedgerUploadActivity");
                    // Both pickers use request code 2; onActivityResult tells them apart by the
                    // returned type extra, not by the request code.
                    startActivityForResult(intent, 2);
                    break;
                case R.id.rv_ledger:
                    // The ledger picker is scoped to a class, so a class must be picked first.
                    if (sysCod.equals("")) {
                        ToastUtils.ToastMessage("请先选择台账分类！");
                        return;
                    }
                    Intent ledgerIntent = new Intent(LedgerUploadActivity.this, LedgerSelectActivity.class);
                    ledgerIntent.putExtra("item", "台账");
                    ledgerIntent.putExtra("activity", "LedgerUploadActivity");
                    ledgerIntent.putExtra("sysCod", sysCod);
                    startActivityForResult(ledgerIntent, 2);
                    break;
                case R.id.btn_add:
                    // Request code 1 marks the add screen; its return reloads the list whatever
                    // result code it sends.
                    startActivityForResult(new Intent(LedgerUploadActivity.this, AddLedgerUploadActivity.class), 1);
                    break;
            }
        }
    };

    /** A pick narrows the list (a new class drops the ledger); the add screen's return reloads it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 2 is read as a pick and is checked before the request code.
        if (resultCode == 2) {
            Department department = (Department) data.getSerializableExtra("Department");
            if ("ledgerClassification".equals(data.getStringExtra("type"))) {
                mLedgerClassificationTv.setText(department.getSYS_NAM());
                sysCod = department.getSYS_COD();
                mLedgerTv.setText("");
                // Clearing the ledger code makes the next getData filter by the new class alone.
                ledgerSysCod = "";
            } else {
                mLedgerTv.setText(department.getSYS_NAM());
                ledgerSysCod = department.getSYS_COD();
            }
            getData();
        } else if (requestCode == 1) {
            getData();
        }
    }

    /**
     * Posts sysCod as unitDef and ledgerSysCod as outputDef, then rebuilds mLedgerUploadList from
     * the reply by copying each row field by field into a LedgerUploadItem.
     */
    private void getData() {
        WaitDialog.show(this, "加载中...");
        OkHttpUtils.post()
                .url(ProjectUrl.ZsGxtzUpload)
                .addHeader("hdTokenId", tempToken)
                .addParams("unitDef", sysCod)
                .addParams("outputDef", ledgerSysCod)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        WaitDialog.dismiss();
                        ToastUtils.ToastMessage("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        WaitDialog.dismiss();
                        // The list is cleared before the code is checked, so a reply without data
                        // leaves an empty table rather than the old rows.
                        mLedgerUploadList.clear();
                        LedgerUploadBean bean = CommonUtil.getGson().fromJson(response, LedgerUploadBean.class);
                        // Success needs code 99 and at least one row; a 99 with an empty result
                        // also shows the no-data toast.
                        if (bean.getCode().equals("99") && bean.getResult().size() > 0) {
                            for (LedgerUploadBean.resultBean row : bean.getResult()) {
                                LedgerUploadItem item = new LedgerUploadItem();
                                item.setID_NO(row.getID_NO());
                                item.setDATE_SEL(row.getDATE_SEL());
                                item.setUNIT_DEF(row.getUNIT_DEF());
                                item.setOUTPUT_DEF(row.getOUTPUT_DEF());
                                item.setUPLOAD_NAME(row.getUPLOAD_NAME());
                                item.setUPLOAD_DATE(row.getUPLOAD_DATE());
                                item.setGROUP_KIND(row.getGROUP_KIND());
                                item.setFLAG(row.getFLAG());
                                item.setLEDGER_CLASSIFICATION(row.getLEDGER_CLASSIFICATION());
                                item.setLEDGER_NAME(row.getLEDGER_NAME());
                                item.setLOCK_ID(row.getLOCK_ID());
                                mLedgerUploadList.add(item);
                            }
                        } else {
                            ToastUtils.ToastMessage("无数据！");
                        }
                        // Runs on both branches, so the adapter shows either the refilled list or
                        // the cleared one.
                        ledgerUploadAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * The tapped position picks the screen at the same index in screens; for example 图片上传 at 1
     * opens SampleActivity, and the row goes along as the LedgerUploadItem extra.
     */
    private void showUploadChooser(LedgerUploadItem item) {
        List<String> list = Arrays.asList("文件上传", "图片上传", "拍照上传");
        Class<?>[] screens = {FileUploadActivity.class, SampleActivity.class, TakePhotoActivity.class};
        new BottomListDialog.Builder<>(this, true)
                .addList(list)
                .setOnItemClickListener((dialog, view, position) -> {
                    startActivity(new Intent(this, screens[position]).putExtra("LedgerUploadItem", item));
                    dialog.dismiss();
                })
                .build()
                .show();
    }

    /** Unlocks or deletes a ledger; the list reloads when the server agrees. */
    private void changeLedger(String path, LedgerUploadItem item) {
        WaitDialog.show(this, "提交中...");
        OkHttpUtils.post()
                .url(ProjectUrl.baseUrl + path)
                .addHeader("hdTokenId", tempToken)
                .addParams("idNo", item.getID_NO())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        WaitDialog.dismiss();
                        ToastUtils.ToastMessage("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        WaitDialog.dismiss();
                        LedgerUploadBean bean = CommonUtil.getGson().fromJson(response, LedgerUploadBean.class);
                        ToastUtils.ToastMessage(bean.getMessage());
                        // This endpoint signals success with code 1, not the 99 that getData
                        // checks; the server message is shown in either case.
                        if (bean.getCode().equals("1")) {
                            getData();
                        }
                    }
                });
    }

    /** The files of a ledger, in a dialog; pactId is the ledger's ID_NO and its ledger code. */
    private void getFiles(LedgerUploadItem item) {
        // No wait dialog here; the reply either refills mViewLedgerList or, when it is empty,
        // closes the dialog.
        OkHttpUtils.post()
                .url(LEDGER_URL + "findGXTZFile")
                .addHeader("hdTokenId", tempToken)
                .addParams("pactId", item.getID_NO() + "|" + item.getOUTPUT_DEF())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.ToastMessage("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ViewLedgerBean bean = CommonUtil.getGson().fromJson(response, ViewLedgerBean.class);
                        // Cleared before refilling so the dialog, which shares this list, shows
                        // only this ledger's files.
                        mViewLedgerList.clear();
                        for (ViewLedgerBean.rowsBean row : bean.getRows()) {
                            ViewLedgerItem file = new ViewLedgerItem();
                            file.setFileNo(row.getFileNo());
                            file.setFileTyp(row.getFileTyp());
                            file.setFileNam(row.getFileNam());
                            file.setFtpfileNam(row.getFtpfileNam());
                            file.setPactId(row.getPactId());
                            mViewLedgerList.add(file);
                        }
                        viewLedgerAdapter.notifyDataSetChanged();
                        // With no files, an open dialog is closed; with files, a new dialog is
                        // built only when none is showing, because the refresh above already
                        // updated a visible one.
                        if (mViewLedgerList.isEmpty()) {
                            ToastUtils.ToastMessage("无附件");
                            if (fileDialog != null) {
                                fileDialog.dismiss();
                            }
                        } else if (fileDialog == null || !fileDialog.isShowing()) {
                            // The list view is built in code and bound to the shared adapter, so
                            // later refreshes reach this dialog.
                            RecyclerView fileView = new RecyclerView(LedgerUploadActivity.this);
                            fileView.setLayoutManager(new LinearLayoutManager(LedgerUploadActivity.this));
                            fileView.setAdapter(viewLedgerAdapter);
                            fileDialog = new AlertDialog.Builder(LedgerUploadActivity.this)
                                    .setTitle(item.getLEDGER_NAME()).setView(fileView)
                                    .setNegativeButton("关闭", null).show();
                        }
                    }
                });
    }

    /**
     * A picture is viewed online; another file is downloaded first ("下载"), then opened from its
     * copy, named as ViewLedgerAdapter looks for it.
     */
    private void openFile(ViewLedgerItem file, boolean download) {
        // The extension keeps its dot: plan.pdf gives .pdf, and the MIME lookup below drops the
        // dot again.
        String extension = file.getFileNam().substring(file.getFileNam().lastIndexOf("."));
        // Keeps pactId characters 0 to 14 and 16 to 18, skipping index 15, then adds fileNo and
        // the extension; pactId ABCDEFGHIJKLMNO|XYZ, fileNo 3 and .pdf give
        // ABCDEFGHIJKLMNOXYZ3.pdf. Download and open both use this name, so they find the same
        // copy.
        String localName = file.getPactId().substring(0, 15) + file.getPactId().substring(16, 19) + file.getFileNo() + extension;
        if (download) {
            // DownloadUtil gets the token, the file item and the target name, and writes the copy
            // into fileDir.
            DownloadUtil.get().download(tempToken, file, LEDGER_URL + "downloadGXTZFile?", fileDir, localName,
                    new DownloadUtil.DownloadProgressListener() {
                        // Progress is not shown; only the final result and failure are reported.
                        @Override
                        public void onDownloadProgress(long total, long fileSize, boolean isDone) {
                        }

                        @Override
                        public void onDownloadResult(long total, long fileSize, boolean isDone) {
                            // The toast and the refresh are posted to the UI thread; the refresh
                            // rebinds the rows now that the local copy exists.
                            runOnUiThread(() -> {
                                ToastUtils.ToastMessage("下载完成");
                                viewLedgerAdapter.notifyDataSetChanged();
                            });
                        }

                        @Override
                        public void onFailResponse() {
                            runOnUiThread(() -> ToastUtils.ToastMessage("下载失败"));
                        }
                    });
        } else if (extension.equals(".jpg") || extension.equals(".jpeg")) {
            // JPEG files open in OnlineViewActivity by pactId and fileNo, with no local copy
            // needed.
            Intent intent = new Intent(this, OnlineViewActivity.class);
            intent.putExtra("pactId", file.getPactId());
            intent.putExtra("fileNo", file.getFileNo());
            startActivity(intent);
        } else {
            // Other types open from the downloaded copy in whatever app handles the MIME type
            // taken from the extension.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(CommonUtil.getFileUri(this, new File(fileDir, localName).getPath()),
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1)));
            // The read grant lets the receiving app open the URI from CommonUtil.getFileUri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // With no app for the type, startActivity throws ActivityNotFoundException, and a
            // toast is shown instead.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.ToastMessage("没有可打开此文件的应用");
            }
        }
    }

    /**
     * Deletes one file by pactId and fileNo; on code 1 the same item object is removed from the
     * shared list, so an open dialog drops its row.
     */
    private void deleteFile(ViewLedgerItem file) {
        OkHttpUtils.post()
                .url(LEDGER_URL + "deleteGXTZFile")
                .addHeader("hdTokenId", tempToken)
                .addParams("pactId", file.getPactId())
                .addParams("fileNo", file.getFileNo())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.ToastMessage("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, Object> map = JsonUtil.jsonToMap(response);
                        ToastUtils.ToastMessage(map.get("message").toString());
                        if (map.get("code").equals("1")) {
                            mViewLedgerList.remove(file);
                            viewLedgerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
