/*
 * Shows the business functions the logged-in user may use as a grouped grid, and opens the
 * matching screen when a cell is tapped. onCreateView wires up the pull-to-refresh layout and
 * calls initData. initData reads the login flag and token from shared preferences and, if the user
 * is logged in, posts to the findBusiness endpoint. The response callback refills
 * mJurisdictionList, then byGroup splits it by ID into a port list and an inland-port list, and
 * updateAdapter rebuilds the grid from the full list. The click listener resolves a tapped cell
 * through the two split lists, so byGroup must run before updateAdapter on every refresh.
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
import com.TorleVo.nbgApp.activity.business.CanningAcceptActivity;
import com.TorleVo.nbgApp.activity.business.DistributionPlanActivity;
import com.TorleVo.nbgApp.activity.business.ImportDocumentActivity;
import com.TorleVo.nbgApp.activity.business.ImportPlanActivity;
import com.TorleVo.nbgApp.activity.business.LandPortActivity;
import com.TorleVo.nbgApp.activity.business.OutPlanActivity;
import com.TorleVo.nbgApp.activity.business.OutPortDocumentActivity;
import com.TorleVo.nbgApp.activity.business.PlanAcceptanceActivity;
import com.TorleVo.nbgApp.activity.business.ShiftScheduleActivity;
import com.TorleVo.nbgApp.activity.business.SteelsUnloadingActivity;
import com.TorleVo.nbgApp.activity.business.TransPortPlanActivity;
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

/**
 * Holds three lists that are refilled together on each response: the raw list from the server and
 * two subsets chosen by ID. The grid is built from the raw list, while clicks read only the
 * subsets.
 */
public class BusinessFragment extends Fragment {

    /**
     * Every item from the last findBusiness response, in server order. It is cleared at the start
     * of each response, so a reply without code 99 leaves it empty.
     */
    private List<JurisdictionItem> mJurisdictionList = new ArrayList<>();

    /**
     * Port functions 800101 to 800104, 800110 and 800111, in server order. Group 0 of the click
     * handler indexes into this list by childPosition whenever it is non-empty.
     */
    private List<JurisdictionItem> mPortJurisdictionList = new ArrayList<>();
    /**
     * Inland-port functions 800105 to 800109, in server order. Used for group 0 when the port list
     * is empty, and for every group after 0.
     */
    private List<JurisdictionItem> mInlandPortJurisdictionList = new ArrayList<>();

