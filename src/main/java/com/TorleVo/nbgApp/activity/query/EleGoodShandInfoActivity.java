/*
 * Shows one EleGoodShandItem passed in the launching Intent's extras, decides from the stored
 * account type and the record's status codes which actions are offered, and lets the user view
 * signatures, confirm the record or build a PDF file of it. onCreate fills the views from the
 * record once, while every onResume re-runs two requests that save PNG files under the app's files
 * directory and set the labels, the "0"/"1" flags and the remark text that a later PDF build
 * reads. Confirming takes one of three paths: a driver's second confirmation in a dialog, a
 * driver's first confirmation through SelectWarehouseActivity and onActivityResult, or a warehouse
 * confirmation with an entered piece count. A PDF build first fetches a number, then runs on a
 * worker thread that reports its start and end through a Handler on the main thread, and the end
 * opens EleGoodShandDetailsActivity. Any touch-down within two seconds of the last accepted one is
 * swallowed for the whole screen.
 */
package com.TorleVo.nbgApp.activity.query;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.business.TallyPictureActivity;
import com.TorleVo.nbgApp.bean.query.EleGoodShandItem;
import com.TorleVo.nbgApp.utils.DisplayUtil;
import com.TorleVo.nbgApp.utils.EleGoodPdfUtil;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.ScreenUtils;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;

public class EleGoodShandInfoActivity extends AppCompatActivity {


    /**
     * Message codes PdfThread posts to mHandler: START before the EleGoodPdfUtil call and END
     * after generatePdf returns; handleMessage switches on them.
     */
    private static final int MESSAGE_PDF_START = 1;
    private static final int MESSAGE_PDF_END = 2;

    private String TAG = "EleGoodShandInfoActivity";
    private EleGoodShandItem eleGoodShandItem;

    private TextView mShipNameTv;
    private TextView mMachNoTv;
    private TextView mCargoNamTv;
    private TextView mClientNamTv;
    private TextView mFormatTv;
    private TextView mPiecesNumTv;
    private TextView mHouseNumTv;
    private TextView mYardCodTv;
    private TextView mWorkProcTv;
    private TextView mMaterialCodTv;
    private TextView mCargoMarkTv;
    private TextView mRealSfzTv;
    private TextView mFaQianTv;
    private TextView mShouTv;
    private TextView mRemarkTxtTv;
    private Button mCommitBtn;
    private TextView mPdfTv;
    private TextView mBackTv;
    private RelativeLayout mFaRv;
    private RelativeLayout mShouRv;
    private RelativeLayout mCangRv;
    private TextView mConPreIdTv;
    private TextView mTallyPicTv;
    private RelativeLayout mTallyPictureRv;
    private RelativeLayout mCountNumRv;
    private View mCountNum;

    private String accountType;
    private String identification = "0";  //是否显示司机证件照; 默认不显示
    private String userId;
    private String url;
    /**
     * Each holds the matching remark text from the latest getTallyPic response, or "无" when the
     * server field is the text "null".
     */
    private String REMARK_TXT, REMARK_TXT2, REMARK_TXT3;
    /**
     * Set by getNum from the response's obj just before PdfThread starts, and read by that thread.
     */
    private String pdfNum;
    private String fahuoSign = "0";  //发货签名，0表示没有，1表示有
    private String cangkuSign = "0";  //仓库签名,0表示没有，1表示有
    private TextView mCountNumTv;

    /**
     * Decoded from Base64 in getFahuoSignture; fahuoBitmap staying null is what keeps fahuoSign at
     * "0" and the sender label at "暂无".
     */
    private Bitmap fahuoBitmap;
    private Bitmap cangkuBitmap, cangkuBitmap1;
    private Bitmap shouhuoBitmap;
    /**
     * Sent as the hdTokenId header on every request; it is read in initData, which onCreate runs
     * before the first onResume fires any request.
     */
    private String tempToken;
    /**
     * Last values typed into the warehouse dialog, copied there just before the findHouse URL is
     * built.
     */
    private String houseRemark;
    private String tallyPieces;
    private String remark = "";
    //仓库签名照片
    ArrayList<Map<String, Object>> houseList = new ArrayList<>();

    /**
     * Created in initView on the main thread, so messages posted by PdfThread are handled on that
     * thread, where views and dialogs may be touched.
     */
    private WeakReferenceHandler mHandler;
    private EleGoodPdfUtil pdfUtil;
    private TextView mCangkuRemarkTv;
    private String cangkuRemark = "";
    private String houseCod;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData writes into the views that initView
        // looks up.
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(EleGoodShandInfoActivity.this);
        setContentView(R.layout.activity_good_shand_info);

