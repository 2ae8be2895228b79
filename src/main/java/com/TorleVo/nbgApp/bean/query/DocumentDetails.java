/*
 * Holds one record as eleven text values, each behind a getter and setter that touch only their
 * own field. No value is checked, trimmed or derived from another. Because the class is
 * Serializable but declares no serialVersionUID, Java computes one from the class's members, so
 * adding, removing or renaming a field stops an instance written under the old shape from being
 * read back.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A cargo line of an import document (ImDocuments/findDetail), as its yard plans are keyed.
 */
public class DocumentDetails implements Serializable {
    /**
     * Every field starts as null and stays null until its setter runs; no empty-string default is
     * filled in, so readers must handle null for any value the source left out.
     */
    private String SHIP_CARGO_NO;
    private String SHIP_CARGO_SEQ_NO;
    private String PORT_CARGO_NO;
    private String PORT_CARGO_SEQ_NO;
    /**
     * SPLIT_NO is kept apart from the cargo numbers above it; nothing here combines them into one
     * key.
     */
    private String SPLIT_NO;
    private String FORMAT;
    private String PKG_KIND_NAM;
    private String CARGO_MARK;
    /**
     * PIECES_NUM and WEIGHT_WGT are text, so any sum or comparison has to parse them first, and
     * Integer.parseInt on a null or blank value throws NumberFormatException.
     */
    private String PIECES_NUM;
    private String WEIGHT_WGT;
    /**
     * YARD_PLAN_TXT is stored exactly as given, with no splitting or trimming.
     */
    private String YARD_PLAN_TXT;

    public String getSHIP_CARGO_NO() {
        return SHIP_CARGO_NO;
    }

    /**
     * Setters store the argument as is, null included; String is immutable, so the item and its
     * caller can share the value without copying it.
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

    public String getFORMAT() {
        return FORMAT;
    }

    public void setFORMAT(String FORMAT) {
        this.FORMAT = FORMAT;
    }

    public String getPKG_KIND_NAM() {
        return PKG_KIND_NAM;
    }

    public void setPKG_KIND_NAM(String PKG_KIND_NAM) {
        this.PKG_KIND_NAM = PKG_KIND_NAM;
    }

    public String getCARGO_MARK() {
        return CARGO_MARK;
    }

    public void setCARGO_MARK(String CARGO_MARK) {
        this.CARGO_MARK = CARGO_MARK;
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

    public String getYARD_PLAN_TXT() {
        return YARD_PLAN_TXT;
    }

    public void setYARD_PLAN_TXT(String YARD_PLAN_TXT) {
        this.YARD_PLAN_TXT = YARD_PLAN_TXT;
    }
}
