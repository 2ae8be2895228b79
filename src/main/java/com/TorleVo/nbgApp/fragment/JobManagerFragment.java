/*
 * Shows the job-management functions the logged-in user may use as a grid, and opens the matching
 * screen when a cell is tapped. onCreateView finds the views and calls getData. getData reads the
 * login flag and token from shared preferences and, when the user is logged in, posts to the
 * findWork endpoint. Each response refills mJurisdictionList, and updateAdapter then rebuilds the
 * adapter, a three-column grouped grid and its click listener. The listener reads that same list
 * at click time, so a tap resolves against the last response.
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
import com.TorleVo.nbgApp.activity.jobManage.DispatchActivity;
import com.TorleVo.nbgApp.activity.jobManage.InformMonitorActivity;
import com.TorleVo.nbgApp.activity.jobManage.LedgerUploadActivity;
import com.TorleVo.nbgApp.activity.jobManage.LiftTarpaulinActivity;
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

public class JobManagerFragment extends Fragment {



    /**
     * Items from the last findWork response, in server order. The list is cleared at the start of
     * each response and indexed directly by childPosition on click.
     */
    private List<JurisdictionItem> mJurisdictionList = new ArrayList<>();


    private SmartRefreshLayout smartRefreshLayout;
    private GroupedListAdapter adapter;
    private RecyclerView rvList;
    /**
     * Both values are read again on every getData call rather than once, so the next refresh
     * reflects a login or logout.
     */
    private boolean isLogin;
    private String tempToken;
    private String TAG = "JobManagerFragment";

    /**
     * 作业模块
     */
    public JobManagerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        DisplayUtil.setDefaultDisplay(getContext());
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_job_manager, container, false);
        initView(view);
        // Called after initView because the response callback needs rvList to be set.
        getData();
        return view;
    }

    private void initView(View view) {
        rvList = view.findViewById(R.id.rv_list);
        smartRefreshLayout = view.findViewById(R.id.refreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新事件
                getData();
                // Stops the indicator as soon as the asynchronous request is sent, not when the
                // grid is rebuilt.
                smartRefreshLayout.finishRefresh();//刷新结束，停止刷新
            }
        });
    }

    private void getData() {
        isLogin = SharedPreferencesHelper.getInstance(getContext()).getBoolean("isLogin");
        tempToken = SharedPreferencesHelper.getInstance(getActivity().getApplication()).getString("hdTokenId");
        // When not logged in nothing is sent, and the grid keeps its previous content.
        if(isLogin==true){
            OkHttpUtils
                    .post()
                    .addHeader("hdTokenId", tempToken)
                    .url(ProjectUrl.baseUrl+"/webresources/login/nbgcode/SearchNo/findWork")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            //解析json数据
                            mJurisdictionList.clear();
                            Map map = JsonUtil.jsonToMap(response);
                            // Success means code "99" only. Items come from obj.1, and each map's
                            // ID and NAME values are turned into strings with toString.
                            if (map.get("code").equals("99")) {
                                //任务list
                                List<Map> JurisdictionList = (ArrayList<Map>) ((Map) map.get("obj")).get("1");
                                for (int i = 0; i < JurisdictionList.size(); i++) {
                                    JurisdictionItem jurisdictionItem = new JurisdictionItem();
                                    jurisdictionItem.setID(JurisdictionList.get(i).get("ID").toString());
                                    jurisdictionItem.setNAME(JurisdictionList.get(i).get("NAME").toString());
                                    mJurisdictionList.add(jurisdictionItem);
                                }
                            }
                            //数据刷新
                            updateAdapter();
                        }

                    });
        }
    }


    private void updateAdapter() {
        // A fresh adapter is built per response with getJobManagerGroups over the whole list; its
        // arguments are used as they stand.
        adapter = new GroupedListAdapter(getActivity(), GroupModel.getJobManagerGroups(1,4,mJurisdictionList));
        rvList.setAdapter(adapter);


        // 创建布局管理器。
        GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(getActivity(), 3, adapter);

        rvList.setLayoutManager(layoutManager);

        /**
         * 点击事件实现
         */
        //设置Child点击事件。
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // groupPosition is ignored. childPosition indexes mJurisdictionList directly,
                // which relies on one group whose children follow the list order. IDs other than
                // 800601, 800603, 800605 and 800606 do nothing on click.
                switch (mJurisdictionList.get(childPosition).getID()){
                    //作业监控
                    case "800601":
                        Intent intent1 = new Intent(getActivity(), InformMonitorActivity.class);
                        startActivity(intent1);
                        break;

                    //指派
                    case "800603":
                        Intent intent = new Intent(getActivity(), DispatchActivity.class);
                        startActivity(intent);
                        break;

                    // 台账上传
                    case "800605":
                        Intent intent3 = new Intent(getActivity(), LedgerUploadActivity.class);
                        startActivity(intent3);
                        break;

                    //  道闸月台篷布统计表
                    case "800606":
                        Intent intent4 = new Intent(getActivity(), LiftTarpaulinActivity.class);
                        startActivity(intent4);
                        break;

                }

            }
        });







    }



}
