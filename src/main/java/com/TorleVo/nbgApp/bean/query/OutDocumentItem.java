/*
 * Holds forty text values of one row, most behind plain getter and setter pairs that read or write
 * only their own field. Three getters depart from that pattern: getSHIP_CARGO_NO picks between two
 * fields, and the two getters at the end of the class answer to names that differ by one character
 * from the fields they read. Under java.beans naming, this gives some properties a getter and a
 * setter of different names, so tools pairing accessors by name see them as separate properties.
 * Being Serializable with no declared serialVersionUID, the class gets one computed from its
 * members, so any change to them stops old serialized instances being read back.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * An export document (出口单证) row, or one of its detail rows. The N0 getters, spelt with a zero,
 * read the fields their NO setters fill; a detail row, which carries no SHIP_CARGO_NO, reads as
 * its OUT_SHIP_CARG0_NO, the document it belongs to.
 */
public class OutDocumentItem implements Serializable {
    /**
     * BANG_ID_NAM, CONTROL_TYP_NAM, PLAN_STAT_NAM and POUND_TYP_NAM are name texts with no code
     * field beside them here.
     */
    private String BANG_ID_NAM;
    private String BILL_NO;
    private String CARGO_COD;
    /**
     * CLIENT_COD and CLIENT_NAM are set separately, as are CARGO_COD and PKG_KIND_COD with nothing
     * to resolve them.
     */
    private String CLIENT_COD;
    private String CLIENT_NAM;
    private String CONTROL_TYP_NAM;
    /**
     * CONTROL_VOL is stored as given text with no unit applied.
     */
    private String CONTROL_VOL;
    /**
     * CTRL_WGT, DISTRIBUTE_WGT, PASS_WGT and WEIGHT_WGT are four separate texts with no relation
     * checked between them; comparing them needs parsing, e.g. "30" against "25" leaves 5.
     */
    private String CTRL_WGT;
    private String DISTRIBUTE_WGT;
    private String FORMAT;
    /**
     * IFEND_ID, NEIHE_ID and THROUGHPUT_ID are text flags, so tests on them need equals, not ==.
     */
    private String IFEND_ID;
    private String NEIHE_ID;
    /**
     * Spelt with a zero after CARG in the field, getter and setter alike, so no field or accessor
     * in this class carries the letter-O spelling; a value mapped by the name OUT_SHIP_CARGO_NO
     * has nowhere to land.
     */
    private String OUT_SHIP_CARG0_NO;
    /**
     * Read only through its own getter, because getSHIP_CARGO_SEQ_NO has no fallback to it; on a
     * row where only this one is set, getSHIP_CARGO_SEQ_NO returns null.
     */
    private String OUT_SHIP_CARG0_SEQ_NO;
    /**
     * OVER_WEIGHT_RAT is stored as given text, and the class applies no scaling to it.
     */
    private String OVER_WEIGHT_RAT;
    private String PASS_WGT;
    private String PKG_KIND_COD;
    private String PLAN_STAT_NAM;
    /**
     * PORT_CARGO_NO, PORT_CARGO_SEQ_NO and SPLIT_NO are kept apart from the SHIP_CARGO numbers,
     * with no fallback between them.
     */
    private String PORT_CARGO_NO;
    private String PORT_CARGO_SEQ_NO;
    private String POUND_TYP_NAM;
    /**
     * PUBLISH_DTE is raw text; no date parsing happens here.
     */
    private String PUBLISH_DTE;
    /**
     * Read by two getters, getREMOTE_WORK_INFORM_CLASS_NO and getREMOTE_WORK_INFORM_CLASS_N0,
     * which always return the same value since neither keeps a copy.
     */
    private String REMOTE_WORK_INFORM_CLASS_NO;
    /**
     * The field name ends in _N with no O, and its getter and setter use the same shortened name,
     * so a value mapped under a full SEQ_NO spelling has no matching member here.
     */
    private String REMOTE_WORK_INFORM_CLASS_SEQ_N;
    /**
     * Read directly only by getSHIP_CARGO_NO, where null means unset and lets OUT_SHIP_CARG0_NO
     * through instead.
     */
    private String SHIP_CARGO_NO;
    private String SHIP_CARGO_SEQ_NO;
    private String SHIP_NAM;
    private String SPLIT_NO;
    private String THROUGHPUT_ID;
    private String TRADE_ID;
    private String VOYAGE_NO;
    private String WEIGHT_WGT;
    private String WORK_INFORM_CLASS_NO;
    private String WORK_INFORM_CLASS_SEQ_NO;
    /**
     * WORK_INFORM_CLASS_STATUS_COD is a text code, so tests on it need equals.
     */
    private String WORK_INFORM_CLASS_STATUS_COD;
    private String WORK_INFORM_NO;
    /**
     * Written by setWORK_INFORM_SEQ_NO but read only through getWORK_INFORM_SEQ_N0, so under
     * java.beans naming WORK_INFORM_SEQ_NO is a write-only property and WORK_INFORM_SEQ_N0 a
     * read-only one.
     */
    private String WORK_INFORM_SEQ_NO;
    /**
     * WORK_INFORM_TYPE is text and is stored as given, with nothing mapping it to the other
     * WORK_INFORM fields.
     */
    private String WORK_INFORM_TYPE;
    private String WORK_PROC_NAM;
    private String YARD_PLAN_TXT;

