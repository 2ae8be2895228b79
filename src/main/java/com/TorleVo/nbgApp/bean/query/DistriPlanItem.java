/*
 * Holds one distribution plan row as sixteen String fields with plain getters and setters and no
 * validation, conversion or derived values, so every getter returns the last value set, or null if
 * none was. It is Serializable with no declared serialVersionUID, so Java derives the stream
 * version from the members. Any change to a field or accessor therefore breaks reading objects
 * serialized before it.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A distribution plan row of an inland-port ship (内陆港调配计划), handed to DistributionDetailsActivity.
 */
public class DistriPlanItem implements Serializable {
    private String WORK_INFORM_NO;
    /**
     * WORK_INFORM_SEQ_NO is kept apart from WORK_INFORM_NO, and nothing joins or checks the two,
     * so a caller that needs both must read both.
     */
    private String WORK_INFORM_SEQ_NO;
    /**
     * The status is a raw code string, and no name is looked up for it here.
     */
    private String WORK_INFORM_STATUS_COD;
    /**
     * PRE_RELEASE_ID, PRE_RELEASE_NAM and PRE_RELEASE_TIM are set independently, so a time may be
     * present without an id, or the reverse.
     */
    private String PRE_RELEASE_ID;
    private String PRE_RELEASE_NAM;
    /**
     * The release time is text with no date parsing, so an empty or differently formatted value is
     * accepted as is.
     */
    private String PRE_RELEASE_TIM;
    private String SEA_ALLOW_ID;
    private String GETCARGO_NAM;
    /**
     * WGT_INSPECTION, WGT_REMAINDER and PASS_WGT are independent text values. WGT_REMAINDER is not
     * computed from the others, so it stays as the setter left it even if the other weights
     * change.
     */
    private String WGT_INSPECTION;
    private String WGT_REMAINDER;
    private String YARD_PLAN_TXT;
    private String SHIP_NAM;
    private String VOYAGE_NO;
    private String CLIENT_NAM;
    private String CARGO_NAM;
    /**
     * PASS_WGT is text, so comparing it with another weight as a String is lexical:
     * "900".compareTo("1000") is positive. Parse both values first.
     */
    private String PASS_WGT;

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

    public String getWORK_INFORM_STATUS_COD() {
        return WORK_INFORM_STATUS_COD;
    }

    public void setWORK_INFORM_STATUS_COD(String WORK_INFORM_STATUS_COD) {
        this.WORK_INFORM_STATUS_COD = WORK_INFORM_STATUS_COD;
    }

    public String getPRE_RELEASE_ID() {
        return PRE_RELEASE_ID;
    }

    public void setPRE_RELEASE_ID(String PRE_RELEASE_ID) {
        this.PRE_RELEASE_ID = PRE_RELEASE_ID;
    }

    public String getPRE_RELEASE_NAM() {
        return PRE_RELEASE_NAM;
    }

    public void setPRE_RELEASE_NAM(String PRE_RELEASE_NAM) {
        this.PRE_RELEASE_NAM = PRE_RELEASE_NAM;
    }

    public String getPRE_RELEASE_TIM() {
        return PRE_RELEASE_TIM;
    }

    public void setPRE_RELEASE_TIM(String PRE_RELEASE_TIM) {
        this.PRE_RELEASE_TIM = PRE_RELEASE_TIM;
    }

    public String getSEA_ALLOW_ID() {
        return SEA_ALLOW_ID;
    }

    public void setSEA_ALLOW_ID(String SEA_ALLOW_ID) {
        this.SEA_ALLOW_ID = SEA_ALLOW_ID;
    }

    public String getGETCARGO_NAM() {
        return GETCARGO_NAM;
    }

    public void setGETCARGO_NAM(String GETCARGO_NAM) {
        this.GETCARGO_NAM = GETCARGO_NAM;
    }

    public String getWGT_INSPECTION() {
        return WGT_INSPECTION;
    }

    public void setWGT_INSPECTION(String WGT_INSPECTION) {
        this.WGT_INSPECTION = WGT_INSPECTION;
    }

    /**
     * Returns the stored remainder text unchanged; parsing it, and handling null or empty text, is
     * up to the caller.
     */
    public String getWGT_REMAINDER() {
        return WGT_REMAINDER;
    }

    public void setWGT_REMAINDER(String WGT_REMAINDER) {
        this.WGT_REMAINDER = WGT_REMAINDER;
    }

    public String getYARD_PLAN_TXT() {
        return YARD_PLAN_TXT;
    }

    public void setYARD_PLAN_TXT(String YARD_PLAN_TXT) {
        this.YARD_PLAN_TXT = YARD_PLAN_TXT;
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

    public String getPASS_WGT() {
        return PASS_WGT;
    }

    public void setPASS_WGT(String PASS_WGT) {
        this.PASS_WGT = PASS_WGT;
    }
}
