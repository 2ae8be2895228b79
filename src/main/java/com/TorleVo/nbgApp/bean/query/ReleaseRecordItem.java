/*
 * Stores one release record as seven independent text fields with plain accessors; nothing here
 * links a bill to its declaration or reads the release state. It implements Serializable and
 * declares no serialVersionUID, so Java derives one from the class shape. Adding or removing a
 * field therefore stops older serialized copies from reading back.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * One release record (放行记录): ship, bill, declaration and its release state, all as text.
 */
public class ReleaseRecordItem implements Serializable {
    private String SHIP_NAM;
    private String VOYAGE;
    private String BILL_NO;
    private String DECLARATION_NUMBER;
    /**
     * Kept exactly as set, because this class gives the flag no meaning. Any test on it belongs to
     * the code reading the record, and that code must also handle null, which is the value until
     * the setter runs.
     */
    private String PASS_FLAG;
    private String REMARK_TXT;
    private String SUC_ID;

    public String getSHIP_NAM() {
        return SHIP_NAM;
    }

    public void setSHIP_NAM(String SHIP_NAM) {
        this.SHIP_NAM = SHIP_NAM;
    }

    public String getVOYAGE() {
        return VOYAGE;
    }

    public void setVOYAGE(String VOYAGE) {
        this.VOYAGE = VOYAGE;
    }

    public String getBILL_NO() {
        return BILL_NO;
    }

    public void setBILL_NO(String BILL_NO) {
        this.BILL_NO = BILL_NO;
    }

    public String getDECLARATION_NUMBER() {
        return DECLARATION_NUMBER;
    }

    public void setDECLARATION_NUMBER(String DECLARATION_NUMBER) {
        this.DECLARATION_NUMBER = DECLARATION_NUMBER;
    }

    public String getPASS_FLAG() {
        return PASS_FLAG;
    }

    public void setPASS_FLAG(String PASS_FLAG) {
        this.PASS_FLAG = PASS_FLAG;
    }

    public String getREMARK_TXT() {
        return REMARK_TXT;
    }

    public void setREMARK_TXT(String REMARK_TXT) {
        this.REMARK_TXT = REMARK_TXT;
    }

    public String getSUC_ID() {
        return SUC_ID;
    }

    public void setSUC_ID(String SUC_ID) {
        this.SUC_ID = SUC_ID;
    }
}
