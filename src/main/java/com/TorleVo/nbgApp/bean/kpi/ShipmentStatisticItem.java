/*
 * Holds one statistics row as text fields with no behaviour beyond plain accessors. The fields
 * fall into a block from DATE through C_ChaW, a MONTH_ block, TOTAL_WGT, five GROUP_ values, and
 * ZHE_DATE with GROUP_MONTH. Every setter stores its argument unchanged, including null and the
 * text "null", so a missing value can come back as null or "null" rather than the "" the other
 * beans produce. No method derives or checks one field from another; totals, averages and
 * efficiencies are whatever the caller set.
 */
package com.TorleVo.nbgApp.bean.kpi;

import java.io.Serializable;

public class ShipmentStatisticItem implements Serializable {
    //船舶在泊效率
    private String DATE;
    /**
     * Counts and weights such as SHIP_NUM and WEIGHT_WGT are text, so summing them requires
     * parsing each value and handling null or "null" first.
     */
    private String CLASSES;
    private String SHIP_NUM;
    private String WEIGHT_WGT;
    private String EFFICIENCY;
    private String THIS_MONTH;
    private String THIS_WGT;
    private String LAST_MONTH;
    private String LAST_WGT;
    private String C_ChaW;

    /**
     * MONTH_AVG and MONTH_EFFICIENCY are stored rather than computed, so they keep their set
     * values even if MONTH_WGT or MONTH_WCOUNT change later.
     */
    private String MONTH_DATE;
    private String MONTH_WCOUNT;
    private String MONTH_AVG;
    private String MONTH_WGT;
    private String MONTH_EFFICIENCY;

    /**
     * TOTAL_WGT is independent of WEIGHT_WGT, THIS_WGT, LAST_WGT and MONTH_WGT; the bean never
     * recomputes or compares it.
     */
    private String TOTAL_WGT;

    /**
     * The five GROUP_ fields are separate text values; nothing here relates them to each other or
     * to TOTAL_WGT.
     */
    private String GROUP_17000;
    private String GROUP_17000_18000;
    private String GROUP_18000_19000;
    private String GROUP_19000_20000;
    private String GROUP_20000;

    /**
     * These two fields have plain accessors like the rest and start as null.
     */
    private String ZHE_DATE;
    private String GROUP_MONTH;

    /**
     * Accessors appear in a different order from the fields; each getter and setter pair is
     * matched to its field by name, not by position.
     */
    public String getGROUP_17000_18000() {
        return GROUP_17000_18000;
    }

    public void setGROUP_17000_18000(String GROUP_17000_18000) {
        this.GROUP_17000_18000 = GROUP_17000_18000;
    }

    public String getGROUP_17000() {
        return GROUP_17000;
    }

    public void setGROUP_17000(String GROUP_17000) {
        this.GROUP_17000 = GROUP_17000;
    }

    public String getGROUP_20000() {
        return GROUP_20000;
    }

    public void setGROUP_20000(String GROUP_20000) {
        this.GROUP_20000 = GROUP_20000;
    }

    public String getGROUP_18000_19000() {
        return GROUP_18000_19000;
    }

    public void setGROUP_18000_19000(String GROUP_18000_19000) {
        this.GROUP_18000_19000 = GROUP_18000_19000;
    }

    public String getGROUP_19000_20000() {
        return GROUP_19000_20000;
    }

    public void setGROUP_19000_20000(String GROUP_19000_20000) {
        this.GROUP_19000_20000 = GROUP_19000_20000;
    }

    public String getGROUP_MONTH() {
        return GROUP_MONTH;
    }

    public void setGROUP_MONTH(String GROUP_MONTH) {
        this.GROUP_MONTH = GROUP_MONTH;
    }

    public String getMONTH_DATE() {
        return MONTH_DATE;
    }

    public void setMONTH_DATE(String MONTH_DATE) {
        this.MONTH_DATE = MONTH_DATE;
    }

    public String getMONTH_WCOUNT() {
        return MONTH_WCOUNT;
    }

    public void setMONTH_WCOUNT(String MONTH_WCOUNT) {
        this.MONTH_WCOUNT = MONTH_WCOUNT;
    }

    public String getMONTH_AVG() {
        return MONTH_AVG;
    }

    public void setMONTH_AVG(String MONTH_AVG) {
        this.MONTH_AVG = MONTH_AVG;
    }

    public String getMONTH_WGT() {
        return MONTH_WGT;
    }

    public void setMONTH_WGT(String MONTH_WGT) {
        this.MONTH_WGT = MONTH_WGT;
    }

    public String getMONTH_EFFICIENCY() {
        return MONTH_EFFICIENCY;
    }

    public void setMONTH_EFFICIENCY(String MONTH_EFFICIENCY) {
        this.MONTH_EFFICIENCY = MONTH_EFFICIENCY;
    }

    /**
     * Returns null until setZHE_DATE runs, because no field in this class has an initial value.
     */
    public String getZHE_DATE() {
        return ZHE_DATE;
    }

    public void setZHE_DATE(String ZHE_DATE) {
        this.ZHE_DATE = ZHE_DATE;
    }

    public String getTOTAL_WGT() {
        return TOTAL_WGT;
    }

    public void setTOTAL_WGT(String TOTAL_WGT) {
        this.TOTAL_WGT = TOTAL_WGT;
    }

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public String getCLASSES() {
        return CLASSES;
    }

    public void setCLASSES(String CLASSES) {
        this.CLASSES = CLASSES;
    }

    public String getSHIP_NUM() {
        return SHIP_NUM;
    }

    public void setSHIP_NUM(String SHIP_NUM) {
        this.SHIP_NUM = SHIP_NUM;
    }

    public String getWEIGHT_WGT() {
        return WEIGHT_WGT;
    }

    public void setWEIGHT_WGT(String WEIGHT_WGT) {
        this.WEIGHT_WGT = WEIGHT_WGT;
    }

    public String getEFFICIENCY() {
        return EFFICIENCY;
    }

    public void setEFFICIENCY(String EFFICIENCY) {
        this.EFFICIENCY = EFFICIENCY;
    }

    public String getTHIS_MONTH() {
        return THIS_MONTH;
    }

    public void setTHIS_MONTH(String THIS_MONTH) {
        this.THIS_MONTH = THIS_MONTH;
    }

    public String getTHIS_WGT() {
        return THIS_WGT;
    }

    public void setTHIS_WGT(String THIS_WGT) {
        this.THIS_WGT = THIS_WGT;
    }

    public String getLAST_MONTH() {
        return LAST_MONTH;
    }

    public void setLAST_MONTH(String LAST_MONTH) {
        this.LAST_MONTH = LAST_MONTH;
    }

    public String getLAST_WGT() {
        return LAST_WGT;
    }

    public void setLAST_WGT(String LAST_WGT) {
        this.LAST_WGT = LAST_WGT;
    }

    /**
     * Accessor names keep the mixed case of C_ChaW, giving getC_ChaW and setC_ChaW, and the setter
     * stores its argument unchanged like every other setter here.
     */
    public String getC_ChaW() {
        return C_ChaW;
    }

    public void setC_ChaW(String C_ChaW) {
        this.C_ChaW = C_ChaW;
    }
}
