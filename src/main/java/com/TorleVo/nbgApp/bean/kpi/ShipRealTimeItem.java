/*
 * Holds one row of ship data as text fields: identifiers, port and berth names, capacities, and a
 * series of planned and actual time stamps, plus a check flag. Only some setters normalise their
 * input. Those for STAT_COD, TO_BERTH_DTE, ENSURE_DTE, RECORD_TIM, WORK_BEGIN_TIM,
 * BERTH_BEGIN_TIM, BERTH_END_TIM, DEPEND_ACTUALTIME, LEAVE_ACTUALTIME, OUT_SHIP_CAP, WORK_END_TIM
 * and BZL turn the text "null" into "" and throw NullPointerException on a Java null. The
 * remaining setters store the argument unchanged. Members share no state and need no particular
 * call order.
 */
package com.TorleVo.nbgApp.bean.kpi;

import java.io.Serializable;

public class ShipRealTimeItem implements Serializable {
    /**
     * Each field is plain text; capacities and times are not parsed or validated anywhere in this
     * bean.
     */
    private String SHIP_NO;
    private String SHIP_NAM;
    private String I_E_NAM;
    private String FROM_PORT_NAM;
    private String ARIVPORT_NAM;
    private String PRE_BERTH_NAM;
    private String SAGENT_NAM;
    private String OTHER_CARGO_NAM;
    /**
     * IN_SHIP_CAP is stored verbatim while OUT_SHIP_CAP maps "null" to "", so for the same input
     * "null" their getters return "null" and "" respectively.
     */
    private String IN_SHIP_CAP;
    private String ETA_DTE;
    private String TO_BERTH_DTE;
    private String ENSURE_DTE;
    /**
     * RECORD_TIM goes through the "null"-to-empty mapping but UPDATE_TIM does not, so the two
     * stamps can differ in how a missing value comes back.
     */
    private String RECORD_TIM;
    private String UPDATE_TIM;
    private String WORK_BEGIN_TIM;
    private String BERTH_BEGIN_TIM;
    private String BERTH_END_TIM;
    private String WORK_END_TIM;
    private String DEPEND_ACTUALTIME;
    private String LEAVE_ACTUALTIME;
    private String OUT_SHIP_CAP;
    private String SHIP_BERTH_PLAN_NO;
    private String SHIP_BEIZHU;
    private String BEGIN_DTE;
    private String BZL;
    private String STAT_COD;
    /**
     * check is public, so it can be written directly as well as through setCheck; both paths
     * change the same field and nothing else reacts.
     */
    public boolean check;

    public String getSTAT_COD() {
        return STAT_COD;
    }

    public void setSTAT_COD(String STAT_COD) {
        // Example: setSTAT_COD("null") stores "", and setSTAT_COD("2") stores "2"; a Java null
        // argument throws NullPointerException from equals, so callers must always pass text.
        if (STAT_COD.equals("null")){
            this.STAT_COD="";
        }else {
            this.STAT_COD = STAT_COD;
        }
    }

    public String getBEGIN_DTE() {
        return BEGIN_DTE;
    }

    /**
     * Unlike TO_BERTH_DTE and ENSURE_DTE, BEGIN_DTE is stored verbatim, so "null" and null both
     * survive into the getter.
     */
    public void setBEGIN_DTE(String BEGIN_DTE) {
        this.BEGIN_DTE = BEGIN_DTE;
    }

    public String getSHIP_NO() {
        return SHIP_NO;
    }

    public void setSHIP_NO(String SHIP_NO) {
        this.SHIP_NO = SHIP_NO;
    }

