/*
 * Shows one transport plan item passed in through the Intent, lets the user edit the planned piece
 * count, and sends the edited plan to the server. The item can also be released or have its
 * release cancelled, and the screen can open the cargo-right screen. onInitView binds the views
 * and listeners, then onInitData reads the login token and Intent extras and fills every view from
 * the item. The click listener and the text watcher both read the item and token fields that
 * onInitData stores. Server replies are shown as toasts, and a confirm reply with code 99 closes
 * the screen.
 */
package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.bean.configBean.ConfigBean;
import com.TorleVo.nbgApp.bean.query.TransPortPlanItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TransPlanDetailsActivity extends BaseTitleActivity {
    private String TAG=TransPlanDetailsActivity.class.getSimpleName();
    @Override
    public int onGetLayoutId() {
        return R.layout.activity_transport_details;
    }

    @Override
    public int onGetTitleId() {
        return R.string.noTitle;
    }

    @Override
    public void onInitView() {
        //始终隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The header's back label is replaced with a fixed Chinese title, while onGetTitleId
        // supplies the noTitle string resource.
        mBackTv = (TextView)findViewById(R.id.tv_back);
        mBackTv.setText("疏运计划维护");
        mShipNameTv = (TextView) findViewById(R.id.tv_ship_name);
        mClientNameTv = (TextView) findViewById(R.id.tv_client_name);
        mCargoNameTv = (TextView) findViewById(R.id.tv_cargo_nam);
        mAgentCodTv = (TextView) findViewById(R.id.tv_agent_name);
        mPackingTv = (TextView) findViewById(R.id.tv_packing);
        mFormatTv = (TextView) findViewById(R.id.tv_format);
        mCargoMarkTv = (TextView) findViewById(R.id.tv_cargo_mark);
        mPassNumEt = (EditText) findViewById(R.id.edt_pass_num);
        mPassWgtEt = (EditText) findViewById(R.id.edt_pass_wgt);
        mRemainNumTv = (TextView) findViewById(R.id.tv_remain_num);
        mRemainWgtTv = (TextView) findViewById(R.id.tv_remain_wgt);
        mPlanStatusTv = (TextView) findViewById(R.id.tv_plan_status);
        mCommitBtn = (Button) findViewById(R.id.btn_commit);
        mCommitBtn.setOnClickListener(mOnClickListener);
        mPublishBtn = (Button) findViewById(R.id.btn_publish);
        mPublishBtn.setOnClickListener(mOnClickListener);
        mUnpublishBtn = (Button) findViewById(R.id.btn_unpublish);
        mUnpublishBtn.setOnClickListener(mOnClickListener);
        mPublishTimeTv = (TextView) findViewById(R.id.tv_publish_time);
        mOverWeightRatTv = (TextView) findViewById(R.id.tv_over_weight_rat);
        mSeaAllowIdCb = (CheckBox) findViewById(R.id.cb_sea_allow_id);
        mDocumentWgtTv = (TextView) findViewById(R.id.tv_document_wgt);
        mCargoRightBtn = (Button) findViewById(R.id.btn_cargo_right);
        mCargoRightBtn.setOnClickListener(mOnClickListener);
        mOldClientTv = (TextView)findViewById(R.id.tv_old_client);

        // This watcher also fires on programmatic setText. onInitData first sets the piece count,
        // which recomputes the weight, and then overwrites the weight with the item's stored
        // PASS_WGT. So on load the stored weight is shown, and only later typing replaces it with
        // the computed value.
        mPassNumEt.addTextChangedListener(new TextWatcher() {
                                       @Override
                                       public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                       }

                                       @Override
                                       public void onTextChanged(CharSequence s, int start, int before, int count) {

                                       }

                                       @Override
                                       public void afterTextChanged(Editable s) {

                                           // An empty field skips the recalculation, so clearing
                                           // the piece count leaves the last weight in place
                                           // instead of setting it to zero.
                                           if (!TextUtils.isEmpty(mPassNumEt.getText()))
                                           {
                                               // Weight is the per-piece weight times the typed
                                               // count. For example, PIECES_WGT "1.25" with a count
                                               // of "4" gives 5.0.
                                               double passWgt= Double.valueOf(transPortPlanItem.getPIECES_WGT()) * Double.valueOf(mPassNumEt.getText().toString());
                                               // The format always keeps three decimals and at
                                               // least one integer digit, so 5.0 becomes "5.000"
                                               // and 0.5 becomes "0.500".
                                               DecimalFormat df=new   DecimalFormat("##0.000");
                                               mPassWgtEt.setText(df.format(passWgt));
                                           }
                                       }
                                   }
        );
    }
    @Override
    public void onInitData() {
        // The token stored under "hdTokenId" is sent as the hdTokenId header on the confirm,
        // release and cancel-release requests.
        tempToken = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        // Besides the item itself, the extras carry the query filters from the list screen. This
        // class only keeps them so it can pass them on unchanged to CargoRightActivity.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null)
        {
            transPortPlanItem = (TransPortPlanItem) bundle.getSerializable("TransPortPlanItem");
            beginTim = bundle.getString("beginTim");
            endTim = bundle.getString("endTim");
            clientCod = bundle.getString("clientCod");
            voyageNo = bundle.getString("voyageNo");
            shipNam = bundle.getString("shipNam");
        }
        //海运挂靠
        if(transPortPlanItem.getALLOW_ID().equals("1"))
        {
            // The box is ticked only for ALLOW_ID "1" and unticked for "0". Any other value leaves
            // the checkbox in whatever state the layout gave it.
            mSeaAllowIdCb.setChecked(true);
        }
        else if(transPortPlanItem.getALLOW_ID().equals("0"))
        {
            mSeaAllowIdCb.setChecked(false);
        }

        //提单重量
        mDocumentWgtTv.setText(transPortPlanItem.getBILL_WGT());
        //疏运计划状态
        mPlanStatusTv.setText(transPortPlanItem.getWORK_INFORM_STATUS_COD());
        //本次计划件数
        mPassNumEt.setText(transPortPlanItem.getPASS_NUM());
        //船名航次
        mShipNameTv.setText(transPortPlanItem.getSHIP_NAM()+"/"+transPortPlanItem.getVOYAGE_NO());
        //货主
        mClientNameTv.setText(transPortPlanItem.getCLIENT_NAM());
        //货名
        mCargoNameTv.setText(transPortPlanItem.getCARGO_NAM());
        //代理
        mAgentCodTv.setText(transPortPlanItem.getAGENT_COD());
        //包装
        mPackingTv.setText(transPortPlanItem.getC_PKG_KIND_NAM());
        //规格
        mFormatTv.setText(transPortPlanItem.getFORMAT());

        //货物标志
        if (transPortPlanItem.getCARGO_MARK().equals("null"))
        {
            // The item carries the literal text "null" for a missing cargo mark. It is shown as
            // blank here, as are the overweight ratio and publish time below.
            mCargoMarkTv.setText("");
        }
        else
        {
            mCargoMarkTv.setText(transPortPlanItem.getCARGO_MARK());
        }
        //本次计划重量
        mPassWgtEt.setText(transPortPlanItem.getPASS_WGT());
        //超重比例
        if (transPortPlanItem.getOVER_WEIGHT_RAT().equals("null")){
            mOverWeightRatTv.setText("");
        }
        else
        {
            mOverWeightRatTv.setText(transPortPlanItem.getOVER_WEIGHT_RAT());
        }
        //发布时间
        if (transPortPlanItem.getWORK_INFORM_PUBLISH_DTE().equals("null"))
        {
            mPublishTimeTv.setText("");
        }
        else
        {
            mPublishTimeTv.setText(transPortPlanItem.getWORK_INFORM_PUBLISH_DTE());
        }
        //在用货权持有人
        mOldClientTv.setText(transPortPlanItem.getLAST_CLIENT_NAM());
        //剩余件数
        mRemainNumTv.setText(transPortPlanItem.getREMAIN_NUM());
        //剩余重量
        mRemainWgtTv.setText(transPortPlanItem.getREMAIN_WGT());
        // Both edit fields are filled by setText above. Moving the cursor to the end of each lets
        // the user append to or delete from the existing value directly.
        mPassWgtEt.setSelection(mPassWgtEt.getText().toString().length());
        mPassNumEt.setSelection(mPassNumEt.getText().toString().length());
    }


    /**
     * This is set in onInitData from the "TransPortPlanItem" extra. The text watcher, the request
     * bodies and URLs, and the cargo-right Intent all read it.
     */
    private TransPortPlanItem transPortPlanItem;

    /**
     * This is the login token read from shared preferences. It is used only as a request header.
     */
    private String tempToken;

    /**
     * This field and the four below are the list screen's query filters. They are only forwarded
     * to CargoRightActivity.
     */
    private String beginTim;

    private String endTim;

    private String clientCod;

    private String voyageNo;

    private String shipNam;

    private TextView mBackTv;

    private TextView mShipNameTv;

    private TextView mClientNameTv;

    private TextView mCargoNameTv;

    private TextView mAgentCodTv;

    private TextView mPackingTv;

    private TextView mFormatTv;

    private TextView mCargoMarkTv;

    private EditText mPassNumEt;

    private EditText mPassWgtEt;

    private TextView mRemainNumTv;

    private TextView mRemainWgtTv;

    private TextView mPlanStatusTv;

    private Button mCommitBtn;

    private Button mPublishBtn;

    private Button mUnpublishBtn;

    private TextView mPublishTimeTv;

    private TextView mOverWeightRatTv;

    private CheckBox mSeaAllowIdCb;

    private TextView mDocumentWgtTv;

    private Button mCargoRightBtn;

    private TextView mOldClientTv;
    /**
     * One listener serves all four buttons and dispatches on the clicked view's id.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v ) {
            switch (v.getId())
            {
                case R.id.btn_commit:
                    // A new OkHttpClient is built for each confirm click. The request below runs
                    // asynchronously through enqueue.
                    OkHttpClient client = new OkHttpClient();
                    // The form sends each edited value next to its original from the item, for
                    // example passNew against oldPassNew. The overweight ratio comes from the text
                    // view, so a "null" item value is sent as "" in overWeightRat while
                    // oldOverWeightRat still carries "null".
                    FormBody formBody = new FormBody
                            .Builder()
                            .add("workInformNo",transPortPlanItem.getWORK_INFORM_NO())
                            .add("workInformSeqNo",transPortPlanItem.getWORK_INFORM_SEQ_NO())
                            .add("overWeightRat",mOverWeightRatTv.getText().toString())
                            .add("passNew",mPassNumEt.getText().toString())
                            .add("passNewII",mPassWgtEt.getText().toString())
                            .add("oldOverWeightRat",transPortPlanItem.getOVER_WEIGHT_RAT())
                            .add("oldPassNew",transPortPlanItem.getPASS_NUM())
                            .add("oldPassNewII",transPortPlanItem.getPASS_WGT())
                            .build();
                    // The token travels as a header rather than a form field, next to a JSON
                    // content-type header, while the body itself is form-encoded.
                    Request request = new Request
                            .Builder()
                            .url(ProjectUrl.baseUrl+"/webresources/login/nbgcode/WorkInforms/confirm")
                            .addHeader("Content-Type","application/json")
                            .addHeader("hdTokenId",tempToken)
                            .post(formBody)
                            .build();
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // OkHttp callbacks run on a background thread, so the toast is shown
                            // on the UI thread.
                            runOnUiThread(() -> {
                                ToastUtils.ToastMessage(e.getMessage());
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Only 2xx responses are handled. Any other status gives no toast and
                            // leaves the screen open.
                            if (response.isSuccessful())
                            {
                                String jsonData = response.body().string();
                                // The body is parsed into a ConfigBean, and only its code and
                                // message are used below.
                                ConfigBean configBean = JsonUtil.parseObject(jsonData, ConfigBean.class);
                                // Code 99 is treated as a confirmed save and closes the screen.
                                // The reply's message is toasted whether or not the code is 99.
                                if (configBean.getCode()==99)
                                {
                                    TransPlanDetailsActivity.this.finish();
                                }
                                // onResponse runs off the main thread, so the toast is posted to
                                // the UI thread.
                                runOnUiThread(() -> {
                                    ToastUtils.ToastMessage(configBean.getMessage());
                                });
                            }

                        }
                    });
                    break;
                case R.id.btn_publish:

                    // Release sends no body. Both plan keys go in the URL query string with the
                    // token header, and the result is read through OkHttpUtils' StringCallback.
                    OkHttpUtils.post()
                            .addHeader("hdTokenId",tempToken)
                            .url(ProjectUrl.baseUrl+"/webresources/login/nbgcode/WorkInforms/release?&workInformNo="+transPortPlanItem.getWORK_INFORM_NO()+"&workInformSeqNo="+transPortPlanItem.getWORK_INFORM_SEQ_NO())
                            .build()
                            .execute(new StringCallback()
                            {
                                @Override
                                public void onError(Call call, Exception e, int id)
                                {
                                    // Network or HTTP failures show the exception message as a
                                    // short toast.
                                    Toast.makeText(TransPlanDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response, int id)
                                {
                                    // The reply is read as a generic map, and its "message" entry
                                    // is toasted whatever the outcome.
                                    Map<String,Object> responData = JsonUtil.jsonToMap(response);
                                    String message = responData.get("message").toString();
                                    ToastUtils.ToastMessage(message);

                                }
                            });


                    break;
                case R.id.btn_unpublish:
                    // Cancel-release uses the same request and reply handling as release. Only the
                    // endpoint path differs.
                    OkHttpUtils.post()
                            .addHeader("hdTokenId",tempToken)
                            .url(ProjectUrl.baseUrl+"/webresources/login/nbgcode/WorkInforms/cancelRelease?&workInformNo="+transPortPlanItem.getWORK_INFORM_NO()+"&workInformSeqNo="+transPortPlanItem.getWORK_INFORM_SEQ_NO())
                            .build()
                            .execute(new StringCallback()
                            {
                                @Override
                                public void onError(Call call, Exception e, int id)
                                {
                                    Toast.makeText(TransPlanDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response, int id)
                                {
                                    Map<String,Object> responData = JsonUtil.jsonToMap(response);
                                    String message = responData.get("message").toString();
                                    ToastUtils.ToastMessage(message);

                                }
                            });
                    break;
                case R.id.btn_cargo_right:
                    // The cargo-right screen gets the same item and the five query filters this
                    // screen received, under the same extra keys.
                    Intent intent = new Intent(TransPlanDetailsActivity.this, CargoRightActivity.class);
                    intent.putExtra("TransPortPlanItem",transPortPlanItem);
                    //传入查询的参数
                    intent.putExtra("beginTim",beginTim);
                    intent.putExtra("endTim",endTim);
                    intent.putExtra("clientCod",clientCod);
                    intent.putExtra("voyageNo",voyageNo);
                    intent.putExtra("shipNam",shipNam);
                    startActivity(intent);
                    // After startActivity, control reaches the default label, which only breaks,
                    // so nothing more happens for the cargo-right button.
                    default:
                    break;
            }
        }
    };
}
