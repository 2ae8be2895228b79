/*
 * Holds one row of five String fields, among them a plan weight and a finish weight, with plain
 * accessors. Nothing is computed from these weights, so any figure that combines them is worked
 * out by the reader.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A row of CoalAchieveActivity's list.
 */
public class CoalAchieveItem implements Serializable {
    private String CARGO_NAM;
    private String CLIENT_NAM;
    private String PLAN_WGT;
    /**
     * Both weights are text, so comparing the strings directly sorts "750" after "1000". Parse
     * both values before comparing or dividing.
     */
    private String FINISH_WGT;
    private String WORK_DTE;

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

    public String getPLAN_WGT() {
        return PLAN_WGT;
    }

    public void setPLAN_WGT(String PLAN_WGT) {
        this.PLAN_WGT = PLAN_WGT;
    }

    public String getFINISH_WGT() {
        return FINISH_WGT;
    }

    public void setFINISH_WGT(String FINISH_WGT) {
        this.FINISH_WGT = FINISH_WGT;
    }

    public String getWORK_DTE() {
        return WORK_DTE;
    }

    public void setWORK_DTE(String WORK_DTE) {
        this.WORK_DTE = WORK_DTE;
    }
}
