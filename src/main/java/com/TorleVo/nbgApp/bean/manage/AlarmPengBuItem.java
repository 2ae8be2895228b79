/*
 * Flat, serializable alarm record carrying the same fields as an AlarmPengBuBean row plus a
 * location code. Every setter stores its argument as given except setTomorrowPlan, which turns an
 * incoming flag into display text.
 */
package com.TorleVo.nbgApp.bean.manage;

import java.io.Serializable;

/**
 * Every field is a String, so the whole object can be serialized. No serialVersionUID is declared,
 * so the default one is computed from the class shape and changes if fields are added or removed.
 */
public class AlarmPengBuItem implements Serializable {
    /**
     * This is the one field that AlarmPengBuBean.rowsBean does not have.
     */
    private String locCod;
    private String yardNam;
    private String updateTim;
    private String consecutiveOpenDays;
    private String locNam;
    private String scheduledDaysCount;
    private String isRedAlertNeeded;
    private String pengbuStatus;
    private String tomorrowPlan;
    private String todayPlan;
    private String updateNam;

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

    /**
     * The setter and getter do not round-trip. For example, "0" is stored as "无", while "1", "2"
     * or "" are all stored as "有". Copying an item with setTomorrowPlan(other.getTomorrowPlan())
     * therefore always yields "有", because "无" is not equal to "0". A null flag throws
     * NullPointerException, because equals is called on flag.
     */
    public void setTomorrowPlan(String flag) {
        if (flag.equals("0")) {
            this.tomorrowPlan = "无";
        } else {
            this.tomorrowPlan = "有";
        }
    }

    public String getLocCod() {
        return locCod;
    }

    public void setLocCod(String locCod) {
        this.locCod = locCod;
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
