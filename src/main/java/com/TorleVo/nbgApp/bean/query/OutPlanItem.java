/*
 * Holds one tank shipping row as seven text values, each with a plain getter and setter and no
 * logic between them. Every field starts null and keeps whatever text a setter last gave it;
 * nothing is trimmed, checked or converted.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A tank shipping row (罐内出货).
 */
public class OutPlanItem implements Serializable {
    private String WORK_INFORM_NO;
    private String SHIP_NAM;
    private String VOYAGE_NO;
    private String CLIENT_NAM;
    private String CARGO_NAM;
    /**
     * Counts and weights stay as text, so "12.5" is kept exactly as given. A caller that sums or
     * compares them must parse them first and deal with empty or non-numeric text itself.
     */
    private String PIECES_NUM;
    private String WEIGHT_WGT;

    public String getWORK_INFORM_NO() {
        return WORK_INFORM_NO;
    }

    public void setWORK_INFORM_NO(String WORK_INFORM_NO) {
        this.WORK_INFORM_NO = WORK_INFORM_NO;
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
