/*
 * Shows a grid of query shortcuts that the server grants to the logged-in user, and opens the
 * matching screen when one is tapped. onCreateView sets up the views first. getData then reads the
 * saved token and login flag, posts them to the server and fills mJurisdictionList from the reply.
 * Each reply rebuilds the adapter and grid through updateAdapter, which then calls initData to
 * attach the tap listener to that new adapter. The network callback and the tap listener share the
 * same list, so a tap looks up the entries the grid was built from. Pull-to-refresh repeats the
 * request.
 */
package com.TorleVo.nbgApp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.business.SummaryActivity;
import com.TorleVo.nbgApp.activity.query.CarStatisticsActivity;
import com.TorleVo.nbgApp.activity.query.CoalAchieveActivity;
import com.TorleVo.nbgApp.activity.query.CoalElectYardActivity;
import com.TorleVo.nbgApp.activity.query.CoalOperationActivity;
import com.TorleVo.nbgApp.activity.query.DailyInventoryActivity;
import com.TorleVo.nbgApp.activity.query.EleGoodShandActivity;
import com.TorleVo.nbgApp.activity.query.ElectScaleActivity;
import com.TorleVo.nbgApp.activity.query.FeeSettlementActivity;
import com.TorleVo.nbgApp.activity.query.InventoryQueryActivity;
import com.TorleVo.nbgApp.activity.query.ProductReportActivity;
import com.TorleVo.nbgApp.activity.query.ReleaseRecordActivity;
import com.TorleVo.nbgApp.activity.query.ShipOperationActivity;
import com.TorleVo.nbgApp.activity.query.ShipPlanActivity;
import com.TorleVo.nbgApp.activity.query.ShipStatisticsActivity;
import com.TorleVo.nbgApp.activity.query.ShipmentDetailsActivity;
import com.TorleVo.nbgApp.activity.query.ShippersFeesActivity;
import com.TorleVo.nbgApp.activity.query.SundryProductActivity;
import com.TorleVo.nbgApp.activity.query.VehicleOperationActivity;
import com.TorleVo.nbgApp.activity.query.VehicleTrendsActivity;
import com.TorleVo.nbgApp.activity.query.WeatherForecastActivity;
import com.TorleVo.nbgApp.adapter.gridAdapter.GroupModel;
import com.TorleVo.nbgApp.adapter.gridAdapter.GroupedListAdapter;
import com.TorleVo.nbgApp.bean.query.JurisdictionItem;
import com.TorleVo.nbgApp.utils.DisplayUtil;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class QueryFragment extends Fragment {
    private String TAG = "QueryFragment";
    private RecyclerView rvList;
    private SmartRefreshLayout smartRefreshLayout;
    private String tempToken;
    private Boolean isLogin;

    /**
     * Filled by the response callback in getData and read by the tap listener. It is cleared at
     * the start of every response, so it holds only the latest server list.
     */
    private List<JurisdictionItem> mJurisdictionList=new ArrayList<>();
    /**
     * Replaced with a new instance on every response, so it stays null until the first reply
     * arrives.
     */
    private GroupedListAdapter adapter;
    /**
     * Mirrors the last visibility hint so subclasses can read it.
     */
    protected boolean isVisible;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DisplayUtil.setDefaultDisplay(getContext());
        View rootView = inflater.inflate(R.layout.fragment_query, container, false);
        // initView must run before getData, because the response callback uses rvList.
        initView(rootView);
        getData();
        return rootView;
    }

    private void initData() {
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                Intent intent;
                // The child position indexes straight into the flat mJurisdictionList. An ID with
                // no matching case below falls through the switch and opens nothing.
                String jurisdictionItemID =mJurisdictionList.get(childPosition).getID();
                switch (jurisdictionItemID) {
                    // Each case maps one server-sent ID to the activity it starts, so adding a
                    // screen means adding a case with its ID.
                    case "800317":
                        intent = new Intent(getActivity(), ProductReportActivity.class);
                        startActivity(intent);
                        break;
                    case "800319":
                        intent = new Intent(getActivity(), ReleaseRecordActivity.class);
                        startActivity(intent);
                        break;
                    case "800320":
                        intent = new Intent(getActivity(), CoalElectYardActivity.class);
                        startActivity(intent);
                        break;
                    case "800321":
                        intent = new Intent(getActivity(), WeatherForecastActivity.class);
                        startActivity(intent);
                        break;
                    case "800322":
                        intent = new Intent(getActivity(), SummaryActivity.class);
                        startActivity(intent);
                        break;
                    case "800301":
                        intent = new Intent(getActivity(), CoalOperationActivity.class);
                        startActivity(intent);
                        break;
                    case "800302":
                        intent = new Intent(getActivity(), CoalAchieveActivity.class);
                        startActivity(intent);
                        break;
                    case "800303":
                        intent = new Intent(getActivity(), ElectScaleActivity.class);
                        startActivity(intent);
                        break;
                    case "800304":
                        intent = new Intent(getActivity(), EleGoodShandActivity.class);
                        startActivity(intent);
                        break;
                    case "800305":
                        intent = new Intent(getActivity(), ShipStatisticsActivity.class);
                        startActivity(intent);
                        break;
                    case "800306":
                        intent = new Intent(getActivity(), ShipOperationActivity.class);
                        startActivity(intent);
                        break;
                    case "800307":
                        intent = new Intent(getActivity(), InventoryQueryActivity.class);
                        startActivity(intent);
                        break;
                    case "800308":
                        intent = new Intent(getActivity(), VehicleOperationActivity.class);
                        startActivity(intent);
                        break;
                    case "800309":
                        intent = new Intent(getActivity(), ShipmentDetailsActivity.class);
                        startActivity(intent);
                        break;
                    case "800310":
                        intent = new Intent(getActivity(), FeeSettlementActivity.class);
                        startActivity(intent);
                        break;
                    case "800311":
                        intent = new Intent(getActivity(), ShippersFeesActivity.class);
                        startActivity(intent);
                        break;
                    case "800312":
                        intent = new Intent(getActivity(), VehicleTrendsActivity.class);
                        startActivity(intent);
                        break;
                    case "800313":
                        intent = new Intent(getActivity(), CarStatisticsActivity.class);
                        startActivity(intent);
                        break;
                    case "800314":
                        intent = new Intent(getActivity(), DailyInventoryActivity.class);
                        startActivity(intent);
                        break;
                    case "800315":
                        intent = new Intent(getActivity(), ShipPlanActivity.class);
                        startActivity(intent);
                        break;
                    case "800316":
                        intent = new Intent(getActivity(), SundryProductActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void getData() {
        // The token and login flag are read from stored preferences on every call, so a refresh
        // picks up a newer login.
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity().getApplication());
        tempToken = sharedPreferencesHelper.getString("hdTokenId");
        isLogin = SharedPreferencesHelper.getInstance(getContext()).getBoolean("isLogin");
        // Without a stored login no request is made, and the grid keeps what it last showed, which
        // is nothing on first load.
        if (isLogin) {
            OkHttpUtils.post()
                    .addHeader("hdTokenId", tempToken)
                    .url(ProjectUrl.baseUrl + "/webresources/login/nbgcode/SearchNo/find")
                    .build()
                    .execute(new StringCallback() {
                        // A failed request is ignored, so the list and grid stay as they were.
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The list is cleared before the code check, so a reply whose code is
                            // not "99" still reaches updateAdapter and leaves an empty grid.
                            mJurisdictionList.clear();
                            ArrayList<Map<String,Object>> mMap =new ArrayList<>();
                            Map<String , Object> map = JsonUtil.jsonToMap(response);
                            // Only code "99" counts as success. The entries then come from obj →
                            // "1", and each one is a map with ID and NAME. For example, an entry
                            // with ID "800301" becomes a JurisdictionItem whose tap opens
                            // CoalOperationActivity.
                            if (map.get("code").equals("99")){
                                mMap= (ArrayList<Map<String, Object>>) ((Map) map.get("obj")).get("1");
                                for (int i=0;i<mMap.size();i++){
                                    JurisdictionItem jurisdictionItem =new JurisdictionItem();
                                    jurisdictionItem.setID(mMap.get(i).get("ID").toString());
                                    jurisdictionItem.setNAME(mMap.get(i).get("NAME").toString());
                                    mJurisdictionList.add(jurisdictionItem);
                                }
                            }
                            // Runs on every reply, so the grid is rebuilt from the list just
                            // filled.
                            updateAdapter();

                        }
                    });


        }

    }
    private void initView(View rootView) {
        rvList = rootView.findViewById(R.id.rv_list);
        smartRefreshLayout=rootView.findViewById(R.id.refreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // getData only starts the request, and finishRefresh runs right away, so the
                // spinner stops before the new list arrives.
                getData();
                smartRefreshLayout.finishRefresh();

            }

        });
    }
    private void updateAdapter(){

        // A fresh adapter is built on every reply from the groups that GroupModel.getQueryGroups
        // returns for the current list.
        adapter = new GroupedListAdapter(getActivity(), GroupModel.getQueryGroups(mJurisdictionList));
        rvList.setAdapter(adapter);
        // 设置为网格布局管理器
        GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(getActivity(), 4, adapter);
        // Four columns per row, laid out by a manager that is handed the adapter it arranges.
        rvList.setLayoutManager(layoutManager);
        // Must come after the adapter is created, because initData sets the listener on the
        // adapter field. The previous adapter and its listener are dropped.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to hidden triggers a hook; becoming visible just sets the flag.
        if (getUserVisibleHint()) {
            isVisible = true;

        } else {
            isVisible = false;
            onInvisible();
        }
    }
    /**
     * Empty hook that runs whenever the fragment is hinted hidden, meant for subclasses to
     * override.
     */
    protected void onInvisible() {
    }
}
