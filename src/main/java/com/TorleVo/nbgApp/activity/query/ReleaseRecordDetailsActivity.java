/*
 * Fills a details screen from one release record passed in the launching intent: the layout and
 * title come from the two getters, and onInitData copies seven of the record's fields into their
 * text views.
 */
package com.TorleVo.nbgApp.activity.query;

import android.widget.TextView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.bean.query.ReleaseRecordItem;

/**
 * 放行记录详情: shows the "ReleaseRecordItem" extra.
 */
public class ReleaseRecordDetailsActivity extends BaseTitleActivity {

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_release_record_details;
    }

    @Override
    public int onGetTitleId() {
        return R.string.release_record_details;
    }

    @Override
    public void onInitView() {
    }

    @Override
    public void onInitData() {
        // The intent must carry a ReleaseRecordItem under this key; without it the cast yields
        // null and the first getter throws NullPointerException.
        ReleaseRecordItem item = (ReleaseRecordItem) getIntent().getSerializableExtra("ReleaseRecordItem");
        ((TextView) findViewById(R.id.tv_ship_name)).setText(item.getSHIP_NAM());
        ((TextView) findViewById(R.id.tv_voyage)).setText(item.getVOYAGE());
        ((TextView) findViewById(R.id.tv_bill_no)).setText(item.getBILL_NO());
        ((TextView) findViewById(R.id.tv_declaration_number)).setText(item.getDECLARATION_NUMBER());
        ((TextView) findViewById(R.id.tv_pass_flag)).setText(item.getPASS_FLAG());
        ((TextView) findViewById(R.id.tv_remark_txt)).setText(item.getREMARK_TXT());
        ((TextView) findViewById(R.id.tv_suc_id)).setText(item.getSUC_ID());
    }
}
