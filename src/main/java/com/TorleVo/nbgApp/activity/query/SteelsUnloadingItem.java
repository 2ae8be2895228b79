/*
 * Holds one steel unloading record as plain strings filled one by one through setters; being
 * Serializable, it can be passed whole as an Intent extra or in a Bundle.
 */
package com.TorleVo.nbgApp.activity.query;

import java.io.Serializable;

/**
 * One steel unloading record: document pieces and weight, those counted on site (SUM_*) and
 * whether it is confirmed (SW_QR "1").
 */
public class SteelsUnloadingItem implements Serializable {
    /**
     * Every field is a String and stays null until its setter runs; numeric values such as pieces
     * and weights remain text and must be parsed by any code that does arithmetic on them.
     */
    private String SHIP_NAM;
    private String VOYAGE_NO;
    private String CLIENT_NAM;
    private String CARGO_NAM;
    private String SHIP_CARGO_NO;
    private String PIECES_NUM;
    private String WEIGHT_WGT;
    private String SW_QR;
    private String SC_NUM;
    private String SC_WGT;
    private String SUM_PIECES_NUM;
    private String SUM_WEIGHT_WGT;
    private String CARGO_MARK;
    private String WORK_INFORM_CLASS_NO;
    private String BZ_1;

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

    /**
     * SHIP_CARGO_NO has a setter but no getter, so its value can only travel with the object when
     * it is serialized.
     */
    public void setSHIP_CARGO_NO(String SHIP_CARGO_NO) {
        this.SHIP_CARGO_NO = SHIP_CARGO_NO;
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

    /**
     * Returns the stored text unchanged, or null if never set, so a caller testing for
     * confirmation compares the text itself.
     */
    public String getSW_QR() {
        return SW_QR;
    }

    public void setSW_QR(String SW_QR) {
        this.SW_QR = SW_QR;
    }

    /**
     * SC_NUM and SC_WGT likewise can be set but not read back through this class.
     */
    public void setSC_NUM(String SC_NUM) {
        this.SC_NUM = SC_NUM;
    }

    public void setSC_WGT(String SC_WGT) {
        this.SC_WGT = SC_WGT;
    }

    public String getSUM_PIECES_NUM() {
        return SUM_PIECES_NUM;
    }

    public void setSUM_PIECES_NUM(String SUM_PIECES_NUM) {
        this.SUM_PIECES_NUM = SUM_PIECES_NUM;
    }

    public String getSUM_WEIGHT_WGT() {
        return SUM_WEIGHT_WGT;
    }

    public void setSUM_WEIGHT_WGT(String SUM_WEIGHT_WGT) {
        this.SUM_WEIGHT_WGT = SUM_WEIGHT_WGT;
    }

    public String getCARGO_MARK() {
        return CARGO_MARK;
    }

    public void setCARGO_MARK(String CARGO_MARK) {
        this.CARGO_MARK = CARGO_MARK;
    }

    public String getWORK_INFORM_CLASS_NO() {
        return WORK_INFORM_CLASS_NO;
    }

    public void setWORK_INFORM_CLASS_NO(String WORK_INFORM_CLASS_NO) {
        this.WORK_INFORM_CLASS_NO = WORK_INFORM_CLASS_NO;
    }

    public String getBZ_1() {
        return BZ_1;
    }

    public void setBZ_1(String BZ_1) {
        this.BZ_1 = BZ_1;
    }
}
