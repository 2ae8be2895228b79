/*
 * Holds one row of string fields plus a selectable check flag, read and written through getters
 * and setters. Four setters, for operNam, addOperTim, recordTim and addOperNam, turn the literal
 * text "null" into an empty string, while every other setter stores its argument unchanged.
 */
package com.TorleVo.nbgApp.bean;

import java.io.Serializable;

public class AcceptDepartItem implements Serializable {
    /**
     * Defaults to false and is the only non-string field; no other member of this class reads or
     * changes it.
     */
    private boolean check;


    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    private String okId;
    private String recordDte;
    private String workInformClassNo;
    private String addOperDte;
    private String operNam;
    private String deptCod;
    private String deptNam;
    private String workInformClassSeqNo;
    private String addOperTim;
    private String recordTim;
    private String addOperNam;

    public String getOkId() {
        return okId;
    }

    public void setOkId(String okId) {
        this.okId = okId;
    }

    public String getRecordDte() {
        return recordDte;
    }

    public void setRecordDte(String recordDte) {
        this.recordDte = recordDte;
    }

    public String getWorkInformClassNo() {
        return workInformClassNo;
    }

    public void setWorkInformClassNo(String workInformClassNo) {
        this.workInformClassNo = workInformClassNo;
    }

    public String getAddOperDte() {
        return addOperDte;
    }

    public void setAddOperDte(String addOperDte) {
        this.addOperDte = addOperDte;
    }

    public String getOperNam() {
        return operNam;
    }

    public void setOperNam(String operNam) {
        // The argument must not be null, since equals is called on it. The match is exact and
        // case-sensitive, so "null" becomes "" while "NULL" or " null" is stored as given.
        if(operNam.equals("null")){
            this.operNam= "";
        }else {
            this.operNam = operNam;
        }
    }

    public String getDeptCod() {
        return deptCod;
    }

    public void setDeptCod(String deptCod) {
        this.deptCod = deptCod;
    }

    public String getDeptNam() {
        return deptNam;
    }

    public void setDeptNam(String deptNam) {
        this.deptNam = deptNam;
    }

    public String getWorkInformClassSeqNo() {
        return workInformClassSeqNo;
    }

    public void setWorkInformClassSeqNo(String workInformClassSeqNo) {
        this.workInformClassSeqNo = workInformClassSeqNo;
    }

    public String getAddOperTim() {
        return addOperTim;
    }

    public void setAddOperTim(String addOperTim) {
        // Same rule as setOperNam: a non-null argument is required, and only the exact text "null"
        // is replaced.
        if(addOperTim.equals("null")){
            this.addOperTim = "";
        }else {
            this.addOperTim = addOperTim;
        }
    }

    public String getRecordTim() {
        return recordTim;
    }

    public void setRecordTim(String recordTim) {
        if(recordTim.equals("null")){
            this.recordTim = "";
        }else {
            this.recordTim = recordTim;
        }
    }

    public String getAddOperNam() {
        return addOperNam;
    }

    public void setAddOperNam(String addOperNam) {
        // Gson fills fields by reflection without calling setters, so values parsed that way keep
        // a literal "null"; the replacement happens only when this setter is called.
        if(addOperNam.equals("null"))
        {
            this.addOperNam = "";
        }else {
            this.addOperNam = addOperNam;
        }
    }

}
