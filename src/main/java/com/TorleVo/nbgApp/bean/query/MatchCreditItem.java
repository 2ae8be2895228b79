/*
 * Holds a machine's values of one work class as camel-case text fields behind plain accessors, and
 * since it does not implement Serializable, it cannot be put whole into Java serialization.
 */
package com.TorleVo.nbgApp.bean.query;

/**
 * A machine working on a work class (机械信用).
 */
public class MatchCreditItem {
    private String machNo;
    /**
     * workDte is raw text; string order matches date order only for a fixed-width format.
     */
    private String workDte;
    private String workerCod;
    /**
     * currentStatus is text, so comparisons need equals with the constant on the left to avoid a
     * NullPointerException when it is unset.
     */
    private String currentStatus;
    /**
     * remarkTxt is null until set, and readers showing it must guard against null.
     */
    private String remarkTxt;
    private String workbillNo;
    private String classId;

    public String getMachNo() {
        return machNo;
    }

    public void setMachNo(String machNo) {
        this.machNo = machNo;
    }

    public String getWorkDte() {
        return workDte;
    }

    public void setWorkDte(String workDte) {
        this.workDte = workDte;
    }

    public String getWorkerCod() {
        return workerCod;
    }

    public void setWorkerCod(String workerCod) {
        this.workerCod = workerCod;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getRemarkTxt() {
        return remarkTxt;
    }

    public void setRemarkTxt(String remarkTxt) {
        this.remarkTxt = remarkTxt;
    }

    public void setWorkbillNo(String workbillNo) {
        this.workbillNo = workbillNo;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
