/*
 * Fetches the KPI entries the signed-in user may open and shows them as a four-column grid,
 * opening a KPI screen when one is tapped. onCreateView wires pull-to-refresh and calls getData
 * once. getData posts with the stored token, and its response callback refills mJurisdictionList
 * and calls updateAdapter, which builds a fresh adapter from that list. The list is the shared
 * state: the click listener reads it at tap time, so its order must match the grid's child order.
 */
package com.TorleVo.nbgApp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.kpi.BerthOccupancyRateActivity;
import com.TorleVo.nbgApp.activity.kpi.BerthUseRateActivity;
import com.TorleVo.nbgApp.activity.kpi.ShipRealTimeActivity;
import com.TorleVo.nbgApp.activity.kpi.ShipmentStatisticActivity;
import com.TorleVo.nbgApp.activity.kpi.YardOccupancyActivity;
import com.TorleVo.nbgApp.adapter.gridAdapter.GroupModel;
import com.TorleVo.nbgApp.adapter.gridAdapter.GroupedListAdapter;
import com.TorleVo.nbgApp.bean.query.JurisdictionItem;
import com.TorleVo.nbgApp.utils.DisplayUtil;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * KPI tab: a one-group grid of the KPI entries the server allows the signed-in user. Each ID
 * opens one KPI screen.
 */
public class KpiFragment extends Fragment {
    /**
     * Refilled in place on each response, and read by both the adapter and the click handler.
     */
    private List<JurisdictionItem> mJurisdictionList = new ArrayList<>();
    private SmartRefreshLayout smartRefreshLayout;
    private GroupedListAdapter adapter;
    private RecyclerView rvList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflating, so sp text sizes in the layout are resolved at font scale 1.
        DisplayUtil.setDefaultDisplay(getContext());
        View view = inflater.inflate(R.layout.fragment_kpi, container, false);
        rvList = view.findViewById(R.id.rv_list);
        smartRefreshLayout = view.findViewById(R.id.refreshLayout);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
            smartRefreshLayout.finishRefresh();
        });
        getData();
        return view;
    }

    private void getData() {
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity().getApplication());
        // Without the login flag nothing is requested, and the grid keeps what it last showed.
        if (sharedPreferencesHelper.getBoolean("isLogin")) {
            OkHttpUtils.post()
                    .addHeader("hdTokenId", sharedPreferencesHelper.getString("hdTokenId"))
                    .url(ProjectUrl.findKpi)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Cleared before the code check, so a reply whose code is not "99"
                            // leaves the list empty and the rebuilt grid blank.
                            mJurisdictionList.clear();
                            Map<String, Object> map = JsonUtil.jsonToMap(response);
                            if (map.get("code").equals("99")) {
                                // Rows sit under obj, then "1", and each needs ID and NAME.
                                // toString also turns an ID that JsonUtil parsed as a number into
                                // text such as "800401", which matches the switch below.
                                for (Object row : (List<Object>) ((Map<String, Object>) map.get("obj")).get("1")) {
                                    JurisdictionItem jurisdictionItem = new JurisdictionItem();
                                    jurisdictionItem.setID(((Map<String, Object>) row).get("ID").toString());
                                    jurisdictionItem.setNAME(((Map<String, Object>) row).get("NAME").toString());
                                    mJurisdictionList.add(jurisdictionItem);
                                }
                            }
                            updateAdapter();
                        }
                    });
        }
    }

    private void updateAdapter() {
        // A new adapter is built for every response from the current list.
        adapter = new GroupedListAdapter(getActivity(), GroupModel.getQueryGroups(mJurisdictionList));
        rvList.setAdapter(adapter);
        // The grouped layout manager is given the adapter and 4 spans, so entries run four to a
        // row.
        rvList.setLayoutManager(new GroupedGridLayoutManager(getActivity(), 4, adapter));
        adapter.setOnChildClickListener((groupedAdapter, holder, groupPosition, childPosition) -> {
            Class<?> screen = null;
            // childPosition indexes mJurisdictionList directly. An ID not in the switch leaves
            // screen null, and the tap does nothing.
            switch (mJurisdictionList.get(childPosition).getID()) {
                case "800401":
                    screen = ShipRealTimeActivity.class;
                    break;
                case "800402":
                    screen = ShipmentStatisticActivity.class;
                    break;
                case "800403":
                    screen = YardOccupancyActivity.class;
                    break;
                case "800404":
                    screen = BerthOccupancyRateActivity.class;
                    break;
                case "800405":
                    screen = BerthUseRateActivity.class;
                    break;
            }
            if (screen != null) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }
}
