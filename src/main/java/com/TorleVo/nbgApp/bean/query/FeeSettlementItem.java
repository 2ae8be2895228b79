/*
 * Holds four text values of one row behind plain getters and setters, Serializable so the row can
 * be passed whole.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A row of FeeSettlementActivity's list.
 */
public class FeeSettlementItem implements Serializable {
    private String CLIENT_NAM;
    private String FEE_NAM;
    /**
     * FEE_AMT stays text, so no rounding happens here; parsing with BigDecimal keeps "0.10" exact,
     * which a double cannot represent.
     */
    private String FEE_AMT;
    /**
     * SETTLE_DTE is raw text, and string order matches date order only for a fixed-width format.
     */
    private String SETTLE_DTE;

    public String getCLIENT_NAM() {
        return CLIENT_NAM;
    }

    public void setCLIENT_NAM(String CLIENT_NAM) {
        this.CLIENT_NAM = CLIENT_NAM;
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

    public String getSETTLE_DTE() {
        return SETTLE_DTE;
    }

    public void setSETTLE_DTE(String SETTLE_DTE) {
        this.SETTLE_DTE = SETTLE_DTE;
    }
}
