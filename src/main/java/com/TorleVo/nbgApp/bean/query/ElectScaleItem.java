/*
 * Holds four text values of one row behind plain getters and setters, Serializable so the row can
 * be passed whole.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A row of ElectScaleActivity's list.
 */
public class ElectScaleItem implements Serializable {
    private String TRUCK_NO;
    private String CARGO_NAM;
    /**
     * NET_WGT is text, so summing two rows needs parsing first; "12.5" + "7.5" as strings
     * concatenates to "12.57.5" instead of giving 20.0.
     */
    private String NET_WGT;
    /**
     * POUND_TIM is kept as raw text; no time parsing happens here.
     */
    private String POUND_TIM;

    public String getTRUCK_NO() {
        return TRUCK_NO;
    }

    public void setTRUCK_NO(String TRUCK_NO) {
        this.TRUCK_NO = TRUCK_NO;
    }

    public String getCARGO_NAM() {
        return CARGO_NAM;
    }

    public void setCARGO_NAM(String CARGO_NAM) {
        this.CARGO_NAM = CARGO_NAM;
    }

    public String getNET_WGT() {
        return NET_WGT;
    }

    public void setNET_WGT(String NET_WGT) {
        this.NET_WGT = NET_WGT;
    }

    public String getPOUND_TIM() {
        return POUND_TIM;
    }

    public void setPOUND_TIM(String POUND_TIM) {
        this.POUND_TIM = POUND_TIM;
    }
}
