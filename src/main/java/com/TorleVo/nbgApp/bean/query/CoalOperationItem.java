/*
 * Holds one work row of ship, cargo, client, work weight and work date as five String fields with
 * plain accessors and no validation.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A row of CoalOperationActivity's list.
 */
public class CoalOperationItem implements Serializable {
    private String SHIP_NAM;
    private String CARGO_NAM;
    private String CLIENT_NAM;
    /**
     * WORK_WGT is text, and lexical order puts "900" after "1000", so parse it before sorting or
     * summing.
     */
    private String WORK_WGT;
    /**
     * WORK_DTE is stored unparsed, so its format is whatever the setter received.
     */
    private String WORK_DTE;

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

    public String getCLIENT_NAM() {
        return CLIENT_NAM;
    }

    public void setCLIENT_NAM(String CLIENT_NAM) {
        this.CLIENT_NAM = CLIENT_NAM;
    }

    public String getWORK_WGT() {
        return WORK_WGT;
    }

    public void setWORK_WGT(String WORK_WGT) {
        this.WORK_WGT = WORK_WGT;
    }

    public String getWORK_DTE() {
        return WORK_DTE;
    }

    public void setWORK_DTE(String WORK_DTE) {
        this.WORK_DTE = WORK_DTE;
    }
}
