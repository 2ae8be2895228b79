/*
 * Holds one summary row of four text fields, each with a plain getter and setter and null until
 * set.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A row of SummaryActivity's list.
 */
public class SummaryItem implements Serializable {
    private String HOUSE_NAM;
    private String CARGO_NAM;
    /**
     * Count and weight stay as text and no total is kept here, so summing rows means parsing each
     * value first.
     */
    private String PIECES_NUM;
    private String WEIGHT_WGT;

    public String getHOUSE_NAM() {
        return HOUSE_NAM;
    }

    public void setHOUSE_NAM(String HOUSE_NAM) {
        this.HOUSE_NAM = HOUSE_NAM;
    }

    public String getCARGO_NAM() {
        return CARGO_NAM;
    }

    public void setCARGO_NAM(String CARGO_NAM) {
        this.CARGO_NAM = CARGO_NAM;
    }

    public String getPIECES_NUM() {
        return PIECES_NUM;
    }

    public void setPIECES_NUM(String PIECES_NUM) {
        this.PIECES_NUM = PIECES_NUM;
    }

    public String getWEIGHT_WGT() {
        return WEIGHT_WGT;
    }

    public void setWEIGHT_WGT(String WEIGHT_WGT) {
        this.WEIGHT_WGT = WEIGHT_WGT;
    }
}
