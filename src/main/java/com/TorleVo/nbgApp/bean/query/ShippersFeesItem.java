/*
 * Holds one shipper fee row of five text fields with plain accessors and no checks.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A row of ShippersFeesActivity's list.
 */
public class ShippersFeesItem implements Serializable {
    private String CLIENT_NAM;
    private String CARGO_NAM;
    private String FEE_NAM;
    /**
     * The amount is text, so "1,200.00" or "" is kept as it is. A caller that totals fees must
     * parse each amount and decide how to handle text that is not a number.
     */
    private String FEE_AMT;
    private String FEE_DTE;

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

    public String getFEE_NAM() {
        return FEE_NAM;
    }

    public void setFEE_NAM(String FEE_NAM) {
        this.FEE_NAM = FEE_NAM;
    }

    public String getFEE_AMT() {
        return FEE_AMT;
    }

    public void setFEE_AMT(String FEE_AMT) {
        this.FEE_AMT = FEE_AMT;
    }

    public String getFEE_DTE() {
        return FEE_DTE;
    }

    public void setFEE_DTE(String FEE_DTE) {
        this.FEE_DTE = FEE_DTE;
    }
}
