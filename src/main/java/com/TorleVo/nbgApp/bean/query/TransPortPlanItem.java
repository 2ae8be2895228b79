/*
 * Holds one transport plan row of thirty-seven text fields with plain accessors; the class
 * computes nothing and ties no field to another. Each value starts null and keeps exactly what its
 * setter last received, so null, an empty string and the text "null" all stay distinct. Several
 * facts appear twice, once as a code and once as a name, and the two are stored apart. It
 * implements Serializable and declares no serialVersionUID, so Java derives one from the class
 * shape. Adding, removing or retyping a field therefore stops older serialized rows from reading
 * back.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * One transport (distribution) plan row of WorkInforms, all values as the server's text.
 * WORK_INFORM_STATUS_COD holds the status name the list reads.
 */
public class TransPortPlanItem implements Serializable {
    private String SHIP_NAM;
    private String VOYAGE_NO;
    /**
     * Kept apart from WORK_INFORM_SEQ_NO, and no accessor joins the two, so code that keys on both
     * must combine them itself.
     */
    private String WORK_INFORM_NO;
    private String WORK_INFORM_SEQ_NO;
    /**
     * Setting CARGO_NAM does not touch CARGO_COD, and setting CLIENT_NAM does not touch
     * CLIENT_COD. A caller changing either must set both to keep them matching.
     */
    private String CARGO_NAM;
    private String CLIENT_NAM;
    /**
     * Likewise held apart from PKG_KIND_COD.
     */
    private String C_PKG_KIND_NAM;
    private String SHOT_NAM;
    private String FORMAT;
    private String CARGO_MARK;
    /**
     * Pass and remain counts and weights are text, and no relation between them is kept here. A
     * caller checking "40" passed against "60" remaining must parse both, and that caller must
     * either fail on an empty or null value or give it a default.
     */
    private String PASS_NUM;
    private String PASS_WGT;
    private String REMAIN_NUM;
    private String REMAIN_WGT;
    /**
     * A ratio stored as text; any comparison against a limit must parse it first, and this class
     * copes with no non-numeric value.
     */
    private String OVER_WEIGHT_RAT;
    private String WORK_INFORM_STATUS_COD;
    /**
     * The publish date is text, so ordering rows by it compares characters. That matches time
     * order only when every value shares one fixed-width layout.
     */
    private String WORK_INFORM_PUBLISH_DTE;
    /**
     * PIECES_WGT and BILL_WGT are text like the rest; no arithmetic inside this class links them
     * to PASS_WGT or REMAIN_WGT.
     */
    private String PIECES_WGT;
    private String ALLOW_ID;
    private String BILL_WGT;
    private String AGENT_COD;
    private String PORT_CARGO_NO;
    /**
     * The port and ship cargo numbers each come with a separate sequence field, and no accessor
     * combines a number with its sequence.
     */
    private String PORT_CARGO_SEQ_NO;
    private String SPLIT_NO;
    private String SHIP_NO;
    private String BILL_NO;
    /**
     * TRADE_ID and ALLOW_ID are text values that this class gives no meaning; tests on them belong
     * to the code that reads them, which must allow null.
     */
    private String TRADE_ID;
    private String CARGO_COD;
    private String CLIENT_COD;
    private String PKG_KIND_COD;
    private String CARGO_KIND_COD;
    /**
     * Stored apart from CLIENT_NAM; setting one leaves the other unchanged.
     */
    private String LAST_CLIENT_NAM;
    private String SHIP_CARGO_NO;
    private String SHIP_CARGO_SEQ_NO;
    /**
     * Free text kept as given, with no length or content limit applied here.
     */
    private String YARD_PLAN_TXT;
    private String DEPT_COD;
    private String YARD_COD;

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

    public String getWORK_INFORM_NO() {
        return WORK_INFORM_NO;
    }

    public void setWORK_INFORM_NO(String WORK_INFORM_NO) {
        this.WORK_INFORM_NO = WORK_INFORM_NO;
    }

