/*
 * Lets the user choose a warehouse for the item passed in through the intent extras. On start it
 * reads that item, puts its address name into the search box and runs a first search by that name.
 * Later searches run from the search button or while typing, and each reply replaces the shared
 * list shown by the adapter. Tapping a result sends that row's SYS_COD back to the caller as
 * PIESONG_ADDRESS with result code 2 and closes the screen.
 */
package com.TorleVo.nbgApp.activity.query;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.queryAdapter.SelectWarehouseAdapter;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.EleGoodShandItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 仓库
 */
public class SelectWarehouseActivity extends BaseTitleActivity {

    private Button mSearchBtn,mConfirmBtn,mDeleteBtn;
    private EditText mHouseEdt;
    /**
     * The adapter holds this same instance, so replies clear and refill it in place; the row click
     * indexes into it by position.
     */
    private List<PlanSelect> mPlanSelectList = new ArrayList<>();
    private RecyclerView recyclerView;
    private SelectWarehouseAdapter selectWarehouseAdapter;
    /**
     * PIESONG_ADDRESS starts as the incoming item's address and is replaced by the SYS_COD of the
     * row the user taps.
     */
    private String token,PIESONG_ADDRESS,PIESONG_ADDRESS_NAM,url;
    private EleGoodShandItem eleGoodShandItem;
    @Override
    public int onGetLayoutId() {
        return R.layout.activity_select_warehouse;
    }

    @Override
    public int onGetTitleId() {
        return R.string.cangku;
    }
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_search:
                    // The button searches with the box text as it stands, including text of zero
                    // or one character, which the watcher would ignore.
                    getData(mHouseEdt.getText().toString());
                    break;
            }
        }
    };

    @Override
    public void onInitView() {
        mSearchBtn=(Button) findViewById(R.id.btn_search);
        mSearchBtn.setOnClickListener(mOnClickListener);

        mHouseEdt=(EditText) findViewById(R.id.edt_house);

        recyclerView = (RecyclerView)findViewById(R.id.my_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        selectWarehouseAdapter = new SelectWarehouseAdapter(this,mPlanSelectList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(selectWarehouseAdapter);
    }

    @Override
    public void onInitData() {
        // The caller must supply extras holding the "EleGoodShandItem" object, because its fields
        // are read directly below.
        Bundle bundle=getIntent().getExtras();
       url=bundle.getString("url");
       eleGoodShandItem=(EleGoodShandItem) bundle.getSerializable("EleGoodShandItem");
       PIESONG_ADDRESS_NAM=eleGoodShandItem.getPIESONG_ADDRESS_NAM();
       PIESONG_ADDRESS=eleGoodShandItem.getPIESONG_ADDRESS();
        Log.e("PIESONG_ADDRESS_NAM",PIESONG_ADDRESS_NAM+PIESONG_ADDRESS);
       // The text is set before the watcher is attached, so filling the box does not start a
       // search; the first search is the explicit call below.
       mHouseEdt.setText(eleGoodShandItem.getPIESONG_ADDRESS_NAM());
        //获取用户token
        token = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
      getData(eleGoodShandItem.getPIESONG_ADDRESS_NAM());
        mHouseEdt.addTextChangedListener(new MyWatcher());

        selectWarehouseAdapter.setOnCheckClickListener(new SelectWarehouseAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                // Only the code is returned; the warehouse name shown in the row is not placed in
                // the result.
                PIESONG_ADDRESS=mPlanSelectList.get(position).getSYS_COD();
                mHouseEdt.setSelection(mHouseEdt.getText().toString().length());
                Intent intent = new Intent(SelectWarehouseActivity.this,EleGoodShandInfoActivity.class);
                intent.putExtra("PIESONG_ADDRESS",PIESONG_ADDRESS);
                Log.e("PIESONG_ADDRESS_NAM1",PIESONG_ADDRESS);
                // Result code 2 and the PIESONG_ADDRESS extra are what the calling screen receives
                // once finish closes this one.
                setResult(2,intent);
                finish();
            }
        });


        // The cursor is moved to the end of the filled-in name so that typing adds to it instead
        // of inserting at the start.
        mHouseEdt.setSelection(mHouseEdt.getText().toString().length());


    }

    private void toCommit(){
        WaitDialog.show(this,"正在加载...");
        OkHttpUtils
                .post()
                .addHeader("hdTokenId",token)
                .url(url+"&piesongAddress="+PIESONG_ADDRESS+"&shipCargoNo="+
                        eleGoodShandItem.getSHIP_CARGO_NO()+
                        "&shipCargoSeqNo="+eleGoodShandItem.getSHIP_CARGO_SEQ_NO())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.ToastMessage(e.getMessage());
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String,Object> dataMap = JsonUtil.jsonToMap(response);
                        if(dataMap.get("code").equals("1")){  //成功
                            MessageDialog.show(SelectWarehouseActivity.this,"提示",dataMap.get("message").toString(),"确定")
                                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            Intent intent = new Intent(SelectWarehouseActivity.this,EleGoodShandActivity.class);
                                            startActivity(intent);
                                            return true;
                                        }
                                    });
                        }
                        ToastUtils.ToastMessage(dataMap.get("message").toString());
                        WaitDialog.dismiss();
                    }
                });
    }


    /**
     * Searches warehouses by name and rebuilds mPlanSelectList from rows found under key "1" of
     * the reply's obj, with a wait dialog shown until either callback runs.
     */
    private void getData(String name){
        WaitDialog.show(this,"正在加载...");
        OkHttpUtils
                .post()
                .addHeader("hdTokenId",token)
                .url(ProjectUrl.findBaseCod+"&sysNam="+name)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only an error whose message is exactly "timeout" is reported; any other
                        // failure closes the dialog and keeps the previous results.
                        if ("timeout".equals(e.getMessage())){
                            ToastUtils.ToastMessage("请求超时");
                        }
                        WaitDialog.dismiss();

                    }

                    @SuppressWarnings("ResultOfMethodCallIgnored")
                    @Override
                    public void onResponse(String response, int id) {
                        // Clearing before the code check means a reply with a code other than "99"
                        // shows an empty list after the notify below.
                        mPlanSelectList.clear();
                        Map<String,Object> dataMap = JsonUtil.jsonToMap(response);
                        if(dataMap.get("code").equals("99")){ //请求成功
                            Map<String,Object> obj = (Map<String,Object>) dataMap.get("obj");
                            ArrayList<Map<String,Object>> objList = (ArrayList<Map<String,Object>>)obj.get("1");
                            for(int i = 0;i < objList.size();i++){
                                PlanSelect item = new PlanSelect();
                                // Each row keeps just its code and display name; the code is what
                                // the row click later sends back.
                                item.setSYS_COD(objList.get(i).get("SYS_COD").toString());
                                item.setSYS_NAM(objList.get(i).get("SYS_NAM").toString());
                                mPlanSelectList.add(item);
                            }

                        }
                        else {
                            ToastUtils.ToastMessage(dataMap.get("message").toString());
                        }
                        selectWarehouseAdapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * Runs a new search as the user types into the warehouse box, so results follow the text
     * without a button press.
     */
    public  class  MyWatcher implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A search starts only when the new text has at least two characters and the change
            // replaced nothing (before is 0), which is a plain insertion. Typing a third letter
            // after "ab" gives start 2, before 0, count 1 and length 3, so it searches. Deleting a
            // letter gives before 1 and does not search, nor does pasting over a selection.
            if (s.toString().length() > 1) {
                if (before == 0) {
                   getData(s.toString());
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
