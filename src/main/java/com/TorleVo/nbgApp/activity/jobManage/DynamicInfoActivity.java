/*
 * Shows seven fields of the DynamicInfoItem extra, each as a labelled line of text: time,
 * import/export, handling mode, pieces, weight, and the untreated pieces and weight.
 */
package com.TorleVo.nbgApp.activity.jobManage;

import android.widget.TextView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.bean.query.DynamicInfoItem;

/**
 * 动态详情: one row of DynamicListActivity, the "DynamicInfoItem".
 */
public class DynamicInfoActivity extends BaseTitleActivity {

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_dynamic_info;
    }

    @Override
    public int onGetTitleId() {
        return R.string.dynamic_info;
    }

    /**
     * Nothing to set up here, because onInitData looks up each text view as it fills it.
     */
    @Override
    public void onInitView() {
    }

    @Override
    public void onInitData() {
        // The extra must be present. A null field is shown as the text "null" through string
        // concatenation.
        DynamicInfoItem item = (DynamicInfoItem) getIntent().getSerializableExtra("DynamicInfoItem");
        ((TextView) findViewById(R.id.tv_as_time)).setText("时间：" + item.getAS_TIME());
        ((TextView) findViewById(R.id.tv_i_e_id)).setText("进出口：" + item.getI_E_ID());
        ((TextView) findViewById(R.id.tv_hand_id)).setText("作业手段：" + item.getHAND_ID());
        ((TextView) findViewById(R.id.tv_pieces)).setText("件数：" + item.getSUM_PIECES_NUM());
        ((TextView) findViewById(R.id.tv_weight)).setText("重量：" + item.getSUM_WEIGHT());
        ((TextView) findViewById(R.id.tv_pieces_wcl)).setText("未处理件数：" + item.getPIECES_NUM_WCL());
        ((TextView) findViewById(R.id.tv_weight_wcl)).setText("未处理重量：" + item.getWEIGHT_WGT_WCL());
    }
}
