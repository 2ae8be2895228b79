/*
 * Stores one sundry product row of six text fields with plain accessors; nothing is computed or
 * validated.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A row of SundryProductActivity's list.
 */
public class SundryProductItem implements Serializable {
    private String SHIP_NAM;
    private String VOYAGE_NO;
    private String CARGO_NAM;
    /**
     * Pieces, weight and date are all text. Two rows with "10" and "5" pieces only make 15 after
     * the caller parses them, and the caller must also handle a null from an unset field.
     */
    private String PIECES_NUM;
    private String WORK_WGT;
    /**
     * Compared as a string, this date orders by characters, not by time.
     */
    private String WORK_DTE;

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

    public String getWORK_WGT() {
        return WORK_WGT;
    }

    public void setWORK_WGT(String WORK_WGT) {
        this.WORK_WGT = WORK_WGT;
    }

    public String getWORK_DTE() {
        return WORK_DTE;
    }

    public void setWORK_DTE(String WORK_DTE) {
        this.WORK_DTE = WORK_DTE;
    }
}