    public String getI_E_NAM() {
        return I_E_NAM;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment reaches the field without a this qualifier.
     */
    public void setI_E_NAM(String i_E_NAM) {
        I_E_NAM = i_E_NAM;
    }

    public String getFROM_PORT_NAM() {
        return FROM_PORT_NAM;
    }

    public void setFROM_PORT_NAM(String FROM_PORT_NAM) {
        this.FROM_PORT_NAM = FROM_PORT_NAM;
    }

    public String getSAGENT_NAM() {
        return SAGENT_NAM;
    }

    public void setSAGENT_NAM(String SAGENT_NAM) {
        this.SAGENT_NAM = SAGENT_NAM;
    }

    public String getOTHER_CARGO_NAM() {
        return OTHER_CARGO_NAM;
    }

    public void setOTHER_CARGO_NAM(String OTHER_CARGO_NAM) {
        this.OTHER_CARGO_NAM = OTHER_CARGO_NAM;
    }

    public String getIN_SHIP_CAP() {
        return IN_SHIP_CAP;
    }

    public void setIN_SHIP_CAP(String IN_SHIP_CAP) {
        this.IN_SHIP_CAP = IN_SHIP_CAP;
    }

    public String getETA_DTE() {
        return ETA_DTE;
    }

    /**
     * ETA_DTE is kept verbatim while the next date, TO_BERTH_DTE, is normalised; a missing ETA can
     * therefore come back as "null".
     */
    public void setETA_DTE(String ETA_DTE) {
        this.ETA_DTE = ETA_DTE;
    }

    public String getTO_BERTH_DTE() {
        return TO_BERTH_DTE;
    }

    public void setTO_BERTH_DTE(String TO_BERTH_DTE) {
        if (TO_BERTH_DTE.equals("null")){
            this.TO_BERTH_DTE="";
        }else {
            this.TO_BERTH_DTE = TO_BERTH_DTE;
        }
    }

    public String getENSURE_DTE() {
        return ENSURE_DTE;
    }

    public void setENSURE_DTE(String ENSURE_DTE) {
        if (ENSURE_DTE.equals("null")){
            this.ENSURE_DTE="";
        }else {
            this.ENSURE_DTE = ENSURE_DTE;
        }
    }

    public String getRECORD_TIM() {
        return RECORD_TIM;
    }

    public void setRECORD_TIM(String RECORD_TIM) {
        if (RECORD_TIM.equals("null")){
            this.RECORD_TIM="";
        }else {
            this.RECORD_TIM = RECORD_TIM;
        }
    }

    public String getUPDATE_TIM() {
        return UPDATE_TIM;
    }

    public void setUPDATE_TIM(String UPDATE_TIM) {
        this.UPDATE_TIM = UPDATE_TIM;
    }

    public String getWORK_BEGIN_TIM() {
        return WORK_BEGIN_TIM;
    }

    /**
     * Begin and end times are stored separately with no check that WORK_BEGIN_TIM precedes
     * WORK_END_TIM or BERTH_BEGIN_TIM precedes BERTH_END_TIM.
     */
    public void setWORK_BEGIN_TIM(String WORK_BEGIN_TIM) {
        if (WORK_BEGIN_TIM.equals("null")){
            this.WORK_BEGIN_TIM="";
        }else {
            this.WORK_BEGIN_TIM = WORK_BEGIN_TIM;
        }
    }

    public String getBERTH_BEGIN_TIM() {
        return BERTH_BEGIN_TIM;
    }

    public void setBERTH_BEGIN_TIM(String BERTH_BEGIN_TIM) {
        if (BERTH_BEGIN_TIM.equals("null")){
            this.BERTH_BEGIN_TIM="";
        }else {
            this.BERTH_BEGIN_TIM = BERTH_BEGIN_TIM;
        }
    }

    public String getBERTH_END_TIM() {
        return BERTH_END_TIM;
    }

    public void setBERTH_END_TIM(String BERTH_END_TIM) {
        if (BERTH_END_TIM.equals("null")){
            this.BERTH_END_TIM="";
        }else {
            this.BERTH_END_TIM = BERTH_END_TIM;
        }
    }

    public String getDEPEND_ACTUALTIME() {
        return DEPEND_ACTUALTIME;
    }

    public void setDEPEND_ACTUALTIME(String DEPEND_ACTUALTIME) {
        if (DEPEND_ACTUALTIME.equals("null")){
            this.DEPEND_ACTUALTIME="";
        }else {
            this.DEPEND_ACTUALTIME = DEPEND_ACTUALTIME;
        }
    }

    public String getSHIP_BERTH_PLAN_NO() {
        return SHIP_BERTH_PLAN_NO;
    }

    /**
     * Stored verbatim, including null, with no "null" mapping.
     */
    public void setSHIP_BERTH_PLAN_NO(String SHIP_BERTH_PLAN_NO) {
        this.SHIP_BERTH_PLAN_NO = SHIP_BERTH_PLAN_NO;
    }

    public String getLEAVE_ACTUALTIME() {
        return LEAVE_ACTUALTIME;
    }

    public void setLEAVE_ACTUALTIME(String LEAVE_ACTUALTIME) {
        if (LEAVE_ACTUALTIME.equals("null")){
            this.LEAVE_ACTUALTIME="";
        }else {
            this.LEAVE_ACTUALTIME = LEAVE_ACTUALTIME;
        }
    }

    public String getOUT_SHIP_CAP() {
        return OUT_SHIP_CAP;
    }

    public void setOUT_SHIP_CAP(String OUT_SHIP_CAP) {
        if (OUT_SHIP_CAP.equals("null")){
            this.OUT_SHIP_CAP="";
        }else {
            this.OUT_SHIP_CAP = OUT_SHIP_CAP;
        }
    }

    public String getWORK_END_TIM() {
        return WORK_END_TIM;
    }

    public void setWORK_END_TIM(String WORK_END_TIM) {
        if (WORK_END_TIM.equals("null")){
            this.WORK_END_TIM="";
        }else {
            this.WORK_END_TIM = WORK_END_TIM;
        }
    }

    /**
     * Returns the public check field, which may have been set directly rather than through
     * setCheck.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getSHIP_BEIZHU() {
        return SHIP_BEIZHU;
    }

    /**
     * SHIP_BEIZHU is stored verbatim, unlike BZL below, which maps "null" to "".
     */
    public void setSHIP_BEIZHU(String SHIP_BEIZHU) {
        this.SHIP_BEIZHU = SHIP_BEIZHU;
    }

    public String getARIVPORT_NAM() {
        return ARIVPORT_NAM;
    }

    public void setARIVPORT_NAM(String ARIVPORT_NAM) {
        this.ARIVPORT_NAM = ARIVPORT_NAM;
    }

    public String getPRE_BERTH_NAM() {
        return PRE_BERTH_NAM;
    }

    public void setPRE_BERTH_NAM(String PRE_BERTH_NAM) {
        this.PRE_BERTH_NAM = PRE_BERTH_NAM;
    }

    public String getSHIP_NAM() {
        return SHIP_NAM;
    }

    public void setSHIP_NAM(String SHIP_NAM) {
        this.SHIP_NAM = SHIP_NAM;
    }

    public String getBZL() {
        return BZL;
    }

    /**
     * Same exact, case-sensitive rule: only "null" becomes "", so "NULL" is kept as given.
     */
    public void setBZL(String BZL) {
        if (BZL.equals("null")){
            this.BZL="";
        }else {
            this.BZL = BZL;
        }
    }
}
