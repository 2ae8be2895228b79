/*
 * Holds seven text values of one record behind plain getters and setters, with no totals or
 * differences computed inside the class.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * Handled and unhandled (WCL) pieces and weight of a ship or document, by time, direction and hand.
 */
public class DynamicInfoItem implements Serializable {
    private String SUM_PIECES_NUM;
    /**
     * AS_TIME is raw text; no date parsing happens here, so its format is whatever the setter was
     * given.
     */
    private String AS_TIME;
    /**
     * Spelt I_E_ID here but IEId in DocumentInfoItem, so copying a value between the two classes
     * needs the names mapped by hand.
     */
    private String I_E_ID;
    /**
     * PIECES_NUM_WCL and WEIGHT_WGT_WCL sit beside SUM_PIECES_NUM and SUM_WEIGHT with no link kept
     * between them; any remainder must be worked out by the reader after parsing, e.g. "40" and
     * "15" give 25.
     */
    private String PIECES_NUM_WCL;
    private String WEIGHT_WGT_WCL;
    private String SUM_WEIGHT;
    /**
     * HAND_ID is text, so it is compared with equals rather than ==.
     */
    private String HAND_ID;

    public String getSUM_PIECES_NUM() {
        return SUM_PIECES_NUM;
    }

    public void setSUM_PIECES_NUM(String SUM_PIECES_NUM) {
        this.SUM_PIECES_NUM = SUM_PIECES_NUM;
    }

    public String getAS_TIME() {
        return AS_TIME;
    }

    public void setAS_TIME(String AS_TIME) {
        this.AS_TIME = AS_TIME;
    }

    public String getI_E_ID() {
        return I_E_ID;
    }

    public void setI_E_ID(String I_E_ID) {
        this.I_E_ID = I_E_ID;
    }

    public String getPIECES_NUM_WCL() {
        return PIECES_NUM_WCL;
    }

    public void setPIECES_NUM_WCL(String PIECES_NUM_WCL) {
        this.PIECES_NUM_WCL = PIECES_NUM_WCL;
    }

    public String getWEIGHT_WGT_WCL() {
        return WEIGHT_WGT_WCL;
    }

    public void setWEIGHT_WGT_WCL(String WEIGHT_WGT_WCL) {
        this.WEIGHT_WGT_WCL = WEIGHT_WGT_WCL;
    }

    public String getSUM_WEIGHT() {
        return SUM_WEIGHT;
    }

    public void setSUM_WEIGHT(String SUM_WEIGHT) {
        this.SUM_WEIGHT = SUM_WEIGHT;
    }

    public String getHAND_ID() {
        return HAND_ID;
    }

    public void setHAND_ID(String HAND_ID) {
        this.HAND_ID = HAND_ID;
    }
}
