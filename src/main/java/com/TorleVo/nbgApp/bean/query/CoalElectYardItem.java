/*
 * Holds one stock row of yard, cargo, client and stock weight as four String fields with plain
 * getters and setters and no checks.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A row of CoalElectYardActivity's list.
 */
public class CoalElectYardItem implements Serializable {
    private String YARD_NAM;
    private String CARGO_NAM;
    private String CLIENT_NAM;
    /**
     * STOCK_WGT is text, so a total over several rows needs each value parsed, and a null or empty
     * entry must be handled before parsing.
     */
    private String STOCK_WGT;

    public String getYARD_NAM() {
        return YARD_NAM;
    }

    public void setYARD_NAM(String YARD_NAM) {
        this.YARD_NAM = YARD_NAM;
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

    public String getSTOCK_WGT() {
        return STOCK_WGT;
    }

    public void setSTOCK_WGT(String STOCK_WGT) {
        this.STOCK_WGT = STOCK_WGT;
    }
}
