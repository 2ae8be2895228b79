/*
 * Carries one shipment detail row as six text fields with a plain getter and setter for each.
 * Values are stored as given and start null.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A row of ShipmentDetailsActivity's list.
 */
public class ShipmentDetailsItem implements Serializable {
    private String SHIP_NAM;
    private String BILL_NO;
    private String CLIENT_NAM;
    private String CARGO_NAM;
    /**
     * Piece count and weight are separate text values, and the class never derives one from the
     * other. A per-piece weight, such as "400" over "8" giving 50, must be worked out by the
     * caller after parsing.
     */
    private String PIECES_NUM;
    private String WEIGHT_WGT;

    public String getSHIP_NAM() {
        return SHIP_NAM;
    }

    public void setSHIP_NAM(String SHIP_NAM) {
        this.SHIP_NAM = SHIP_NAM;
    }

    public String getBILL_NO() {
        return BILL_NO;
    }

    public void setBILL_NO(String BILL_NO) {
        this.BILL_NO = BILL_NO;
    }

    public String getCLIENT_NAM() {
        return CLIENT_NAM;
    }

    public void setCLIENT_NAM(String CLIENT_NAM) {
        this.CLIENT_NAM = CLIENT_NAM;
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