    public String getWORK_INFORM_SEQ_NO() {
        return WORK_INFORM_SEQ_NO;
    }

    public void setWORK_INFORM_SEQ_NO(String WORK_INFORM_SEQ_NO) {
        this.WORK_INFORM_SEQ_NO = WORK_INFORM_SEQ_NO;
    }

    public String getCARGO_NAM() {
        return CARGO_NAM;
    }

    public void setCARGO_NAM(String CARGO_NAM) {
        this.CARGO_NAM = CARGO_NAM;
    }

    public String getCLIENT_NAM() {
        return CLIENT_NAM;
    }

    public void setCLIENT_NAM(String CLIENT_NAM) {
        this.CLIENT_NAM = CLIENT_NAM;
    }

    public String getC_PKG_KIND_NAM() {
        return C_PKG_KIND_NAM;
    }

    public void setC_PKG_KIND_NAM(String C_PKG_KIND_NAM) {
        this.C_PKG_KIND_NAM = C_PKG_KIND_NAM;
    }

    public void setSHOT_NAM(String SHOT_NAM) {
        this.SHOT_NAM = SHOT_NAM;
    }

    /**
     * Returns whatever was set, unchanged; the name implies no formatting step.
     */
    public String getFORMAT() {
        return FORMAT;
    }

    public void setFORMAT(String FORMAT) {
        this.FORMAT = FORMAT;
    }

    public String getCARGO_MARK() {
        return CARGO_MARK;
    }

    public void setCARGO_MARK(String CARGO_MARK) {
        this.CARGO_MARK = CARGO_MARK;
    }

    public String getPASS_NUM() {
        return PASS_NUM;
    }

    public void setPASS_NUM(String PASS_NUM) {
        this.PASS_NUM = PASS_NUM;
    }

    public String getPASS_WGT() {
        return PASS_WGT;
    }

    public void setPASS_WGT(String PASS_WGT) {
        this.PASS_WGT = PASS_WGT;
    }

    public String getREMAIN_NUM() {
        return REMAIN_NUM;
    }

    public void setREMAIN_NUM(String REMAIN_NUM) {
        this.REMAIN_NUM = REMAIN_NUM;
    }

    public String getREMAIN_WGT() {
        return REMAIN_WGT;
    }

    public void setREMAIN_WGT(String REMAIN_WGT) {
        this.REMAIN_WGT = REMAIN_WGT;
    }

    public String getOVER_WEIGHT_RAT() {
        return OVER_WEIGHT_RAT;
    }

    public void setOVER_WEIGHT_RAT(String OVER_WEIGHT_RAT) {
        this.OVER_WEIGHT_RAT = OVER_WEIGHT_RAT;
    }

    /**
     * Returns the stored text unchanged, so callers comparing it to a status must handle null for
     * a row whose setter never ran.
     */
    public String getWORK_INFORM_STATUS_COD() {
        return WORK_INFORM_STATUS_COD;
    }

    public void setWORK_INFORM_STATUS_COD(String WORK_INFORM_STATUS_COD) {
        this.WORK_INFORM_STATUS_COD = WORK_INFORM_STATUS_COD;
    }

    public String getWORK_INFORM_PUBLISH_DTE() {
        return WORK_INFORM_PUBLISH_DTE;
    }

    public void setWORK_INFORM_PUBLISH_DTE(String WORK_INFORM_PUBLISH_DTE) {
        this.WORK_INFORM_PUBLISH_DTE = WORK_INFORM_PUBLISH_DTE;
    }

    public String getPIECES_WGT() {
        return PIECES_WGT;
    }

    public void setPIECES_WGT(String PIECES_WGT) {
        this.PIECES_WGT = PIECES_WGT;
    }

    public String getALLOW_ID() {
        return ALLOW_ID;
    }

    public void setALLOW_ID(String ALLOW_ID) {
        this.ALLOW_ID = ALLOW_ID;
    }

    public String getBILL_WGT() {
        return BILL_WGT;
    }

