/*
 * Holds a car's values of one work class as camel-case text fields behind plain accessors, and
 * since it does not implement Serializable, it cannot be put whole into Java serialization as the
 * other item classes can.
 */
package com.TorleVo.nbgApp.bean.query;

/**
 * A car on the plan cards of a work class (车机信用).
 */
public class MachineCreditItem {
    /**
     * machNo is stored as given, with no check that it is unique among the items of one class.
     */
    private String machNo;
    /**
     * workerCod is kept alone, with no name field beside it in this class.
     */
    private String workerCod;
    /**
     * workinfoMachStatus is text, so a test on it needs equals rather than ==.
     */
    private String workinfoMachStatus;
    /**
     * workDte is raw text; no date parsing happens here.
     */
    private String workDte;
    private String classId;
    private String workInformClassNo;
    private String truckTeamCod;
    private String feeId;

    public String getMachNo() {
        return machNo;
    }

    public void setMachNo(String machNo) {
        this.machNo = machNo;
    }

    public String getWorkerCod() {
        return workerCod;
    }

    public void setWorkerCod(String workerCod) {
        this.workerCod = workerCod;
    }

    public String getWorkinfoMachStatus() {
        return workinfoMachStatus;
    }

    public void setWorkinfoMachStatus(String workinfoMachStatus) {
        this.workinfoMachStatus = workinfoMachStatus;
    }

    public String getWorkDte() {
        return workDte;
    }

    public void setWorkDte(String workDte) {
        this.workDte = workDte;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setWorkInformClassNo(String workInformClassNo) {
        this.workInformClassNo = workInformClassNo;
    }

    public void setTruckTeamCod(String truckTeamCod) {
        this.truckTeamCod = truckTeamCod;
    }

    public void setFeeId(String feeId) {
        this.feeId = feeId;
    }
}
