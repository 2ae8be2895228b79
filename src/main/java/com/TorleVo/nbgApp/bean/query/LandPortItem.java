/*
 * Holds fifteen text values of one record behind plain getters and setters, with each code field
 * stored next to its name field but never derived from it. Being Serializable, an item can be
 * passed whole to another screen and back.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A steel registration in an inland-port tank (罐内钢板登记), handed to LandPortAddActivity to be changed.
 */
public class LandPortItem implements Serializable {
    /**
     * LAND_PORT_NO is stored as given; nothing here tells a new record from an existing one by it.
     */
    private String LAND_PORT_NO;
    private String SHIP_NO;
    private String SHIP_NAM;
    private String VOYAGE_NO;
    /**
     * TRADE_ID and TRADE_NAM are set separately, so changing one leaves the other as it was; both
     * must be set together to stay in step.
     */
    private String TRADE_ID;
    private String TRADE_NAM;
    /**
     * CARGO_COD and CARGO_NAM follow the same rule: no lookup of a name from a code happens inside
     * the class.
     */
    private String CARGO_COD;
    private String CARGO_NAM;
    /**
     * CLIENT_COD and CLIENT_NAM are independent fields, and a setter call on one never touches the
     * other.
     */
    private String CLIENT_COD;
    private String CLIENT_NAM;
    /**
     * DEPT_COD and DEPT_NAM are likewise kept apart with no check that they match.
     */
    private String DEPT_COD;
    private String DEPT_NAM;
    /**
     * PIECES_NUM and WEIGHT_WGT are text, so any arithmetic needs parsing first, e.g. "2" + "3" as
     * strings gives "23", not 5.
     */
    private String PIECES_NUM;
    private String WEIGHT_WGT;
    /**
     * REG_TIM is raw text; no date parsing or time zone is applied here.
     */
    private String REG_TIM;

    public String getLAND_PORT_NO() {
        return LAND_PORT_NO;
    }

    public void setLAND_PORT_NO(String LAND_PORT_NO) {
        this.LAND_PORT_NO = LAND_PORT_NO;
    }

    public String getSHIP_NO() {
        return SHIP_NO;
    }

    public void setSHIP_NO(String SHIP_NO) {
        this.SHIP_NO = SHIP_NO;
    }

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

    public String getTRADE_ID() {
        return TRADE_ID;
    }

    public void setTRADE_ID(String TRADE_ID) {
        this.TRADE_ID = TRADE_ID;
    }

    public String getTRADE_NAM() {
        return TRADE_NAM;
    }

    public void setTRADE_NAM(String TRADE_NAM) {
        this.TRADE_NAM = TRADE_NAM;
    }

    public String getCARGO_COD() {
        return CARGO_COD;
    }

    public void setCARGO_COD(String CARGO_COD) {
        this.CARGO_COD = CARGO_COD;
    }

    public String getCARGO_NAM() {
        return CARGO_NAM;
    }

    public void setCARGO_NAM(String CARGO_NAM) {
        this.CARGO_NAM = CARGO_NAM;
    }

    public String getCLIENT_COD() {
        return CLIENT_COD;
    }

    public void setCLIENT_COD(String CLIENT_COD) {
        this.CLIENT_COD = CLIENT_COD;
    }

    public String getCLIENT_NAM() {
        return CLIENT_NAM;
    }

    public void setCLIENT_NAM(String CLIENT_NAM) {
        this.CLIENT_NAM = CLIENT_NAM;
    }

    public String getDEPT_COD() {
        return DEPT_COD;
    }

    public void setDEPT_COD(String DEPT_COD) {
        this.DEPT_COD = DEPT_COD;
    }

    public String getDEPT_NAM() {
        return DEPT_NAM;
    }

    public void setDEPT_NAM(String DEPT_NAM) {
        this.DEPT_NAM = DEPT_NAM;
    }

    public String getPIECES_NUM() {
        return PIECES_NUM;
    }

    public void setPIECES_NUM(String PIECES_NUM) {
        this.PIECES_NUM = PIECES_NUM;
    }

    public String getWEIGHT_WGT() {
        return WEIGHT_WGT;
    }

    public void setWEIGHT_WGT(String WEIGHT_WGT) {
        this.WEIGHT_WGT = WEIGHT_WGT;
    }

    public String getREG_TIM() {
        return REG_TIM;
    }

    public void setREG_TIM(String REG_TIM) {
        this.REG_TIM = REG_TIM;
    }
}
