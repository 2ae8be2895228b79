/*
 * Holds a paged alarm listing with a total, a footer and a list of rows, where every value, counts
 * and flags included, is kept as a String. Callers that need numbers or yes/no tests must parse or
 * compare the text themselves. No accessor checks or converts anything; each setter stores the
 * reference it is given.
 */
package com.TorleVo.nbgApp.bean.manage;

import java.util.List;

public class AlarmPengBuBean {

    /**
     * Kept as text rather than a number, so a count such as "12" must be parsed before any
     * arithmetic.
     */
    private String total;
    private String footer;
    /**
     * Stays null until setRows is called, so callers should check before iterating.
     */
    private List<rowsBean> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<rowsBean> getRows() {
        return rows;
    }

    public void setRows(List<rowsBean> rows) {
        this.rows = rows;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    /**
     * Declared static so that a row can be created on its own, without an enclosing
     * AlarmPengBuBean instance.
     */
    public static class rowsBean {

        private String consecutiveOpenDays;
        private String locNam;
        private String scheduledDaysCount;
        private String pengbuStatus;
        /**
         * Stored exactly as received, unlike AlarmPengBuItem.setTomorrowPlan, which turns a flag
         * into display text.
         */
        private String tomorrowPlan;
        /**
         * Held as a String, not a boolean, so any test has to compare the text value.
         */
        private String isRedAlertNeeded;
        private String todayPlan;
        private String updateNam;
        private String yardNam;
        private String updateTim;

        public String getUpdateNam() {
            return updateNam;
        }

        public void setUpdateNam(String updateNam) {
            this.updateNam = updateNam;
        }

        public String getTodayPlan() {
            return todayPlan;
        }

        public void setTodayPlan(String todayPlan) {
            this.todayPlan = todayPlan;
        }

        public String getIsRedAlertNeeded() {
            return isRedAlertNeeded;
        }

        public void setIsRedAlertNeeded(String isRedAlertNeeded) {
            this.isRedAlertNeeded = isRedAlertNeeded;
        }

        public String getPengbuStatus() {
            return pengbuStatus;
        }

        public void setPengbuStatus(String pengbuStatus) {
            this.pengbuStatus = pengbuStatus;
        }

        public String getTomorrowPlan() {
            return tomorrowPlan;
        }

        public void setTomorrowPlan(String tomorrowPlan) {
            this.tomorrowPlan = tomorrowPlan;
        }

        public String getYardNam() {
            return yardNam;
        }

        public void setYardNam(String yardNam) {
            this.yardNam = yardNam;
        }

        public String getUpdateTim() {
            return updateTim;
        }

        public void setUpdateTim(String updateTim) {
            this.updateTim = updateTim;
        }

        public String getConsecutiveOpenDays() {
            return consecutiveOpenDays;
        }

        public void setConsecutiveOpenDays(String consecutiveOpenDays) {
            this.consecutiveOpenDays = consecutiveOpenDays;
        }

        public String getLocNam() {
            return locNam;
        }

        public void setLocNam(String locNam) {
            this.locNam = locNam;
        }

        public String getScheduledDaysCount() {
            return scheduledDaysCount;
        }

        public void setScheduledDaysCount(String scheduledDaysCount) {
            this.scheduledDaysCount = scheduledDaysCount;
        }
    }

}
