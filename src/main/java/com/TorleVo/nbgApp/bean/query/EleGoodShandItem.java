/*
 * Carries twenty-four text values of one record, each behind a plain getter and setter with no
 * checks or rules across fields. The flags DRIVER_ID and HOUSE_ID and the counts PIECES_NUM,
 * HOUSE_NUM and SELF_NUM are all Strings, so every test or sum on them happens in the reading code
 * after comparison or parsing. Being Serializable, a whole item can be passed by Java
 * serialization.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * One cargo handover (货物交接单). DRIVER_ID: 0 or "null" unconfirmed, 1 confirmed, 2 confirmed twice; HOUSE_ID 1 once a warehouse confirmed; HOUSE_NUM the pieces all warehouses confirmed, SELF_NUM those of the signed-in one.
 */
public class EleGoodShandItem implements Serializable {
    /**
     * TALL_NO is stored as given; nothing here checks it for uniqueness.
     */
    private String TALL_NO;
    private String SHIP_NAM;
    private String MACH_NO;
    private String CARGO_NAM;
    private String CLIENT_NAM;
    private String FORMAT;
    /**
     * PIECES_NUM, HOUSE_NUM and SELF_NUM are three separate texts, and nothing here keeps
     * HOUSE_NUM or SELF_NUM within PIECES_NUM; comparing them needs parsing, e.g. "10" and "7"
     * give a difference of 3, and a null or blank value must be handled before Integer.parseInt is
     * called.
     */
    private String PIECES_NUM;
    private String HOUSE_NUM;
    private String SELF_NUM;
    /**
     * WEIGHT_WGT is text with no unit or scale applied inside the class.
     */
    private String WEIGHT_WGT;
    private String YARD_LOC_NAM;
    private String WORK_PROC_NAM;
    /**
     * MATERIAL_COD and CARGO_MARK are stored apart from CARGO_NAM; no name is looked up from a
     * code here.
     */
    private String MATERIAL_COD;
    private String CARGO_MARK;
    private String BANDING_SFZ;
    /**
     * Because DRIVER_ID is a String, a null reference and the four-letter text "null" are
     * different values: "null".equals(x) matches only the text, and calling equals on the field
     * itself throws NullPointerException when the field is null, so the constant belongs on the
     * left.
     */
    private String DRIVER_ID;
    /**
     * HOUSE_ID is also text, so a test for "1" needs equals; == compares references and can fail
     * for equal text built at run time.
     */
    private String HOUSE_ID;
    /**
     * PIESONG_ADDRESS and PIESONG_ADDRESS_NAM are set independently, and neither is derived from
     * the other, so both must be filled wherever the pair is read.
     */
    private String PIESONG_ADDRESS;
    private String PIESONG_ADDRESS_NAM;
    /**
     * SHIP_CARGO_NO and SHIP_CARGO_SEQ_NO are stored apart, and this getter returns only its own
     * field with no fallback.
     */
    private String SHIP_CARGO_NO;
    private String SHIP_CARGO_SEQ_NO;
    /**
     * WORK_DTE and OUTPORT_TIM are raw text with no date parsing or time zone applied; sorting
     * them as strings orders them correctly only when every value shares one fixed-width format.
     */
    private String WORK_DTE;
    private String CLASS_NAM;
    private String OUTPORT_TIM;

    public String getTALL_NO() {
        return TALL_NO;
    }

    public void setTALL_NO(String TALL_NO) {
        this.TALL_NO = TALL_NO;
    }

    public String getSHIP_NAM() {
        return SHIP_NAM;
    }

    /**
     * Setters accept null and any text, with no validation, so a bad value is only noticed
     * wherever it is later read.
     */
    public void setSHIP_NAM(String SHIP_NAM) {
        this.SHIP_NAM = SHIP_NAM;
    }

    public String getMACH_NO() {
        return MACH_NO;
    }

    public void setMACH_NO(String MACH_NO) {
        this.MACH_NO = MACH_NO;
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

    public String getFORMAT() {
        return FORMAT;
    }

    public void setFORMAT(String FORMAT) {
        this.FORMAT = FORMAT;
    }

    public String getPIECES_NUM() {
        return PIECES_NUM;
    }

    public void setPIECES_NUM(String PIECES_NUM) {
        this.PIECES_NUM = PIECES_NUM;
    }

    public String getHOUSE_NUM() {
        return HOUSE_NUM;
    }

    public void setHOUSE_NUM(String HOUSE_NUM) {
        this.HOUSE_NUM = HOUSE_NUM;
    }

    public String getSELF_NUM() {
        return SELF_NUM;
    }

    public void setSELF_NUM(String SELF_NUM) {
        this.SELF_NUM = SELF_NUM;
    }

    public String getWEIGHT_WGT() {
        return WEIGHT_WGT;
    }

    public void setWEIGHT_WGT(String WEIGHT_WGT) {
        this.WEIGHT_WGT = WEIGHT_WGT;
    }

    public String getYARD_LOC_NAM() {
        return YARD_LOC_NAM;
    }

    public void setYARD_LOC_NAM(String YARD_LOC_NAM) {
        this.YARD_LOC_NAM = YARD_LOC_NAM;
    }

    public String getWORK_PROC_NAM() {
        return WORK_PROC_NAM;
    }

    public void setWORK_PROC_NAM(String WORK_PROC_NAM) {
        this.WORK_PROC_NAM = WORK_PROC_NAM;
    }

    public String getMATERIAL_COD() {
        return MATERIAL_COD;
    }

    public void setMATERIAL_COD(String MATERIAL_COD) {
        this.MATERIAL_COD = MATERIAL_COD;
    }

    public String getCARGO_MARK() {
        return CARGO_MARK;
    }

    public void setCARGO_MARK(String CARGO_MARK) {
        this.CARGO_MARK = CARGO_MARK;
    }

    public String getBANDING_SFZ() {
        return BANDING_SFZ;
    }

    public void setBANDING_SFZ(String BANDING_SFZ) {
        this.BANDING_SFZ = BANDING_SFZ;
    }

    public String getDRIVER_ID() {
        return DRIVER_ID;
    }

    public void setDRIVER_ID(String DRIVER_ID) {
        this.DRIVER_ID = DRIVER_ID;
    }

    public String getHOUSE_ID() {
        return HOUSE_ID;
    }

    public void setHOUSE_ID(String HOUSE_ID) {
        this.HOUSE_ID = HOUSE_ID;
    }

    public String getPIESONG_ADDRESS() {
        return PIESONG_ADDRESS;
    }

    public void setPIESONG_ADDRESS(String PIESONG_ADDRESS) {
        this.PIESONG_ADDRESS = PIESONG_ADDRESS;
    }

    public String getPIESONG_ADDRESS_NAM() {
        return PIESONG_ADDRESS_NAM;
    }

    public void setPIESONG_ADDRESS_NAM(String PIESONG_ADDRESS_NAM) {
        this.PIESONG_ADDRESS_NAM = PIESONG_ADDRESS_NAM;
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

    public String getWORK_DTE() {
        return WORK_DTE;
    }

    public void setWORK_DTE(String WORK_DTE) {
        this.WORK_DTE = WORK_DTE;
    }

    public String getCLASS_NAM() {
        return CLASS_NAM;
    }

    public void setCLASS_NAM(String CLASS_NAM) {
        this.CLASS_NAM = CLASS_NAM;
    }

    public String getOUTPORT_TIM() {
        return OUTPORT_TIM;
    }

    public void setOUTPORT_TIM(String OUTPORT_TIM) {
        this.OUTPORT_TIM = OUTPORT_TIM;
    }
}
