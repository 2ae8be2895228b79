/*
 * Shows a list of vehicle records fetched from the server and opens a detail screen for the row
 * the user taps. onInitView creates the adapter around mVehicleTrendsList, and onInitData then
 * uses that adapter: it reads the stored token, sets the row click handler and calls getData.
 * getData posts the request with the token as a header. A response with code "99" refills the
 * shared list from the rows under key "1" of its obj map, then the adapter is told to redraw.
 */
package com.TorleVo.nbgApp.activity.query;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.adapter.queryAdapter.VehicleTrendsAdapter;
import com.TorleVo.nbgApp.bean.query.VehicleTrendsItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class VehicleTrendsActivity extends BaseTitleActivity {
    private RecyclerView recyclerView;

    /**
     * The adapter is given this exact list instance and it is cleared and refilled in place, so it
     * must not be replaced by a new list, or the adapter would keep drawing the old one.
     */
    private List<VehicleTrendsItem> mVehicleTrendsList=new ArrayList<>();
    private String TAG="VehicleTrendsActivity";
    /**
     * Read once in onInitData and sent as the hdTokenId header of the request in getData.
     */
    private String tempToken;
    private VehicleTrendsAdapter vehicleTrendsAdapter;
    @Override
    public int onGetLayoutId() {
        return R.layout.activity_vehicle_trends;
    }

    @Override
    public int onGetTitleId() {
        return R.string.vehicle_trends;
    }

    @Override
    public void onInitView() {
        recyclerView=findViewById(R.id.my_recycler_view);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        // The adapter keeps a reference to mVehicleTrendsList, which is why later changes show
        // after notifyDataSetChanged.
        vehicleTrendsAdapter=new VehicleTrendsAdapter(this,mVehicleTrendsList);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(vehicleTrendsAdapter);
    }

    @Override
    public void onInitData() {
        // Must run before getData, because the request header is built from this value.
        tempToken= SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        vehicleTrendsAdapter.setOnCheckClickListener(new VehicleTrendsAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClickListener(View view, int position) {
                Intent intent =new Intent(VehicleTrendsActivity.this,VehicleTrendsDetailsActivity.class);
                // The adapter and this activity share one list, so the clicked position indexes
                // the same item the row displays. The item goes through putExtra, so it must be
                // Serializable or Parcelable.
                intent.putExtra("VehicleTrendsItem",mVehicleTrendsList.get(position));
                startActivity(intent);
            }
        });
        // Fetched only once, from onInitData; there is no refresh when the screen resumes.
        getData();
    }



    /**
     * Shows the wait dialog, posts the query and fills the list asynchronously. Both callbacks
     * close the dialog.
     */
    private void getData() {
        WaitDialog.show(this, "正在加载...");
        OkHttpUtils.post()
                .addHeader("hdTokenId", tempToken )
                .url(ProjectUrl.baseUrl + "/webresources/login/nbgcode/search/find?searchNo=800312").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                WaitDialog.dismiss();
                // Only a failure whose message is exactly "timeout" shows a toast; any other
                // failure just closes the dialog. Calling equals on the constant means a null
                // message needs no check.
                if("timeout".equals(e.getMessage())){
                    ToastUtils.ToastMessage("请求超时");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Cleared before parsing, so a repeated fetch replaces rows instead of appending
                // duplicates. On a non-"99" code the list stays empty and the notify below blanks
                // the screen.
                mVehicleTrendsList.clear();
                Map map = JsonUtil.jsonToMap(response);
                // The code is compared as the string "99", and the response map must contain a
                // code entry.
                if (map.get("code").equals("99")) {
                    Map objMap=(Map) map.get("obj");
                    // The records sit under the key "1" inside obj, so an empty array gives an
                    // empty list.
                    ArrayList rows = (ArrayList) objMap.get("1");
                    for (int j = 0; j < rows.size(); j++) {
                        VehicleTrendsItem item=new VehicleTrendsItem();
                        // Fields read with toString must be present in every row. Fields read with
                        // String.valueOf may be missing and then hold the text "null".
                        item.setTRUCK_NO(((Map) rows.get(j)).get("TRUCK_NO")
                                .toString());
                        item.setIN_OUT_ID(((Map) rows.get(j)).get("IN_OUT_ID")
                                .toString());
                        item.setYARD_COD(((Map) rows.get(j)).get("YARD_COD")
                                .toString());
                        item.setCARGO_COD(String.valueOf(((Map) rows.get(j)).get("CARGO_COD")));
                        item.setDEPT_COD(String.valueOf(((Map) rows.get(j)).get("DEPT_COD")));
                        item.setINPORT_TIM(String.valueOf(((Map) rows.get(j)).get("INPORT_TIM")));
                        item.setIN_TIM(String.valueOf(((Map) rows.get(j)).get("IN_TIM")));
                        item.setCONFIRM_TIM(String.valueOf(((Map) rows.get(j)).get("CONFIRM_TIM")));
                        item.setOUT_TIM(String.valueOf(((Map) rows.get(j)).get("OUT_TIM")));
                        item.setTRUCK_NO_HARD(((Map) rows.get(j)).get("TRUCK_NO_HARD")
                                .toString());
                        item.setGETOWNER_COD(((Map) rows.get(j)).get("GETOWNER_COD")
                                .toString());
                        item.setINPORT_BILL_NBR(((Map) rows.get(j)).get("INPORT_BILL_NBR")
                                .toString());
                        item.setCLIENT_COD(((Map) rows.get(j)).get("CLIENT_COD")
                                .toString());
                        item.setCANCEL_ID(((Map) rows.get(j)).get("CANCEL_ID")
                                .toString());
                        mVehicleTrendsList.add(item);
                    }
                } else {
                    ToastUtils.ToastMessage(map.get("message").toString());
                }
                // Runs on both branches, so the view matches the list whether it was refilled or
                // left empty.
                vehicleTrendsAdapter.notifyDataSetChanged();
                WaitDialog.dismiss();
            }
        });
    }
}
