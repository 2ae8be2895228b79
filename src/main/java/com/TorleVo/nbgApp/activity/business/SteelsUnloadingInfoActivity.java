/*
 * Shows one unloading item passed from the list screen and lets the user set or reverse its flag
 * on the server. onInitData reads the item from the intent extras under "SteelsUnloadingItem" and
 * fills the text views and the checkbox. The two buttons each POST the item's WORK_INFORM_CLASS_NO
 * and BZ_1 to a different endpoint with the stored token, and close the screen on code "99". The
 * list screen's onResume then refetches.
 */
package com.TorleVo.nbgApp.activity.business;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.query.SteelsUnloadingItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class SteelsUnloadingInfoActivity extends BaseTitleActivity {

    private CheckBox cb_shangwu;
    private TextView mShipNamTv;
    private TextView mCargoTv;
    private TextView mClientNamTv;
    private TextView mDocumentPiecesTv;
    private TextView mDocumentWeightTv;
    private TextView mShangchangPiecesTv;
    private TextView mShangchangWeightTv;
    private TextView mSignTv;
    private Button mConfirmBtn;
    private Button mUnconfirmBtn;

    private SteelsUnloadingItem steelsUnloadingItem;
    /**
     * Read once in onInitData and reused by both button requests.
     */
    private String token;

    @Override
    public void onInitView() {
        cb_shangwu = findViewById(R.id.cb_shangwu);
        mShipNamTv = findViewById(R.id.tv_ship_nam);
        mCargoTv = findViewById(R.id.tv_cargo);
        mClientNamTv = findViewById(R.id.tv_client_nam);
        mDocumentPiecesTv = findViewById(R.id.tv_document_pieces);
        mDocumentWeightTv = findViewById(R.id.tv_document_weight);
        mShangchangPiecesTv = findViewById(R.id.tv_shangchang_pieces);
        mShangchangWeightTv = findViewById(R.id.tv_shangchang_weight);
        mSignTv = findViewById(R.id.tv_sign);
        mConfirmBtn = findViewById(R.id.btn_confirm);
        mConfirmBtn.setOnClickListener(mOnClickListener);
        mUnconfirmBtn = findViewById(R.id.btn_unconfirm);
        mUnconfirmBtn.setOnClickListener(mOnClickListener);
    }

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_steels_unloading_info;
    }

    @Override
    public int onGetTitleId() {
        return R.string.steels_unloading;
    }

    @Override
    public void onInitData() {

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            steelsUnloadingItem = (SteelsUnloadingItem) bundle.getSerializable("SteelsUnloadingItem");
        }

        token = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");

        // The checkbox is ticked only when SW_QR is exactly "1". Any other value leaves it
        // unticked, including the text "null" that the list screen stores when the field is
        // absent.
        if (steelsUnloadingItem.getSW_QR().equals("1")) {
            cb_shangwu.setChecked(true);
        } else {
            cb_shangwu.setChecked(false);
        }

        mShipNamTv.setText(steelsUnloadingItem.getSHIP_NAM());
        mCargoTv.setText(steelsUnloadingItem.getCARGO_NAM());
        mClientNamTv.setText(steelsUnloadingItem.getCLIENT_NAM());
        mDocumentPiecesTv.setText(steelsUnloadingItem.getPIECES_NUM());
        mDocumentWeightTv.setText(steelsUnloadingItem.getWEIGHT_WGT());
        mShangchangPiecesTv.setText(steelsUnloadingItem.getSUM_PIECES_NUM());
        mShangchangWeightTv.setText(steelsUnloadingItem.getSUM_WEIGHT_WGT());
        mSignTv.setText(steelsUnloadingItem.getCARGO_MARK());
    }

    /**
     * Both branches follow the same flow and differ only in the endpoint, updateSW or
     * updateReverseSW.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_confirm:
                    OkHttpUtils.post()
                            .addHeader("hdTokenId", token)
                            .url(ProjectUrl.updateSW + "&workInformClassNo=" + steelsUnloadingItem.getWORK_INFORM_CLASS_NO() + "&bz1=" + steelsUnloadingItem.getBZ_1())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // On a network error the exception message is shown and the
                                    // screen stays open for another try.
                                    Toast.makeText(SteelsUnloadingInfoActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Map map = JsonUtil.jsonToMap(response);
                                    // The server message is shown for success and failure alike;
                                    // only code "99" closes the screen, which returns to the list
                                    // and triggers its refetch.
                                    ToastUtils.ToastMessage(map.get("message").toString());
                                    if (map.get("code").equals("99")) {
                                        finish();
                                    }
                                }
                            });
                    break;
                case R.id.btn_unconfirm:
                    // Reverses the flag through updateReverseSW using the same two identifiers and
                    // the same toast-then-finish handling as confirm.
                    OkHttpUtils.post()
                            .addHeader("hdTokenId", token)
                            .url(ProjectUrl.updateReverseSW + "&workInformClassNo=" + steelsUnloadingItem.getWORK_INFORM_CLASS_NO() + "&bz1=" + steelsUnloadingItem.getBZ_1())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Toast.makeText(SteelsUnloadingInfoActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Map map = JsonUtil.jsonToMap(response);
                                    ToastUtils.ToastMessage(map.get("message").toString());
                                    if (map.get("code").equals("99")) {
                                        finish();
                                    }
                                }
                            });
                    break;
            }
        }
    };
}
