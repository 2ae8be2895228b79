/*
 * Holds one tank entry log row as seven String fields with plain getters and setters and no
 * checks, so each getter returns the last value set, or null if none was.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A tank entry log row (罐子入罐日志).
 */
public class CanningAcceptItem implements Serializable {
    private String SHIP_NAM;
    private String VOYAGE_NO;
    private String CLIENT_NAM;
    private String CARGO_NAM;
    private String TANK_NO;
    /**
     * WEIGHT_WGT is text, so comparing with String methods is lexical: "900".compareTo("1000") is
     * positive. Parse it before comparing or adding.
     */
    private String WEIGHT_WGT;
    /**
     * IN_TANK_TIM is stored as text with no time parsing, so its format is whatever the setter
     * received.
     */
    private String IN_TANK_TIM;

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

    public String getTANK_NO() {
        return TANK_NO;
    }

    public void setTANK_NO(String TANK_NO) {
        this.TANK_NO = TANK_NO;
    }

    public String getWEIGHT_WGT() {
        return WEIGHT_WGT;
    }

    public void setWEIGHT_WGT(String WEIGHT_WGT) {
        this.WEIGHT_WGT = WEIGHT_WGT;
    }

    public String getIN_TANK_TIM() {
        return IN_TANK_TIM;
    }

    public void setIN_TANK_TIM(String IN_TANK_TIM) {
        this.IN_TANK_TIM = IN_TANK_TIM;
    }
}
