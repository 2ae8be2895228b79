/*
 * Holds one vehicle operation row of five text fields with plain accessors, each null until set.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A row of VehicleOperationActivity's list.
 */
public class VehicleOperationItem implements Serializable {
    private String TRUCK_NO;
    private String CBOS_KIND_NAM;
    private String CARGO_NAM;
    /**
     * Weight and time stay as text, and no grouping or sum happens here. A per-truck total, say
     * "20" and "15.5" for one TRUCK_NO adding to 35.5, must be built by the caller after parsing.
     */
    private String WEIGHT_WGT;
    private String WORK_TIM;

    public String getTRUCK_NO() {
        return TRUCK_NO;
    }

    public void setTRUCK_NO(String TRUCK_NO) {
        this.TRUCK_NO = TRUCK_NO;
    }

    public String getCBOS_KIND_NAM() {
        return CBOS_KIND_NAM;
    }

    public void setCBOS_KIND_NAM(String CBOS_KIND_NAM) {
        this.CBOS_KIND_NAM = CBOS_KIND_NAM;
    }

    public String getCARGO_NAM() {
        return CARGO_NAM;
    }

    public void setCARGO_NAM(String CARGO_NAM) {
        this.CARGO_NAM = CARGO_NAM;
    }

    public String getWEIGHT_WGT() {
        return WEIGHT_WGT;
    }

    public void setWEIGHT_WGT(String WEIGHT_WGT) {
        this.WEIGHT_WGT = WEIGHT_WGT;
    }

    public String getWORK_TIM() {
        return WORK_TIM;
    }

    public void setWORK_TIM(String WORK_TIM) {
        this.WORK_TIM = WORK_TIM;
    }
}
