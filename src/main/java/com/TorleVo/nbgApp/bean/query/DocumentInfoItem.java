/*
 * Carries five text values, each read and written only through its own getter and setter, and is
 * Serializable so a whole item can travel through Java serialization.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A cargo document of the job monitor.
 */
public class DocumentInfoItem implements Serializable {
    private String SHIP_CARGO_NO;
    private String SHIP_CARGO_SEQ_NO;
    private String IEId;
    private String SHIP_NAM;
    private String CARGO_NAM;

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

    /**
     * Under java.beans naming this getter gives the property IEId unchanged, because a name whose
     * first two letters are capitals is not decapitalized.
     */
    public String getIEId() {
        return IEId;
    }

    public void setIEId(String IEId) {
        this.IEId = IEId;
    }

    public String getSHIP_NAM() {
        return SHIP_NAM;
    }

    public void setSHIP_NAM(String SHIP_NAM) {
        this.SHIP_NAM = SHIP_NAM;
    }

    public String getCARGO_NAM() {
        return CARGO_NAM;
    }

    public void setCARGO_NAM(String CARGO_NAM) {
        this.CARGO_NAM = CARGO_NAM;
    }
}
