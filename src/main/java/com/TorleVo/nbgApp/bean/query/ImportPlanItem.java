/*
 * Holds twelve text values of one plan row behind plain getters and setters, Serializable so the
 * row can be passed whole.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * An import plan row (入罐调配计划), handed to ImportPlanDetailsActivity.
 */
public class ImportPlanItem implements Serializable {
    /**
     * WORK_INFORM_NO and WORK_INFORM_SEQ_NO are stored apart, and nothing here joins them into one
     * key.
     */
    private String WORK_INFORM_NO;
    private String WORK_INFORM_SEQ_NO;
    private String SHIP_NAM;
    private String VOYAGE_NO;
    private String CLIENT_NAM;
    private String CARGO_NAM;
    /**
     * PIECES_NUM and WEIGHT_WGT are text; summing them needs parsing, e.g. "3" and "4" give 7,
     * whereas "3" + "4" as strings gives "34".
     */
    private String PIECES_NUM;
    private String WEIGHT_WGT;
    /**
     * DEPT_COD and DEPT_NAM are filled separately, so changing one through its setter leaves the
     * other as it was.
     */
    private String DEPT_COD;
    private String DEPT_NAM;
    /**
     * BONDED_ID and CONFIRM_ID are text, so a test on them needs equals with the constant on the
     * left; == compares references and can miss equal text.
     */
    private String BONDED_ID;
    private String CONFIRM_ID;

    public String getWORK_INFORM_NO() {
        return WORK_INFORM_NO;
    }

    /**
     * Setters accept null and store it, so a later getter call returns null rather than an empty
     * string.
     */
    public void setWORK_INFORM_NO(String WORK_INFORM_NO) {
        this.WORK_INFORM_NO = WORK_INFORM_NO;
    }

    public String getWORK_INFORM_SEQ_NO() {
        return WORK_INFORM_SEQ_NO;
    }

    public void setWORK_INFORM_SEQ_NO(String WORK_INFORM_SEQ_NO) {
        this.WORK_INFORM_SEQ_NO = WORK_INFORM_SEQ_NO;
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

    public String getDEPT_COD() {
        return DEPT_COD;
    }

    public void setDEPT_COD(String DEPT_COD) {
        this.DEPT_COD = DEPT_COD;
    }

    public String getDEPT_NAM() {
        return DEPT_NAM;
    }

    public void setDEPT_NAM(String DEPT_NAM) {
        this.DEPT_NAM = DEPT_NAM;
    }

    public String getBONDED_ID() {
        return BONDED_ID;
    }

    public void setBONDED_ID(String BONDED_ID) {
        this.BONDED_ID = BONDED_ID;
    }

    public String getCONFIRM_ID() {
        return CONFIRM_ID;
    }

    public void setCONFIRM_ID(String CONFIRM_ID) {
        this.CONFIRM_ID = CONFIRM_ID;
    }
}
