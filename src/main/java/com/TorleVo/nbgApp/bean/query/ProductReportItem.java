/*
 * Carries one product report row as five text values, each with a plain getter and setter, all
 * null until set.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A row of ProductReportActivity's list.
 */
public class ProductReportItem implements Serializable {
    private String SHIP_NAM;
    private String BERTH_NAM;
    private String CARGO_NAM;
    /**
     * Work and remaining weights are both plain text, and no rule here ties one to the other. A
     * caller that wants a total, such as "30" plus "20", must parse each value to get 50.
     */
    private String WORK_WGT;
    private String REMAIN_WGT;

    public String getSHIP_NAM() {
        return SHIP_NAM;
    }

    public void setSHIP_NAM(String SHIP_NAM) {
        this.SHIP_NAM = SHIP_NAM;
    }

    public String getBERTH_NAM() {
        return BERTH_NAM;
    }

    public void setBERTH_NAM(String BERTH_NAM) {
        this.BERTH_NAM = BERTH_NAM;
    }

    public String getCARGO_NAM() {
        return CARGO_NAM;
    }

    public void setCARGO_NAM(String CARGO_NAM) {
        this.CARGO_NAM = CARGO_NAM;
    }

    public String getWORK_WGT() {
        return WORK_WGT;
    }

    public void setWORK_WGT(String WORK_WGT) {
        this.WORK_WGT = WORK_WGT;
    }

    public String getREMAIN_WGT() {
        return REMAIN_WGT;
    }

    public void setREMAIN_WGT(String REMAIN_WGT) {
        this.REMAIN_WGT = REMAIN_WGT;
    }
}