        initView();
        initData();
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and again on every return to this screen, so both requests refresh
        // the signature labels, sign flags, saved PNGs and remark each time.
        super.onResume();
        getFahuoSignture();
        getTallyPic();
    }

    private void initView() {
        mHandler = new WeakReferenceHandler(this);
        // Several labels and rows share mOnClickListener, which switches on the view id.
        mShipNameTv = (TextView) findViewById(R.id.tv_ship_name);
        mMachNoTv = (TextView) findViewById(R.id.tv_mach_no);
        mCargoNamTv = (TextView) findViewById(R.id.tv_cargo_nam);
        mClientNamTv = (TextView) findViewById(R.id.tv_client_name);
        mFormatTv = (TextView) findViewById(R.id.tv_format);
        mPiecesNumTv = (TextView) findViewById(R.id.tv_pieces_num);
        mHouseNumTv = (TextView) findViewById(R.id.tv_house_num);
        mConPreIdTv = (TextView) findViewById(R.id.tv_con_pre_id);
        mConPreIdTv.setOnClickListener(mOnClickListener);
        mYardCodTv = (TextView) findViewById(R.id.tv_yard_cod);
        mWorkProcTv = (TextView) findViewById(R.id.tv_work_proc);
        mMaterialCodTv = (TextView) findViewById(R.id.tv_material_cod);
        mCargoMarkTv = (TextView) findViewById(R.id.tv_cargo_mark);
        mRealSfzTv = (TextView) findViewById(R.id.tv_real_sfz);
        mFaQianTv = (TextView) findViewById(R.id.tv_fa);
        mFaQianTv.setOnClickListener(mOnClickListener);
        mShouTv = (TextView) findViewById(R.id.tv_shou);
        mShouTv.setOnClickListener(mOnClickListener);
        mRemarkTxtTv = (TextView) findViewById(R.id.tv_remark_txt);
        mBackTv = (TextView) findViewById(R.id.tv_back);
        mBackTv.setOnClickListener(mOnClickListener);
        mPdfTv = (TextView) findViewById(R.id.tv_pdf);
        mPdfTv.setOnClickListener(mOnClickListener);
        mCommitBtn = (Button) findViewById(R.id.btn_commit);
        mCommitBtn.setOnClickListener(mOnClickListener);
        mTallyPictureRv = (RelativeLayout) findViewById(R.id.rv_tally_picture);
        mTallyPictureRv.setOnClickListener(mOnClickListener);
        mTallyPicTv = (TextView) findViewById(R.id.tv_tally_pic);
        mCountNumTv = (TextView) findViewById(R.id.tv_count_num);

        mFaRv = (RelativeLayout) findViewById(R.id.rv_fa);
        mFaRv.setOnClickListener(mOnClickListener);
        mShouRv = (RelativeLayout) findViewById(R.id.rv_shou);
        mShouRv.setOnClickListener(mOnClickListener);
        mCangRv = (RelativeLayout) findViewById(R.id.rv_cang);
        mCangRv.setOnClickListener(mOnClickListener);

        mCountNumRv = (RelativeLayout) findViewById(R.id.rv_count_num);
        mCountNum = findViewById(R.id.v_count_num);

        mCangkuRemarkTv = (TextView) findViewById(R.id.tv_cangku_remark);
    }

    private void initData() {
        // Reads the token, then the record and warehouse extras, then the account type and user
        // id; the rest of this method and every request read eleGoodShandItem, so a launch without
        // the record extra leaves it null.
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eleGoodShandItem = (EleGoodShandItem) bundle.getSerializable("EleGoodShandItem");
            cangkuRemark = bundle.getString("remark");
            houseCod = bundle.getString("houseCod");
        }
        accountType = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("accountType");
        userId = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("userId");

        //仓库备注信息
        mCangkuRemarkTv.setText(cangkuRemark);
        // Commit button rule: account types "5" and "23" always see it, "6" sees it depending on
        // the record's DRIVER_ID and HOUSE_ID, and any other type never does.
        if (accountType.equals("5")) {
            mCommitBtn.setVisibility(View.VISIBLE);
        } else if (accountType.equals("23")) {
            mCommitBtn.setVisibility(View.VISIBLE);
        } else if (accountType.equals("6")) {
            // For account "6": DRIVER_ID "1" needs the warehouse checks below, "2" hides the
            // button, and any other value shows it; btn_commit then treats "0" and the text "null"
            // as a first confirmation.
            if (eleGoodShandItem.getDRIVER_ID().equals("1")) {//司机已确认
                if (eleGoodShandItem.getHOUSE_ID().equals("1")) {
                    // The counts are compared as text: "10" against "10" shows the button, while
                    // "8" against "10" hides it and shows the toast. A HOUSE_ID other than "1"
                    // hides it without a toast.
                    if (eleGoodShandItem.getHOUSE_NUM().equals(eleGoodShandItem.getPIECES_NUM())) {  //仓库确认的件数与需要理货件数相同时
                        mCommitBtn.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(this, "仓库全部确认完司机再进行二次确认！", Toast.LENGTH_SHORT).show();
                        mCommitBtn.setVisibility(View.GONE);
                    }
                } else {
                    mCommitBtn.setVisibility(View.GONE);
                }
            } else if (eleGoodShandItem.getDRIVER_ID().equals("2")) {
                mCommitBtn.setVisibility(View.GONE);
            } else {
                mCommitBtn.setVisibility(View.VISIBLE);
            }

        } else {
            mCommitBtn.setVisibility(View.GONE);
        }
        // The count row is hidden for account types "1" and "6"; only "5" and "23" fill its text
        // below, with SELF_NUM.
        if (accountType.equals("1") || accountType.equals("6")) {
            mCountNumRv.setVisibility(View.GONE);
            mCountNum.setVisibility(View.GONE);
        }
        mShipNameTv.setText(eleGoodShandItem.getSHIP_NAM());

        // Fields that hold the literal text "null" show as blank; fields set without this check
        // show their value as it is, including that text.
        if (eleGoodShandItem.getMACH_NO().equals("null")) {
            mMachNoTv.setText("");
        } else {
            mMachNoTv.setText(eleGoodShandItem.getMACH_NO());
        }
        mCargoNamTv.setText(eleGoodShandItem.getCARGO_NAM());
        mClientNamTv.setText(eleGoodShandItem.getCLIENT_NAM());

        if (eleGoodShandItem.getFORMAT().equals("null")) {
            mFormatTv.setText("");
        } else {
            mFormatTv.setText(eleGoodShandItem.getFORMAT());
        }
        if (eleGoodShandItem.getPIECES_NUM().equals("null")) {
            mPiecesNumTv.setText("");
        } else {
            mPiecesNumTv.setText(eleGoodShandItem.getPIECES_NUM());
        }
        mHouseNumTv.setText(eleGoodShandItem.getHOUSE_NUM());
        mYardCodTv.setText(eleGoodShandItem.getYARD_LOC_NAM());
        mWorkProcTv.setText(eleGoodShandItem.getWORK_PROC_NAM());
        if (eleGoodShandItem.getMATERIAL_COD().equals("null")) {
            mMaterialCodTv.setText("");
        } else {
            mMaterialCodTv.setText(eleGoodShandItem.getMATERIAL_COD());
        }
        mCargoMarkTv.setText(eleGoodShandItem.getCARGO_MARK());
        if (eleGoodShandItem.getBANDING_SFZ().equals("null")) {
            mRealSfzTv.setText("");
        } else {
            mRealSfzTv.setText(eleGoodShandItem.getBANDING_SFZ());
        }

        if (accountType.equals("5") || accountType.equals("23")) {
            mCountNumTv.setText(eleGoodShandItem.getSELF_NUM());
        }
    }

    /*
     * 将Base64字符串解码为图片
     */
    public Bitmap stringtoBitmap(String string) {
        // Returns null when Base64.decode throws on malformed input or when BitmapFactory cannot
        // decode the bytes; the exception is only printed.
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void getTallyPic() {
        // Fetches the DAM_PIC and remark fields for this TALL_NO. The error callback is empty, so
        // on a failed request the picture and remark labels keep their previous text.
        OkHttpUtils.post().addHeader("hdTokenId", tempToken).url(ProjectUrl.eleGoodPicture + "&tallNo=" + eleGoodShandItem.getTALL_NO())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, Object> map = JsonUtil.jsonToMap(response);
                        // The code is compared with the String "99", so it matches only when the
                        // parsed value is that text; any other code sets the remark label to "无".
                        if (map.get("code").equals("99")) {
                            Map<String, Object> obj = (Map<String, Object>) map.get("obj");
                            // Only the first row of obj["1"] is read; the picture label becomes
                            // "有" when any of DAM_PIC1 to DAM_PIC6 is not the text "null", and "无"
                            // when all six are.
                            ArrayList<Map<String, Object>> rows = (ArrayList<Map<String, Object>>) obj.get("1");

                            //判断理货照片；
                            if (rows.get(0).get("DAM_PIC1").toString().equals("null") && rows.get(0).get("DAM_PIC2").toString().equals("null")
                                    && rows.get(0).get("DAM_PIC3").toString().equals("null") && rows.get(0).get("DAM_PIC4").toString().equals("null")
                                    && rows.get(0).get("DAM_PIC5").toString().equals("null") && rows.get(0).get("DAM_PIC6").toString().equals("null")) {
                                mTallyPicTv.setText("无");
                            } else {
                                mTallyPicTv.setText("有");
                            }

                            //判断备注信息
                            String remark1;
                            // equals(0) is true only when the parsed value is an Integer zero;
                            // anything else must have the text "null" to count as absent.
                            if (rows.get(0).get("DAM_NUM1").equals(0) || rows.get(0).get("DAM_NUM1").toString().equals("null")) {
                                remark1 = "";
                            } else {
                                remark1 = "残损1：" + rows.get(0).get("DAM_NUM1");
                            }
                            // remark is also read by PdfThread. It starts empty on each response
                            // and is assigned only when the matching REMARK_TXT is present.
                            // remark2 and remark3 prefix the remark built so far only when their
                            // damage count is non-zero.
                            // Example: DAM_NUM1 = 2 with REMARK_TXT "x" gives "残损1：2 备注1：x".
                            remark = "";
                            if (rows.get(0).get("REMARK_TXT").toString().equals("null")) {
                                REMARK_TXT = "无";
                            } else {
                                REMARK_TXT = rows.get(0).get("REMARK_TXT").toString();
                                remark = remark1 + " 备注1：" + REMARK_TXT;
                            }

                            // Example for the second pair: DAM_NUM1 0 and REMARK_TXT "null" leave
                            // remark "", so DAM_NUM2 3 gives remark2 "残损2：3", and REMARK_TXT2 "y"
                            // makes remark "残损2：3 备注2：y".
                            String remark2;
                            if (rows.get(0).get("DAM_NUM2").equals(0) || rows.get(0).get("DAM_NUM2").toString().equals("null")) {
                                remark2 = "";
                            } else {
                                remark2 = remark + "残损2：" + rows.get(0).get("DAM_NUM2");
                            }
                            if (rows.get(0).get("REMARK_TXT2").toString().equals("null")) {
                                REMARK_TXT2 = "无";
                            } else {
                                REMARK_TXT2 = rows.get(0).get("REMARK_TXT2").toString();
                                remark = remark2 + " 备注2：" + REMARK_TXT2;
                            }

                            // Same pattern for the third pair; when REMARK_TXT3 is the text
                            // "null", remark keeps what the first two pairs built and DAM_NUM3 is
                            // left out.
                            String remark3;
                            if (rows.get(0).get("DAM_NUM3").equals(0) || rows.get(0).get("DAM_NUM3").toString().equals("null")) {
                                remark3 = "";
                            } else {
                                remark3 = remark + "残损3：" + rows.get(0).get("DAM_NUM3");
                            }
                            if (rows.get(0).get("REMARK_TXT3").toString().equals("null")) {
                                REMARK_TXT3 = "无";
                            } else {
                                REMARK_TXT3 = rows.get(0).get("REMARK_TXT3").toString();
                                remark = remark3 + "备注3：" + REMARK_TXT3;
                            }
                            mRemarkTxtTv.setText(remark);
                        } else {
                            mRemarkTxtTv.setText("无");
                        }
                        // WaitDialog.dismiss is a static call, so it closes whichever wait dialog
                        // is up, including the one MESSAGE_PDF_START showed, once onResume re-runs
                        // this request on return from the details screen.
                        WaitDialog.dismiss();
                    }
                });
    }


    /**
     * The three signature rows open SeeSignatureActivity only when their label reads "点击查看":
     * getFahuoSignture sets that for the sender and warehouse rows after a PNG is saved, and for
     * the receiver row when DRIVER_ID is "1" or "2".
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.rv_fa:
                    if (mFaQianTv.getText().equals("点击查看")) {
                        intent = new Intent(EleGoodShandInfoActivity.this, SeeSignatureActivity.class);
                        intent.putExtra("fahuoSignture", "fahuoBitmap");
                        startActivity(intent);
                    }
                    break;
                case R.id.rv_cang:
                    if (mConPreIdTv.getText().equals("点击查看")) {
                        intent = new Intent(EleGoodShandInfoActivity.this, SeeSignatureActivity.class);
                        intent.putExtra("houseSignture", "houseBitmap");
                        // The extra values are fixed strings; picNum is houseList.size(), which
                        // also counts rows whose houseAll was the text "null" and whose file was
                        // deleted.
                        intent.putExtra("picNum", houseList.size());
                        startActivity(intent);
                    }
                    break;
                case R.id.rv_shou:
                    if (mShouTv.getText().equals("点击查看")) {
                        intent = new Intent(EleGoodShandInfoActivity.this, SeeSignatureActivity.class);
                        intent.putExtra("shouhuoSignture", "shouhuoBitmap");
                        startActivity(intent);
                    }
                    break;
                case R.id.tv_back:
                    finish();
                    break;
                case R.id.tv_pdf:
                    // PDF gating: types "6" and "1" need DRIVER_ID "1" or "2"; "5" and "23" need
                    // the warehouse label to read "点击查看", which is set only after a warehouse
                    // picture is saved; any other type goes straight to getNum.
                    if (accountType.equals("6") || accountType.equals("1")) {
                        if (eleGoodShandItem.getDRIVER_ID().equals("1") || eleGoodShandItem.getDRIVER_ID().equals("2")) {  //已经确认
                            getNum();
                        } else {
                            ToastUtils.ToastMessage("收货人未进行签名确认");
                        }
                    } else if (accountType.equals("5") || accountType.equals("23")) {
                        if (mConPreIdTv.getText().equals("点击查看")) {
                            getNum();
                        } else {
                            ToastUtils.ToastMessage("仓库方未进行签名确认");
                        }
                    } else {
                        getNum();
                    }
                    break;
                case R.id.btn_commit:
                    // Account "6": HOUSE_ID "1" with DRIVER_ID "1" asks for a second confirmation,
                    // DRIVER_ID "0" or the text "null" starts a first confirmation, and any other
                    // combination does nothing.
                    if (accountType.equals("6")) {  //司机二次确认
                        if (eleGoodShandItem.getHOUSE_ID().equals("1") && eleGoodShandItem.getDRIVER_ID().equals("1")) {  //仓库已确认，且司机已确认，显示确认二次确认
                            DriverCommitDialog();
                        } else if (eleGoodShandItem.getDRIVER_ID().equals("0") || eleGoodShandItem.getDRIVER_ID().equals("null")) { //司机未确认，进行确认
                            // The findDriver URL is stored in the url field and not sent yet: on
                            // return, driverToCommitHouse appends the chosen address and the cargo
                            // numbers to it and posts it.
                            url = ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/findDriver?userId=" + userId
                                    + "&tallNo=" + eleGoodShandItem.getTALL_NO();
                            intent = new Intent(EleGoodShandInfoActivity.this, SelectWarehouseActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("EleGoodShandItem", eleGoodShandItem);
                            // onActivityResult checks only the result code, which must be 2.
                            startActivityForResult(intent, 2);
                        }
                    } else if (accountType.equals("5") || accountType.equals("23")) {  //仓库确认

                        // Warehouse accounts are blocked only when DRIVER_ID is exactly "0"; any
                        // other value, including the text "null", opens the piece-count dialog.
                        if (eleGoodShandItem.getDRIVER_ID().equals("0")) {  //司机未确认，仓库无法确认
                            MessageDialog.show(EleGoodShandInfoActivity.this, "提示", "请司机先行确认", "确定");
                        } else {  //司机已经确认，仓库可以确认
                            CangkuCommitDialog();
                        }
                    }
                    break;
                case R.id.rv_tally_picture:
                    // On return, onResume re-runs getTallyPic, which refreshes the picture label.
                    intent = new Intent(EleGoodShandInfoActivity.this, TallyPictureActivity.class);
                    intent.putExtra("EleGoodShandItem", eleGoodShandItem);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };


    private void getNum() {
        // Appends TALL_NO directly to getPdfNum. The reply's code is not examined: obj's text
        // becomes pdfNum and the worker thread starts; on a request error only a toast is shown.
        OkHttpUtils.post().addHeader("hdTokenId", tempToken).url(ProjectUrl.getPdfNum + eleGoodShandItem.getTALL_NO())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.ToastMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, Object> map = JsonUtil.jsonToMap(response);
                        pdfNum = map.get("obj").toString();
                        EleGoodShandInfoActivity.PdfThread mPdfThread = new EleGoodShandInfoActivity.PdfThread();
                        mPdfThread.start();
                    }
                });
    }

    /**
     * Reads the activity's fields as they are when it runs, so the flags, remark and house count
     * come from the latest getFahuoSignture and getTallyPic responses.
     */
    private class PdfThread extends Thread {
        @Override
        public void run() {
            creatDirectory(getFilesDir() + "/ningbo/good/shand.pdf");
            // START is posted before EleGoodPdfUtil is built, so the wait dialog appears while the
            // build runs.
            Message msg = mHandler.obtainMessage(MESSAGE_PDF_START);
            msg.sendToTarget();
            // Passes the "0"/"1" values of identification, fahuoSign and cangkuSign, the fetched
            // pdfNum, the current remark and the number of warehouse rows.
            pdfUtil = new EleGoodPdfUtil(595, 842, eleGoodShandItem,
                    accountType, identification, fahuoSign, cangkuSign, pdfNum,
                    remark, houseList.size());
            pdfUtil.generatePdf(getFilesDir() + "/ningbo/good/shand.pdf");
            // END is posted only after generatePdf returns; the handler then opens
            // EleGoodShandDetailsActivity.
            msg = mHandler.obtainMessage(MESSAGE_PDF_END);
            msg.sendToTarget();
        }
    }

    public Boolean save(String path, Bitmap bitmap) throws IOException {
        // Encodes the bitmap as PNG in memory, deletes whatever exists at path, then writes the
        // bytes. The delete also clears the empty directory that creatDirectory makes at the same
        // path, which is why creatDirectory is always called first. An IOException from opening or
        // writing goes to the caller, which prints it.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] bitmapByte = out.toByteArray();
        if (bitmapByte != null) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            OutputStream outputStream = new FileOutputStream(file);
            outputStream.write(bitmapByte);
            outputStream.close();
            return true;

        }
        return false;
    }

    //查看司机仓库确认的签名
    public void getFahuoSignture() {
        // Runs on every onResume. It loads the warehouse signatures, the driver photo and the
        // sender signature for this tally, writes them as PNGs under ningbo/picture in the app's
        // files, and sets the labels and sign flags the PDF uses. On any code other than "99", all three
        // labels show "暂无".
        OkHttpUtils.post().addHeader("hdTokenId", tempToken).url(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=8003043&tallNo=" + eleGoodShandItem.getTALL_NO() + "&userId=" + userId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.ToastMessage(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, Object> map = JsonUtil.jsonToMap(response);
                if (map.get("code").equals("99")) {
                    Map<String, Object> obj = (Map<String, Object>) map.get("obj");
                    Map<String, Object> listMap = (Map<String, Object>) obj.get("listA");

                    // houseList is replaced by listA["1"] from the reply; row i maps to
                    // house/i.png, which is written when houseAll is present and deleted when it
                    // is the text "null", so a file from an earlier resume does not stay for that
                    // index.
                    houseList = (ArrayList<Map<String, Object>>) listMap.get("1");
                    if (houseList != null && houseList.size() > 0) {  //仓库已经签了
                        for (int i = 0; i < houseList.size(); i++) {
                            if (!houseList.get(i).get("houseAll").toString().equals("null")) {
                                cangkuBitmap1 = stringtoBitmap(houseList.get(i).get("houseAll").toString());
                                try {
                                    //仓库确认的签名照片

                                    creatDirectory(getFilesDir() + "/ningbo/picture/house/" + i + ".png");
                                    save(getFilesDir() + "/ningbo/picture/house/" + i + ".png", cangkuBitmap1);
                                    // The label and cangkuSign change only after a save succeeds;
                                    // if every houseAll is the text "null", the label keeps its
                                    // previous text.
                                    mConPreIdTv.setText("点击查看");
                                    cangkuSign = "1";
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                new File(getFilesDir() + "/ningbo/picture/house/" + i + ".png").delete();
                            }
                        }
                    } else {
                        // A reply without the list leaves none, so the PDF counts no pictures.
                        houseList = new ArrayList<>();
                        mConPreIdTv.setText("暂无");
                    }
                    //司机的证件照
                    if (!obj.get("shouhuo").toString().equals("null")) {
                        // The shouhuo image is saved as driver.png, or the old file is removed
                        // when it is the text "null"; this does not affect the receiver label
                        // below.
                        shouhuoBitmap = stringtoBitmap(obj.get("shouhuo").toString());

                        try {
                            creatDirectory(getFilesDir() + "/ningbo/picture/driver.png");
                            save(getFilesDir() + "/ningbo/picture/driver.png", shouhuoBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        new File(getFilesDir() + "/ningbo/picture/driver.png").delete();
                    }

                    //查看司机的发货签名
                    Map<String, Object> fahuo = (Map<String, Object>) obj.get("fahuo");
                    // When fahuo["1"] is missing or empty, or its IMG_BLOB is the text "null",
                    // fahuoBitmap keeps any value from an earlier response.
                    ArrayList<Map<String, Object>> fahuoRows = (ArrayList<Map<String, Object>>) fahuo.get("1");
                    if (fahuoRows != null && fahuoRows.size() > 0) {
                        if (!fahuoRows.get(0).get("IMG_BLOB").toString().equals("null")) {
                            fahuoBitmap = stringtoBitmap(fahuoRows.get(0).get("IMG_BLOB").toString());

                            try {
                                creatDirectory(getFilesDir() + "/ningbo/picture/fahuo.png");
                                save(getFilesDir() + "/ningbo/picture/fahuo.png", fahuoBitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The receiver label and identification depend only on DRIVER_ID being "1" or
                    // "2", not on whether driver.png was written.
                    if (eleGoodShandItem.getDRIVER_ID().equals("1") || eleGoodShandItem.getDRIVER_ID().equals("2")) {
                        mShouTv.setText("点击查看");
                        identification = "1";
                    } else {
                        mShouTv.setText("暂无");
                    }
                    // A fahuoBitmap kept from an earlier response also counts here.
                    if (fahuoBitmap != null) {
                        mFaQianTv.setText("点击查看");
                        fahuoSign = "1";
                    } else {
                        mFaQianTv.setText("暂无");
                    }
                } else {
                    mFaQianTv.setText("暂无");
                    mShouTv.setText("暂无");
                    mConPreIdTv.setText("暂无");
                    ToastUtils.ToastMessage(map.get("message").toString());

                }

            }
        });
    }

    private void toCommit(String mUrl) {
        // Posts the url field; its only caller, CangkuCommitDialog, sets that field to the same
        // string it passes as mUrl.
        OkHttpUtils.post().addHeader("hdTokenId", tempToken).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.ToastMessage(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, Object> map = JsonUtil.jsonToMap(response);
                // Code "1" shows a toast and closes the screen; on any other code, warehouse
                // accounts get a dialog they must acknowledge and all other accounts get a toast.
                if (map.get("code").equals("1")) {
                    ToastUtils.ToastMessage(map.get("message").toString());
                    finish();
                } else if (accountType.equals("5") || accountType.equals("23")) {
                    MessageDialog.show(EleGoodShandInfoActivity.this, "提示", map.get("message").toString(), "确定");
                } else {
                    ToastUtils.ToastMessage(map.get("message").toString());
                }
            }
        });
    }

    private void DriverCommitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示")
                .setMessage("您确定要二次确认吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Posts driverConfirms for this user and TALL_NO; code "1" closes the
                        // screen and any other code shows the server message. The dismiss calls
                        // close any wait dialog that is still up, since this dialog shows none.
                        OkHttpUtils.post().addHeader("hdTokenId", tempToken).url(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/driverConfirms?userId=" + userId
                                + "&tallNo=" + eleGoodShandItem.getTALL_NO())
                                .build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e(TAG, "onError: " + e.getMessage());
                                ToastUtils.ToastMessage(e.getMessage());
                                WaitDialog.dismiss();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Map<String, Object> map = JsonUtil.jsonToMap(response);
                                if (map.get("code").equals("1")) {
                                    finish();

                                } else {
                                    ToastUtils.ToastMessage(map.get("message").toString());
                                    WaitDialog.dismiss();
                                }
                                WaitDialog.dismiss();
                            }
                        });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WaitDialog.dismiss();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);//点击外部不可消失
        dialog.show();
    }

    private void CangkuCommitDialog() {
        // 加载布局文件
        View view = LayoutInflater.from(EleGoodShandInfoActivity.this).inflate(R.layout.serch_dialog, null, false);
        // Builds the warehouse confirmation from the serch_dialog layout, with a piece count that
        // must not be empty and an optional remark.
        final AlertDialog dialog = new AlertDialog.Builder(EleGoodShandInfoActivity.this)
                .setView(view)
                .create();
        final EditText mTallyPiecesEt = (EditText) view.findViewById(R.id.edt_number);
        final EditText mRemarkEt = (EditText) view.findViewById(R.id.edt_remark);
        Button mBtnYes = (Button) view.findViewById(R.id.tv_yes);
        Button mBtnNo = (Button) view.findViewById(R.id.tv_no);

        mBtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty count keeps the dialog open and shows a toast; whitespace passes the
                // check. Otherwise both values are added to the findHouse query as typed, along
                // with the record's PIESONG_ADDRESS.
                if (mTallyPiecesEt.getText().toString().equals("")) {
                    ToastUtils.ToastMessage("理货件数不能为空");
                } else {
                    tallyPieces = mTallyPiecesEt.getText().toString();
                    houseRemark = mRemarkEt.getText().toString();
                    dialog.dismiss();
                    url = ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/findHouse?userId=" + userId
                            + "&tallNo=" + eleGoodShandItem.getTALL_NO()
                            + "&querenNum=" + tallyPieces
                            + "&houseRemarkTxt=" + houseRemark
                            + "&piesongAddress=" + eleGoodShandItem.getPIESONG_ADDRESS();
                    toCommit(url);
                }
            }
        });

        mBtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        // The width is three quarters of the screen, divided first in integers: 1080 gives 1080 /
        // 4 = 270, times 3 = 810. It is set after show().
        window.setLayout((ScreenUtils.getScreenWidth((EleGoodShandInfoActivity.this)) / 4) * 3,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void creatDirectory(String filePath) {
        // Calls mkdirs on the full path, file name included, when nothing exists there, so
        // house/0.png first becomes an empty directory. Prints 1 or 0 to standard output with the
        // mkdirs result.
        File file = new File(filePath);
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            if (mkdirs) {
                System.out.println(1);
            } else {
                System.out.println(0);
            }
        }
    }

    //防快速点击
    private long lastClickTime = System.currentTimeMillis();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is filtered; returning true consumes it before any view sees it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 双击拦截, 快速点击判断2次点击时间间隔
     */
    private boolean isFastDoubleClick() {
        // lastClickTime moves only on an accepted touch, so blocked touches do not extend the
        // window: accepted at 0 ms, a tap at 1500 ms is blocked and one at 2100 ms is accepted. It
        // starts when the activity is created, so touches in the first two seconds are blocked
        // too; a negative gap, as after a clock change, is accepted.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 <= timeD && timeD <= 2000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private class WeakReferenceHandler extends Handler {
        /**
         * Holds the activity weakly, and messages are skipped once it has been collected.
         */
        final WeakReference<EleGoodShandInfoActivity> activityReference;

        public WeakReferenceHandler(EleGoodShandInfoActivity activity) {
            this.activityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent;
            EleGoodShandInfoActivity mEleGoodShandInfoActivity = activityReference.get();
            if (mEleGoodShandInfoActivity != null) {
                switch (msg.what) {
                    case MESSAGE_PDF_START:
                        // The dialog stays up until a later WaitDialog.dismiss, such as the one in
                        // getTallyPic's response.
                        WaitDialog.show(EleGoodShandInfoActivity.this, "正在生成pdf,请稍后...");
                        break;
                    case MESSAGE_PDF_END:
                        intent = new Intent(EleGoodShandInfoActivity.this, EleGoodShandDetailsActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        }
    }

    //结果返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 continues; the PIESONG_ADDRESS extra is read as a Serializable, cast
        // to String and logged before the commit.
        if (resultCode == 2) {
            // 提取intent中存储的数据
            String mPIESONG_ADDRESS = (String) data.getSerializableExtra("PIESONG_ADDRESS");
            Log.e("PIESONG_ADDRESS", mPIESONG_ADDRESS);
            driverToCommitHouse(mPIESONG_ADDRESS);
        }
    }

    private void driverToCommitHouse(String mPIESONG_ADDRESS) {
        WaitDialog.show(this, "正在加载...");
        // Appends the chosen address and the record's SHIP_CARGO_NO and SHIP_CARGO_SEQ_NO to the
        // findDriver URL stored by btn_commit.
        OkHttpUtils.post().addHeader("hdTokenId", tempToken).url(url + "&piesongAddress=" + mPIESONG_ADDRESS + "&shipCargoNo="
                + eleGoodShandItem.getSHIP_CARGO_NO()
                + "&shipCargoSeqNo=" + eleGoodShandItem.getSHIP_CARGO_SEQ_NO()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.ToastMessage(e.getMessage());
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, Object> map = JsonUtil.jsonToMap(response);
                        // On code "1", the wait dialog closes and the screen finishes only when
                        // the user presses OK; on other codes or a request error, it closes at
                        // once with a toast.
                        if (map.get("code").equals("1")) {
                            MessageDialog.show(EleGoodShandInfoActivity.this, "提示", map.get("message").toString(), "确定")
                                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            WaitDialog.dismiss();
                                            finish();
                                            return true;
                                        }
                                    });

                        } else {
                            ToastUtils.ToastMessage(map.get("message").toString());
                            WaitDialog.dismiss();
                        }
                    }
                });
    }
}
