/*
 * Holds one row of yard figures as text: month and year plan values, year-on-year values, an
 * operator's name and code, and day counts. Every field is a String with no parsing or checks, so
 * callers convert numbers themselves and get null for any field never set.
 */
package com.TorleVo.nbgApp.bean.kpi;

/**
 * Yard figures for one date: the plan progress of the month and the year, or one operator's row
 * of the container table.
 */
public class YardOccupancyItem {
    /**
     * The MONTH_ and YEAR_ fields come in pairs: PLAN, TIME_JD, OVER, JD and NUM each exist once
     * for the month and once for the year.
     */
    private String MONTH_PLAN;
    private String MONTH_TIME_JD;
    private String YEAR_PLAN;
    private String YEAR_TIME_JD;
    private String YEAR_OVER;
    private String MONTH_OVER;
    private String MONTH_JD;
    private String YEAR_JD;
    private String MONTH_NUM;
    private String YEAR_NUM;
    /**
     * LAST_YEAR, THIS_YEAR and TONGBI form a year-on-year set, the same shape EfficyBerthItem uses
     * for berth rates.
     */
    private String LAST_YEAR;
    private String THIS_YEAR;
    private String TONGBI;
    /**
     * CTN_OPERATOR_NAMEC and CTNOPERATORCODE identify the operator of a container-table row. The
     * code field's name has no underscores, unlike the name field.
     */
    private String CTN_OPERATOR_NAMEC;
    private String DAY_OF_YEAR;
    private String DAY_OF_MONTH;
    private String DAY_OF_YEAR_MAX;
    private String DAY_OF_MONTH_MAX;
    private String CTNOPERATORCODE;

    /**
     * Getters return the stored reference unchanged and substitute no default for null.
     */
    public String getMONTH_PLAN() {
        return MONTH_PLAN;
    }

    public String getMONTH_TIME_JD() {
        return MONTH_TIME_JD;
    }

    public String getYEAR_PLAN() {
        return YEAR_PLAN;
    }

    public String getYEAR_TIME_JD() {
        return YEAR_TIME_JD;
    }

    public String getYEAR_OVER() {
        return YEAR_OVER;
    }

    public String getMONTH_OVER() {
        return MONTH_OVER;
    }

    public String getMONTH_JD() {
        return MONTH_JD;
    }

    public String getYEAR_JD() {
        return YEAR_JD;
    }

    public String getMONTH_NUM() {
        return MONTH_NUM;
    }

    public String getYEAR_NUM() {
        return YEAR_NUM;
    }

    public String getLAST_YEAR() {
        return LAST_YEAR;
    }

    public String getTHIS_YEAR() {
        return THIS_YEAR;
    }

    public String getTONGBI() {
        return TONGBI;
    }

    public String getCTN_OPERATOR_NAMEC() {
        return CTN_OPERATOR_NAMEC;
    }

    /**
     * Setters store the given text as it is, including null or non-numeric values.
     */
    public void setMONTH_PLAN(String MONTH_PLAN) {
        this.MONTH_PLAN = MONTH_PLAN;
    }

    public void setMONTH_TIME_JD(String MONTH_TIME_JD) {
        this.MONTH_TIME_JD = MONTH_TIME_JD;
    }

    public void setYEAR_PLAN(String YEAR_PLAN) {
        this.YEAR_PLAN = YEAR_PLAN;
    }

    public void setYEAR_TIME_JD(String YEAR_TIME_JD) {
        this.YEAR_TIME_JD = YEAR_TIME_JD;
    }

    public void setYEAR_OVER(String YEAR_OVER) {
        this.YEAR_OVER = YEAR_OVER;
    }

    public void setMONTH_OVER(String MONTH_OVER) {
        this.MONTH_OVER = MONTH_OVER;
    }

    public void setMONTH_JD(String MONTH_JD) {
        this.MONTH_JD = MONTH_JD;
    }

    public void setYEAR_JD(String YEAR_JD) {
        this.YEAR_JD = YEAR_JD;
    }

    public void setMONTH_NUM(String MONTH_NUM) {
        this.MONTH_NUM = MONTH_NUM;
    }

    public void setYEAR_NUM(String YEAR_NUM) {
        this.YEAR_NUM = YEAR_NUM;
    }

    public void setLAST_YEAR(String LAST_YEAR) {
        this.LAST_YEAR = LAST_YEAR;
    }

    public void setTHIS_YEAR(String THIS_YEAR) {
        this.THIS_YEAR = THIS_YEAR;
    }

    public void setTONGBI(String TONGBI) {
        this.TONGBI = TONGBI;
    }

    public void setCTN_OPERATOR_NAMEC(String CTN_OPERATOR_NAMEC) {
        this.CTN_OPERATOR_NAMEC = CTN_OPERATOR_NAMEC;
    }

    /**
     * From here on the setters cover the DAY_ fields and CTNOPERATORCODE, which have no getters in
     * this class.
     */
    public void setDAY_OF_YEAR(String DAY_OF_YEAR) {
        this.DAY_OF_YEAR = DAY_OF_YEAR;
    }

    public void setDAY_OF_MONTH(String DAY_OF_MONTH) {
        this.DAY_OF_MONTH = DAY_OF_MONTH;
    }

    public void setDAY_OF_YEAR_MAX(String DAY_OF_YEAR_MAX) {
        this.DAY_OF_YEAR_MAX = DAY_OF_YEAR_MAX;
    }

    public void setDAY_OF_MONTH_MAX(String DAY_OF_MONTH_MAX) {
        this.DAY_OF_MONTH_MAX = DAY_OF_MONTH_MAX;
    }

    public void setCTNOPERATORCODE(String CTNOPERATORCODE) {
        this.CTNOPERATORCODE = CTNOPERATORCODE;
    }
}
