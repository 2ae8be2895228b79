/*
 * Holds one plan item as plain String fields behind getters and setters, with no checks,
 * conversions or links between fields, so each getter returns exactly the last value set, or null
 * if none was. Weights such as workWgt and passWgt, and the work date, are Strings, so any numeric
 * or date handling falls to the code that reads them. The class is Serializable and declares no
 * serialVersionUID, so Java derives the stream version from its members.
 */
package com.TorleVo.nbgApp.bean.manage;

import java.io.Serializable;

/**
 * One plan item of a plan group. classId, cargoCod and businessTypCod hold the names the server sends.
 */
public class PlanDataItem implements Serializable {
    /**
     * Because the serial version is derived from the members, adding, removing or renaming a field
     * or accessor makes objects serialized before the change fail to read back with
     * InvalidClassException.
     */
    private String workInformClassNo;
    private String workDte;
    private String classId;
    /**
     * groupSeqNo and workInformClassNo are independent strings, and nothing here ties an item to
     * its group, so the caller must keep them consistent.
     */
    private String groupSeqNo;
    private String groupStatus;
    private String cargoTyp;
    private String cargoCod;
    private String businessTypCod;
    private String bangId;
    private String beginPlac;
    private String endPlac;
    private String yardPlanTxt;
    /**
     * Kept as text, so comparing with String methods is lexical: "900".compareTo("1000") is
     * positive, which puts 900 after 1000. Parse the value before sorting or summing.
     */
    private String workWgt;
    private String passWgt;
    private String workInformClassStatusNam;
    private String workInformType;
    private String shipNam;
    private String procNam;
    private String outShipNam;
    private String workBillNo;
    private String lineNo;

    public String getWorkInformClassNo() {
        return workInformClassNo;
    }

    /**
     * Accepts null or an empty string without complaint, so code that needs a value must check it
     * when reading.
     */
    public void setWorkInformClassNo(String workInformClassNo) {
        this.workInformClassNo = workInformClassNo;
    }

    public String getWorkDte() {
        return workDte;
    }

    public void setWorkDte(String workDte) {
        this.workDte = workDte;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getGroupSeqNo() {
        return groupSeqNo;
    }

    public void setGroupSeqNo(String groupSeqNo) {
        this.groupSeqNo = groupSeqNo;
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public void setCargoTyp(String cargoTyp) {
        this.cargoTyp = cargoTyp;
    }

    public String getCargoCod() {
        return cargoCod;
    }

    public void setCargoCod(String cargoCod) {
        this.cargoCod = cargoCod;
    }

    public void setBusinessTypCod(String businessTypCod) {
        this.businessTypCod = businessTypCod;
    }

    public void setBangId(String bangId) {
        this.bangId = bangId;
    }

    public String getBeginPlac() {
        return beginPlac;
    }

    public void setBeginPlac(String beginPlac) {
        this.beginPlac = beginPlac;
    }

    public String getEndPlac() {
        return endPlac;
    }

    public void setEndPlac(String endPlac) {
        this.endPlac = endPlac;
    }

    public void setYardPlanTxt(String yardPlanTxt) {
        this.yardPlanTxt = yardPlanTxt;
    }

    public String getWorkWgt() {
        return workWgt;
    }

    public void setWorkWgt(String workWgt) {
        this.workWgt = workWgt;
    }

    public String getPassWgt() {
        return passWgt;
    }

    public void setPassWgt(String passWgt) {
        this.passWgt = passWgt;
    }

    /**
     * Holds a status name as given; the class does no lookup from a code to this name, so it
     * returns whatever text was set.
     */
    public String getWorkInformClassStatusNam() {
        return workInformClassStatusNam;
    }

    public void setWorkInformClassStatusNam(String workInformClassStatusNam) {
        this.workInformClassStatusNam = workInformClassStatusNam;
    }

    public void setWorkInformType(String workInformType) {
        this.workInformType = workInformType;
    }

    public String getShipNam() {
        return shipNam;
    }

    public void setShipNam(String shipNam) {
        this.shipNam = shipNam;
    }

    public void setProcNam(String procNam) {
        this.procNam = procNam;
    }

    public void setOutShipNam(String outShipNam) {
        this.outShipNam = outShipNam;
    }

    public void setWorkBillNo(String workBillNo) {
        this.workBillNo = workBillNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }
}
