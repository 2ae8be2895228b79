package com.TorleVo.nbgApp.bean.manage;

import java.util.List;

/**
 * The tarpaulin coverage of a day: the share of covered locations ("NN%") and, as "0", whether it
 * calls for an alarm.
 */
public class CorverRateBean {
    private List<rowsBean> rows;

    public List<rowsBean> getRows() {
        return rows;
    }

    public static class rowsBean {
        private String coverage;
        private String isRedAlertNeeded;

        public String getCoverage() {
            return coverage;
        }

        public String getIsRedAlertNeeded() {
            return isRedAlertNeeded;
        }
    }
}
