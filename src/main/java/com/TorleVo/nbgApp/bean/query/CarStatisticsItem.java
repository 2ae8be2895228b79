/*
 * Holds one row of car statistics as four String fields with plain getters and setters, doing no
 * parsing or checking.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A row of CarStatisticsActivity's list.
 */
public class CarStatisticsItem implements Serializable {
    private String CARGO_NAM;
    /**
     * TRUCK_NUM and WEIGHT_WGT are kept as text, so an empty or non-numeric value is stored as is
     * and any parsing falls to the reader.
     */
    private String TRUCK_NUM;
    private String WEIGHT_WGT;
    private String STAT_DTE;

    public String getCARGO_NAM() {
        return CARGO_NAM;
    }

    public void setCARGO_NAM(String CARGO_NAM) {
        this.CARGO_NAM = CARGO_NAM;
    }

    public String getTRUCK_NUM() {
        return TRUCK_NUM;
    }

    public void setTRUCK_NUM(String TRUCK_NUM) {
        this.TRUCK_NUM = TRUCK_NUM;
    }

    public String getWEIGHT_WGT() {
        return WEIGHT_WGT;
    }

    public void setWEIGHT_WGT(String WEIGHT_WGT) {
        this.WEIGHT_WGT = WEIGHT_WGT;
    }

    public String getSTAT_DTE() {
        return STAT_DTE;
    }

    public void setSTAT_DTE(String STAT_DTE) {
        this.STAT_DTE = STAT_DTE;
    }
}
