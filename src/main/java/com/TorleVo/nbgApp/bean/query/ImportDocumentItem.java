/*
 * Holds eight text values of one row behind plain getters and setters, Serializable so the row can
 * be passed whole.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * An import document (移港证明材料) row of ImportDocumentActivity.
 */
public class ImportDocumentItem implements Serializable {
    /**
     * SHIP_CARGO_NO is stored as given; this class has no SEQ_NO companion for it, unlike
     * DocumentDetails.
     */
    private String SHIP_CARGO_NO;
    private String SHIP_NAM;
    /**
     * VOYAGE_NO and BILL_NO are text, so leading zeros are kept as given rather than lost to
     * number parsing.
     */
    private String VOYAGE_NO;
    private String BILL_NO;
    private String CARGO_NAM;
    /**
     * TRADE_ID_NAM is a single text value; no code field sits beside it in this class.
     */
    private String TRADE_ID_NAM;
    private String CLIENT_NAM;
    /**
     * WEIGHT_WGT is text; any total across rows needs parsing first, and a null value must be
     * skipped or treated as zero by the reader.
     */
    private String WEIGHT_WGT;

    public String getSHIP_CARGO_NO() {
        return SHIP_CARGO_NO;
    }

    public void setSHIP_CARGO_NO(String SHIP_CARGO_NO) {
        this.SHIP_CARGO_NO = SHIP_CARGO_NO;
    }

    public String getSHIP_NAM() {
        return SHIP_NAM;
    }

    public void setSHIP_NAM(String SHIP_NAM) {
        this.SHIP_NAM = SHIP_NAM;
    }

    public String getVOYAGE_NO() {
        return VOYAGE_NO;
    }

    public void setVOYAGE_NO(String VOYAGE_NO) {
        this.VOYAGE_NO = VOYAGE_NO;
    }

    public String getBILL_NO() {
        return BILL_NO;
    }

    public void setBILL_NO(String BILL_NO) {
        this.BILL_NO = BILL_NO;
    }

    public String getCARGO_NAM() {
        return CARGO_NAM;
    }

    public void setCARGO_NAM(String CARGO_NAM) {
        this.CARGO_NAM = CARGO_NAM;
    }

    public String getTRADE_ID_NAM() {
        return TRADE_ID_NAM;
    }

    public void setTRADE_ID_NAM(String TRADE_ID_NAM) {
        this.TRADE_ID_NAM = TRADE_ID_NAM;
    }

    public String getCLIENT_NAM() {
        return CLIENT_NAM;
    }

    public void setCLIENT_NAM(String CLIENT_NAM) {
        this.CLIENT_NAM = CLIENT_NAM;
    }

    public String getWEIGHT_WGT() {
        return WEIGHT_WGT;
    }

    public void setWEIGHT_WGT(String WEIGHT_WGT) {
        this.WEIGHT_WGT = WEIGHT_WGT;
    }
}