    public String getBANG_ID_NAM() {
        return BANG_ID_NAM;
    }

    public void setBANG_ID_NAM(String BANG_ID_NAM) {
        this.BANG_ID_NAM = BANG_ID_NAM;
    }

    public String getBILL_NO() {
        return BILL_NO;
    }

    public void setBILL_NO(String BILL_NO) {
        this.BILL_NO = BILL_NO;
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

    public String getCLIENT_NAM() {
        return CLIENT_NAM;
    }

    public void setCLIENT_NAM(String CLIENT_NAM) {
        this.CLIENT_NAM = CLIENT_NAM;
    }

    public String getCONTROL_TYP_NAM() {
        return CONTROL_TYP_NAM;
    }

    public void setCONTROL_TYP_NAM(String CONTROL_TYP_NAM) {
        this.CONTROL_TYP_NAM = CONTROL_TYP_NAM;
    }

    public String getCONTROL_VOL() {
        return CONTROL_VOL;
    }

    public void setCONTROL_VOL(String CONTROL_VOL) {
        this.CONTROL_VOL = CONTROL_VOL;
    }

    public String getCTRL_WGT() {
        return CTRL_WGT;
    }

    public void setCTRL_WGT(String CTRL_WGT) {
        this.CTRL_WGT = CTRL_WGT;
    }

    public String getDISTRIBUTE_WGT() {
        return DISTRIBUTE_WGT;
    }

    public void setDISTRIBUTE_WGT(String DISTRIBUTE_WGT) {
        this.DISTRIBUTE_WGT = DISTRIBUTE_WGT;
    }

    public String getFORMAT() {
        return FORMAT;
    }

    public void setFORMAT(String FORMAT) {
        this.FORMAT = FORMAT;
    }

    public String getIFEND_ID() {
        return IFEND_ID;
    }

    public void setIFEND_ID(String IFEND_ID) {
        this.IFEND_ID = IFEND_ID;
    }

    public String getNEIHE_ID() {
        return NEIHE_ID;
    }

    public void setNEIHE_ID(String NEIHE_ID) {
        this.NEIHE_ID = NEIHE_ID;
    }

    public String getOUT_SHIP_CARG0_NO() {
        return OUT_SHIP_CARG0_NO;
    }

    public void setOUT_SHIP_CARG0_NO(String OUT_SHIP_CARG0_NO) {
        this.OUT_SHIP_CARG0_NO = OUT_SHIP_CARG0_NO;
    }

    public String getOUT_SHIP_CARG0_SEQ_NO() {
        return OUT_SHIP_CARG0_SEQ_NO;
    }

    public void setOUT_SHIP_CARG0_SEQ_NO(String OUT_SHIP_CARG0_SEQ_NO) {
        this.OUT_SHIP_CARG0_SEQ_NO = OUT_SHIP_CARG0_SEQ_NO;
    }

    public String getOVER_WEIGHT_RAT() {
        return OVER_WEIGHT_RAT;
    }

    public void setOVER_WEIGHT_RAT(String OVER_WEIGHT_RAT) {
        this.OVER_WEIGHT_RAT = OVER_WEIGHT_RAT;
    }

    public String getPASS_WGT() {
        return PASS_WGT;
    }

    public void setPASS_WGT(String PASS_WGT) {
        this.PASS_WGT = PASS_WGT;
    }

    public String getPKG_KIND_COD() {
        return PKG_KIND_COD;
    }

    public void setPKG_KIND_COD(String PKG_KIND_COD) {
        this.PKG_KIND_COD = PKG_KIND_COD;
    }

    public String getPLAN_STAT_NAM() {
        return PLAN_STAT_NAM;
    }

    public void setPLAN_STAT_NAM(String PLAN_STAT_NAM) {
        this.PLAN_STAT_NAM = PLAN_STAT_NAM;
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

    public String getPOUND_TYP_NAM() {
        return POUND_TYP_NAM;
    }

    public void setPOUND_TYP_NAM(String POUND_TYP_NAM) {
        this.POUND_TYP_NAM = POUND_TYP_NAM;
    }

    public String getPUBLISH_DTE() {
        return PUBLISH_DTE;
    }

    public void setPUBLISH_DTE(String PUBLISH_DTE) {
        this.PUBLISH_DTE = PUBLISH_DTE;
    }

    public String getREMOTE_WORK_INFORM_CLASS_NO() {
        return REMOTE_WORK_INFORM_CLASS_NO;
    }

    public void setREMOTE_WORK_INFORM_CLASS_NO(String REMOTE_WORK_INFORM_CLASS_NO) {
        this.REMOTE_WORK_INFORM_CLASS_NO = REMOTE_WORK_INFORM_CLASS_NO;
    }

    public String getREMOTE_WORK_INFORM_CLASS_SEQ_N() {
        return REMOTE_WORK_INFORM_CLASS_SEQ_N;
    }

    public void setREMOTE_WORK_INFORM_CLASS_SEQ_N(String REMOTE_WORK_INFORM_CLASS_SEQ_N) {
        this.REMOTE_WORK_INFORM_CLASS_SEQ_N = REMOTE_WORK_INFORM_CLASS_SEQ_N;
    }

    /**
     * Traced: with SHIP_CARGO_NO null and OUT_SHIP_CARG0_NO "E100", this returns "E100"; after
     * setSHIP_CARGO_NO("I200") it returns "I200" whatever the other field holds; an empty string
     * counts as set, so "" is returned rather than the fallback; with both null it returns null.
     */
    public String getSHIP_CARGO_NO() {
        return SHIP_CARGO_NO != null ? SHIP_CARGO_NO : OUT_SHIP_CARG0_NO;
    }

    /**
     * Passing null here brings back the fallback to OUT_SHIP_CARG0_NO on the next getSHIP_CARGO_NO
     * call.
     */
    public void setSHIP_CARGO_NO(String SHIP_CARGO_NO) {
        this.SHIP_CARGO_NO = SHIP_CARGO_NO;
    }

    public String getSHIP_CARGO_SEQ_NO() {
        return SHIP_CARGO_SEQ_NO;
    }

    public void setSHIP_CARGO_SEQ_NO(String SHIP_CARGO_SEQ_NO) {
        this.SHIP_CARGO_SEQ_NO = SHIP_CARGO_SEQ_NO;
    }

    public String getSHIP_NAM() {
        return SHIP_NAM;
    }

    public void setSHIP_NAM(String SHIP_NAM) {
        this.SHIP_NAM = SHIP_NAM;
    }

    public String getSPLIT_NO() {
        return SPLIT_NO;
    }

    public void setSPLIT_NO(String SPLIT_NO) {
        this.SPLIT_NO = SPLIT_NO;
    }

    public String getTHROUGHPUT_ID() {
        return THROUGHPUT_ID;
    }

    public void setTHROUGHPUT_ID(String THROUGHPUT_ID) {
        this.THROUGHPUT_ID = THROUGHPUT_ID;
    }

    public String getTRADE_ID() {
        return TRADE_ID;
    }

    public void setTRADE_ID(String TRADE_ID) {
        this.TRADE_ID = TRADE_ID;
    }

    public String getVOYAGE_NO() {
        return VOYAGE_NO;
    }

    public void setVOYAGE_NO(String VOYAGE_NO) {
        this.VOYAGE_NO = VOYAGE_NO;
    }

    public String getWEIGHT_WGT() {
        return WEIGHT_WGT;
    }

    public void setWEIGHT_WGT(String WEIGHT_WGT) {
        this.WEIGHT_WGT = WEIGHT_WGT;
    }

    public String getWORK_INFORM_CLASS_NO() {
        return WORK_INFORM_CLASS_NO;
    }

    public void setWORK_INFORM_CLASS_NO(String WORK_INFORM_CLASS_NO) {
        this.WORK_INFORM_CLASS_NO = WORK_INFORM_CLASS_NO;
    }

    public String getWORK_INFORM_CLASS_SEQ_NO() {
        return WORK_INFORM_CLASS_SEQ_NO;
    }

    public void setWORK_INFORM_CLASS_SEQ_NO(String WORK_INFORM_CLASS_SEQ_NO) {
        this.WORK_INFORM_CLASS_SEQ_NO = WORK_INFORM_CLASS_SEQ_NO;
    }

    public String getWORK_INFORM_CLASS_STATUS_COD() {
        return WORK_INFORM_CLASS_STATUS_COD;
    }

    public void setWORK_INFORM_CLASS_STATUS_COD(String WORK_INFORM_CLASS_STATUS_COD) {
        this.WORK_INFORM_CLASS_STATUS_COD = WORK_INFORM_CLASS_STATUS_COD;
    }

    public String getWORK_INFORM_NO() {
        return WORK_INFORM_NO;
    }

    public void setWORK_INFORM_NO(String WORK_INFORM_NO) {
        this.WORK_INFORM_NO = WORK_INFORM_NO;
    }

    /**
     * The only writer of WORK_INFORM_SEQ_NO; no getter of the same name exists, so the value comes
     * back only through getWORK_INFORM_SEQ_N0.
     */
    public void setWORK_INFORM_SEQ_NO(String WORK_INFORM_SEQ_NO) {
        this.WORK_INFORM_SEQ_NO = WORK_INFORM_SEQ_NO;
    }

    public String getWORK_INFORM_TYPE() {
        return WORK_INFORM_TYPE;
    }

    public void setWORK_INFORM_TYPE(String WORK_INFORM_TYPE) {
        this.WORK_INFORM_TYPE = WORK_INFORM_TYPE;
    }

    public String getWORK_PROC_NAM() {
        return WORK_PROC_NAM;
    }

    public void setWORK_PROC_NAM(String WORK_PROC_NAM) {
        this.WORK_PROC_NAM = WORK_PROC_NAM;
    }

    public String getYARD_PLAN_TXT() {
        return YARD_PLAN_TXT;
    }

    public void setYARD_PLAN_TXT(String YARD_PLAN_TXT) {
        this.YARD_PLAN_TXT = YARD_PLAN_TXT;
    }

    /**
     * Returns the same field as getREMOTE_WORK_INFORM_CLASS_NO, so a change through
     * setREMOTE_WORK_INFORM_CLASS_NO shows in both names at once.
     */
    public String getREMOTE_WORK_INFORM_CLASS_N0() {
        return REMOTE_WORK_INFORM_CLASS_NO;
    }

    /**
     * Returns null until setWORK_INFORM_SEQ_NO has run, and reflects each later call to it.
     */
    public String getWORK_INFORM_SEQ_N0() {
        return WORK_INFORM_SEQ_NO;
    }
}
