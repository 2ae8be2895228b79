/*
 * Stores one ship plan row as five text fields with plain getters and setters, each null until
 * set.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A row of ShipPlanActivity's list.
 */
public class ShipPlanItem implements Serializable {
    private String SHIP_NAM;
    private String VOYAGE_NO;
    private String AREA_NAM;
    private String CARGO_NAM;
    /**
     * The plan time is text, not a date object, so no parsing happens here. A value that is empty
     * or in another layout is held as it came and only fails in code that parses it.
     */
    private String PLAN_TIM;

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

    public String getAREA_NAM() {
        return AREA_NAM;
    }

    public void setAREA_NAM(String AREA_NAM) {
        this.AREA_NAM = AREA_NAM;
    }

    public String getCARGO_NAM() {
        return CARGO_NAM;
    }

    public void setCARGO_NAM(String CARGO_NAM) {
        this.CARGO_NAM = CARGO_NAM;
    }

    public String getPLAN_TIM() {
        return PLAN_TIM;
    }

    public void setPLAN_TIM(String PLAN_TIM) {
        this.PLAN_TIM = PLAN_TIM;
    }
}
