/*
 * Records one truck's in/out event as fourteen independent text fields with plain accessors.
 * Nothing here orders the four times, checks codes or relates the two truck numbers; every value
 * is kept exactly as set.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * One vehicle in/out record (车辆动态); an optional time the server left out is the text "null".
 */
public class VehicleTrendsItem implements Serializable {
    private String TRUCK_NO;
    /**
     * IN_OUT_ID and CANCEL_ID are text that this class gives no meaning. Any test on them lives in
     * the reading code and must allow null.
     */
    private String IN_OUT_ID;
    private String YARD_COD;
    private String CARGO_COD;
    private String DEPT_COD;
    /**
     * The four times are separate strings, and any of them may be absent on its own. Code looking
     * for a missing one must test for both Java null, which an unset field holds, and the "null"
     * text, because the getters return either unchanged.
     */
    private String INPORT_TIM;
    private String IN_TIM;
    private String CONFIRM_TIM;
    private String OUT_TIM;
    /**
     * Held apart from TRUCK_NO; setting one never updates the other, so the two can differ.
     */
    private String TRUCK_NO_HARD;
    private String GETOWNER_COD;
    private String INPORT_BILL_NBR;
    private String CLIENT_COD;
    private String CANCEL_ID;

    public String getTRUCK_NO() {
        return TRUCK_NO;
    }

    public void setTRUCK_NO(String TRUCK_NO) {
        this.TRUCK_NO = TRUCK_NO;
    }

    public String getIN_OUT_ID() {
        return IN_OUT_ID;
    }

    public void setIN_OUT_ID(String IN_OUT_ID) {
        this.IN_OUT_ID = IN_OUT_ID;
    }

    public String getYARD_COD() {
        return YARD_COD;
    }

    public void setYARD_COD(String YARD_COD) {
        this.YARD_COD = YARD_COD;
    }

    public String getCARGO_COD() {
        return CARGO_COD;
    }

    public void setCARGO_COD(String CARGO_COD) {
        this.CARGO_COD = CARGO_COD;
    }

    public String getDEPT_COD() {
        return DEPT_COD;
    }

    public void setDEPT_COD(String DEPT_COD) {
        this.DEPT_COD = DEPT_COD;
    }

    public String getINPORT_TIM() {
        return INPORT_TIM;
    }

    public void setINPORT_TIM(String INPORT_TIM) {
        this.INPORT_TIM = INPORT_TIM;
    }

    public String getIN_TIM() {
        return IN_TIM;
    }

    public void setIN_TIM(String IN_TIM) {
        this.IN_TIM = IN_TIM;
    }

    public String getCONFIRM_TIM() {
        return CONFIRM_TIM;
    }

    public void setCONFIRM_TIM(String CONFIRM_TIM) {
        this.CONFIRM_TIM = CONFIRM_TIM;
    }

    /**
     * Returns the stored text as it is, so a check for a recorded exit must treat both null and
     * "null" as none before any parse.
     */
    public String getOUT_TIM() {
        return OUT_TIM;
    }

    public void setOUT_TIM(String OUT_TIM) {
        this.OUT_TIM = OUT_TIM;
    }

    public String getTRUCK_NO_HARD() {
        return TRUCK_NO_HARD;
    }

    public void setTRUCK_NO_HARD(String TRUCK_NO_HARD) {
        this.TRUCK_NO_HARD = TRUCK_NO_HARD;
    }

    public String getGETOWNER_COD() {
        return GETOWNER_COD;
    }

    public void setGETOWNER_COD(String GETOWNER_COD) {
        this.GETOWNER_COD = GETOWNER_COD;
    }

    public String getINPORT_BILL_NBR() {
        return INPORT_BILL_NBR;
    }

    public void setINPORT_BILL_NBR(String INPORT_BILL_NBR) {
        this.INPORT_BILL_NBR = INPORT_BILL_NBR;
    }

    public String getCLIENT_COD() {
        return CLIENT_COD;
    }

    public void setCLIENT_COD(String CLIENT_COD) {
        this.CLIENT_COD = CLIENT_COD;
    }

    public String getCANCEL_ID() {
        return CANCEL_ID;
    }

    public void setCANCEL_ID(String CANCEL_ID) {
        this.CANCEL_ID = CANCEL_ID;
    }
}