    public void setBILL_WGT(String BILL_WGT) {
        this.BILL_WGT = BILL_WGT;
    }

    public String getAGENT_COD() {
        return AGENT_COD;
    }

    public void setAGENT_COD(String AGENT_COD) {
        this.AGENT_COD = AGENT_COD;
    }

    public String getPORT_CARGO_NO() {
        return PORT_CARGO_NO;
    }

    public void setPORT_CARGO_NO(String PORT_CARGO_NO) {
        this.PORT_CARGO_NO = PORT_CARGO_NO;
    }

    public String getPORT_CARGO_SEQ_NO() {
        return PORT_CARGO_SEQ_NO;
    }

    public void setPORT_CARGO_SEQ_NO(String PORT_CARGO_SEQ_NO) {
        this.PORT_CARGO_SEQ_NO = PORT_CARGO_SEQ_NO;
    }

    public String getSPLIT_NO() {
        return SPLIT_NO;
    }

    public void setSPLIT_NO(String SPLIT_NO) {
        this.SPLIT_NO = SPLIT_NO;
    }

    public String getSHIP_NO() {
        return SHIP_NO;
    }

    public void setSHIP_NO(String SHIP_NO) {
        this.SHIP_NO = SHIP_NO;
    }

    public String getBILL_NO() {
        return BILL_NO;
    }

    public void setBILL_NO(String BILL_NO) {
        this.BILL_NO = BILL_NO;
    }

    public String getTRADE_ID() {
        return TRADE_ID;
    }

    public void setTRADE_ID(String TRADE_ID) {
        this.TRADE_ID = TRADE_ID;
    }

    public String getCARGO_COD() {
        return CARGO_COD;
    }

    public void setCARGO_COD(String CARGO_COD) {
        this.CARGO_COD = CARGO_COD;
    }

    public String getCLIENT_COD() {
        return CLIENT_COD;
    }

    public void setCLIENT_COD(String CLIENT_COD) {
        this.CLIENT_COD = CLIENT_COD;
    }

    public String getPKG_KIND_COD() {
        return PKG_KIND_COD;
    }

    public void setPKG_KIND_COD(String PKG_KIND_COD) {
        this.PKG_KIND_COD = PKG_KIND_COD;
    }

    public String getCARGO_KIND_COD() {
        return CARGO_KIND_COD;
    }

    public void setCARGO_KIND_COD(String CARGO_KIND_COD) {
        this.CARGO_KIND_COD = CARGO_KIND_COD;
    }

    public String getLAST_CLIENT_NAM() {
        return LAST_CLIENT_NAM;
    }

    public void setLAST_CLIENT_NAM(String LAST_CLIENT_NAM) {
        this.LAST_CLIENT_NAM = LAST_CLIENT_NAM;
    }

    public String getSHIP_CARGO_NO() {
        return SHIP_CARGO_NO;
    }

    public void setSHIP_CARGO_NO(String SHIP_CARGO_NO) {
        this.SHIP_CARGO_NO = SHIP_CARGO_NO;
    }

    public String getSHIP_CARGO_SEQ_NO() {
        return SHIP_CARGO_SEQ_NO;
    }

    public void setSHIP_CARGO_SEQ_NO(String SHIP_CARGO_SEQ_NO) {
        this.SHIP_CARGO_SEQ_NO = SHIP_CARGO_SEQ_NO;
    }

    public String getYARD_PLAN_TXT() {
        return YARD_PLAN_TXT;
    }

    public void setYARD_PLAN_TXT(String YARD_PLAN_TXT) {
        this.YARD_PLAN_TXT = YARD_PLAN_TXT;
    }

    public String getDEPT_COD() {
        return DEPT_COD;
    }

    public void setDEPT_COD(String DEPT_COD) {
        this.DEPT_COD = DEPT_COD;
    }

    public void setYARD_COD(String YARD_COD) {
        this.YARD_COD = YARD_COD;
    }
}
