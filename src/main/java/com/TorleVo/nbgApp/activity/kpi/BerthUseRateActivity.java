package com.TorleVo.nbgApp.activity.kpi;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.utils.ProjectUrl;

/**
 * 泊位利用率: the berths' working time rate, charted as 泊位占用率 is.
 */
public class BerthUseRateActivity extends BerthOccupancyRateActivity {

    @Override
    public int onGetTitleId() {
        return R.string.berth_use_rate;
    }

    @Override
    protected String getUrl() {
        return ProjectUrl.findBerthLY;
    }
}
