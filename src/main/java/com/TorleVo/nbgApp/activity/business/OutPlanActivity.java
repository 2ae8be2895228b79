package com.TorleVo.nbgApp.activity.business;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.activity.manage.PlanSelectActivity;
import com.TorleVo.nbgApp.adapter.queryAdapter.OutPlanAdapter;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;
import com.TorleVo.nbgApp.bean.query.OutPlanItem;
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

/**
 * 罐内出货: the tank shipping plans of a ship picked in PlanSelectActivity.
 */
public class OutPlanActivity extends BaseTitleActivity {

    private Button mShipNamBtn;
    private RecyclerView recyclerView;
    private OutPlanAdapter outPlanAdapter;
    private List<OutPlanItem> mOutPlanList = new ArrayList<>();
    /**
     * Empty until a ship is picked; nothing is loaded before that.
     */
    private String shipNam = "";
    private String voyageNo = "";

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_inland_ship;
    }

    @Override
    public int onGetTitleId() {
        return R.string.out_plan;
    }

    @Override
    public void onInitView() {
        mShipNamBtn = findViewById(R.id.btn_ship_nam);
        mShipNamBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OutPlanActivity.this, PlanSelectActivity.class);
                intent.putExtra("title", "选船");
                intent.putExtra("activity", "OutPlanActivity");
                startActivityForResult(intent, 2);
            }
        });
        recyclerView = findViewById(R.id.my_recycler_view);
        outPlanAdapter = new OutPlanAdapter(this, mOutPlanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(outPlanAdapter);
    }

    @Override
    public void onInitData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!shipNam.equals("")) {
            getData();
        }
    }

    private void getData() {
        WaitDialog.show(this, "正在加载...");
        String token = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        OkHttpUtils.post()
                .addHeader("hdTokenId", token)
                .url(ProjectUrl.outPlan + shipNam + "&voyageNo=" + voyageNo)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mOutPlanList.clear();
                        Map m = JsonUtil.jsonToMap(response);
                        if (m.get("code").equals("99")) {
                            ArrayList a = (ArrayList) ((Map) m.get("obj")).get("1");
                            for (int i = 0; i < a.size(); i++) {
                                Map row = (Map) a.get(i);
                                OutPlanItem item = new OutPlanItem();
                                item.setWORK_INFORM_NO(row.get("WORK_INFORM_NO").toString());
                                item.setSHIP_NAM(row.get("SHIP_NAM").toString());
                                item.setVOYAGE_NO(row.get("VOYAGE_NO").toString());
                                item.setCLIENT_NAM(row.get("CLIENT_NAM").toString());
                                item.setCARGO_NAM(row.get("CARGO_NAM").toString());
                                item.setPIECES_NUM(row.get("PIECES_NUM").toString());
                                item.setWEIGHT_WGT(row.get("WEIGHT_WGT").toString());
                                mOutPlanList.add(item);
                            }
                        } else {
                            ToastUtils.ToastMessage(m.get("message").toString());
                        }
                        outPlanAdapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onResume, which follows, loads the picked ship's plans.
        if (resultCode == 2) {
            String type = (String) data.getSerializableExtra("type");
            PlanSelect planSelect = (PlanSelect) data.getSerializableExtra("PlanSelect");
            if (type.equals("ship")) {
                mShipNamBtn.setText(planSelect.getSHIP_NAM() + "/" + planSelect.getVOYAGE_NO());
                shipNam = planSelect.getSHIP_NAM();
                voyageNo = planSelect.getVOYAGE_NO();
            }
        }
    }
}