    private SmartRefreshLayout smartRefreshLayout;
    private GroupedListAdapter adapter;
    private RecyclerView rvList;
    /**
     * Both values are read again on every initData call, so a login or logout takes effect on the
     * next refresh.
     */
    private boolean isLogin;
    private String tempToken;
    private String TAG = "BusinessFragment";
    public BusinessFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        DisplayUtil.setDefaultDisplay(getContext());
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_business, container, false);
        // The views must be found before initData runs, because the response callback sets the
        // adapter on rvList.
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        rvList = view.findViewById(R.id.rv_list);
        smartRefreshLayout = view.findViewById(R.id.refreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新事件
                initData();
                // The request in initData is asynchronous, so the refresh indicator stops as soon
                // as the request is sent, before the list is rebuilt.
                smartRefreshLayout.finishRefresh();//刷新结束，停止刷新
            }
        });
    }

    private void initData() {
        // When isLogin is false no request is made, and the lists and grid keep whatever they held
        // before.
        isLogin = SharedPreferencesHelper.getInstance(getContext()).getBoolean("isLogin");
        tempToken = SharedPreferencesHelper.getInstance(getActivity().getApplication()).getString("hdTokenId");
        if(isLogin==true){
            // Posts with no body; the session token travels only in the hdTokenId header.
            OkHttpUtils
                    .post()
                    .addHeader("hdTokenId", tempToken)
                    .url(ProjectUrl.baseUrl+"/webresources/login/nbgcode/SearchNo/findBusiness")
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
                            // Only code "99" counts as success. Items are read from obj.1 as a
                            // list of maps, and each map's ID and NAME values are turned into
                            // strings with toString.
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
                            byGroup();
                            updateAdapter();

                        }

                    });
        }
    }

    /**
     * 任务分类
     */
    private void byGroup() {
        // Both subsets are rebuilt from scratch each time, so entries never pile up across
        // refreshes.
        mPortJurisdictionList.clear();
        mInlandPortJurisdictionList.clear();

        for (int i = 0; i <mJurisdictionList.size() ; i++) {
            // Cases fall through to the shared add, so six IDs go to the port list and five to the
            // inland list, and any other ID goes to neither. For example, IDs 800101, 800105 and
            // 800999 give port [800101] and inland [800105], while 800999 stays only in
            // mJurisdictionList.
            switch (mJurisdictionList.get(i).getID()){
                case "800101":
                    //移港证明材料
                    //录入移港证明材料进入系统收单，同时会产生收单日志
                case "800102":
                    //出库调配计划
                    //线上指定钢板调配出口
                case "800103":
                    //转场计划
                    //处理指定转场计划，如解除流程
                case "800104":
                    //调配计划收单
                    //调配计划执行完后默认收单
                case "800110":
                    //钢板入库计划
                    //钢板提前入库计划
                case "800111":
                    //钢板卸货
                    //钢板卸货计划
                    mPortJurisdictionList.add(mJurisdictionList.get(i));
                    break;

                case "800105":
                    //罐内钢板登记
                    //处理内陆港罐的钢板，并确认调配出口
                case "800106":
                    //内陆港调配计划
                    //处理内陆港计划中的钢板台账
                case "800107":
                    //罐子入罐日志
                    //记录从码头完成计划后入内陆港罐的钢板
                case "800108":
                    //入罐调配计划
                    //处理入罐计划中的钢板台账
                case "800109":
                    //罐内出货
                    //内陆港发货钢板
                    mInlandPortJurisdictionList.add(mJurisdictionList.get(i));
                    break;
            }
        }

    }


    /**
     * 配置适配器
     */
    private void updateAdapter() {
        // A new adapter is built on every response from the whole unsplit list; the numbers passed
        // to getGroups are used as they stand.
        adapter = new GroupedListAdapter(getActivity(), GroupModel.getGroups(2,5,mJurisdictionList));
        rvList.setAdapter(adapter);

        // 创建布局管理器。
        GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(getActivity(), 4, adapter);

        rvList.setLayoutManager(layoutManager);

        /**
         * 点击事件实现
         */
        //设置Child点击事件。
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // Group 0 reads the port list if it has items and the inland list otherwise, and
                // every nonzero group reads the inland list. childPosition is used directly as an
                // index into the chosen subset, so the adapter's child order must follow that
                // subset's order.
                switch(groupPosition){
                    case 0:
                        // When the first list is empty, group 0 is looked up in
                        // mInlandPortJurisdictionList. In that case group 0 has to hold the second group's
                        // entries.
                        if(mPortJurisdictionList.size()!=0){
                            // Each ID starts its own activity with an empty intent; an ID without
                            // a case does nothing.
                            switch (mPortJurisdictionList.get(childPosition).getID()){
                                case "800101":
                                    //移港证明材料
                                    //录入移港证明材料进入系统收单，同时会产生收单日志
                                    Intent intent = new Intent(getActivity(), ImportDocumentActivity.class);
                                    startActivity(intent);
                                    break;

                                case "800102":
                                    //出库调配计划
                                    //线上指定钢板调配出口
                                    Intent intent2 = new Intent(getActivity(), TransPortPlanActivity.class);
                                    startActivity(intent2);
                                    break;

                                case "800103":
                                    //转场计划
                                    //处理指定转场计划，如解除流程
                                    Intent intent3 = new Intent(getActivity(), ShiftScheduleActivity.class);
                                    startActivity(intent3);
                                    break;

                                case "800104":
                                    //调配计划收单
                                    //调配计划执行完后默认收单
                                    Intent intent4 = new Intent(getActivity(), PlanAcceptanceActivity.class);
                                    startActivity(intent4);
                                    break;

                                case "800110":
                                    //钢板入库收单
                                    //钢板提前入库计划
                                    Intent intent5 = new Intent(getActivity(), OutPortDocumentActivity.class);
                                    startActivity(intent5);
                                    break;

                                case "800111":
                                    //钢板卸
                                    //钢板卸货计划
                                    Intent intent6 = new Intent(getActivity(), SteelsUnloadingActivity.class);
                                    startActivity(intent6);
                                    break;
                            }
                        }
                       else{
                            // Same ID-to-screen mapping as the default branch below, used when
                            // inland functions occupy group 0.
                            switch (mInlandPortJurisdictionList.get(childPosition).getID()){
                                case "800105":
                                    //内陆港钢板登记
                                    //处理内陆港罐的钢板，并确认调配出口
                                    Intent intent7 = new Intent(getActivity(), LandPortActivity.class);
                                    startActivity(intent7);
                                    break;

                                case "800106":
                                    //内陆港调配计划
                                    //处理内陆港计划中的钢板台账
                                    Intent intent8 = new Intent(getActivity(), DistributionPlanActivity.class);
                                    startActivity(intent8);
                                    break;

                                case "800107":
                                    //罐子入罐日志
                                    //记录从码头完成计划后入内陆港罐的钢板
                                    Intent intent9 = new Intent(getActivity(), CanningAcceptActivity.class);
                                    startActivity(intent9);
                                    break;

                                case "800108":
                                    //入罐调配计划
                                    //处理入罐计划中的钢板台账
                                    Intent intent10 = new Intent(getActivity(), ImportPlanActivity.class);
                                    startActivity(intent10);
                                    break;

                                case "800109":
                                    //制定出行计划
                                    Intent intent11 = new Intent(getActivity(), OutPlanActivity.class);
                                    startActivity(intent11);
                                    break;
                            }
                        }
                        break;

                    default:

                        // Any group after 0 is treated as the second list. childPosition must stay
                        // below mInlandPortJurisdictionList.size().
                        switch (mInlandPortJurisdictionList.get(childPosition).getID()){
                            case "800105":
                                //内陆港钢板登记
                                //处理内陆港罐的钢板，并确认调配出口
                                Intent intent7 = new Intent(getActivity(), LandPortActivity.class);
                                startActivity(intent7);
                                break;

                            case "800106":
                                //内陆港调配计划
                                //处理内陆港计划中的钢板台账
                                Intent intent8 = new Intent(getActivity(), DistributionPlanActivity.class);
                                startActivity(intent8);
                                break;

                            case "800107":
                                //罐子入罐日志
                                //记录从码头完成计划后入内陆港罐的钢板
                                Intent intent9 = new Intent(getActivity(), CanningAcceptActivity.class);
                                startActivity(intent9);
                                break;

                            case "800108":
                                //入罐调配计划
                                //处理入罐计划中的钢板台账
                                Intent intent10 = new Intent(getActivity(), ImportPlanActivity.class);
                                startActivity(intent10);
                                break;

                            case "800109":
                                //制定出行计划
                                Intent intent11 = new Intent(getActivity(), OutPlanActivity.class);
                                startActivity(intent11);
                                break;
                        }

                        break;

                }
            }
        });
    }



}
