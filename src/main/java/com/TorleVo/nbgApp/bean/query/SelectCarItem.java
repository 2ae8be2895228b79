/*
 * Describes one selectable car or machine. Most of its state is text codes and names with
 * accessors; the one other field is a boolean selection mark. That mark is the only non-text state
 * and the only field with an is-style getter.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A car of a truck team, or a machine; check marks a car chosen for assignment.
 */
public class SelectCarItem implements Serializable {
    /**
     * The machine's name and number are separate fields; setting one leaves the other as it was.
     */
    private String machNam;
    private String machNo;
    private String truckTeam;
    private String workerCod;
    private String userCode;
    /**
     * Codes are text and are never checked against any list here, so an unknown or empty code is
     * stored as given.
     */
    private String truckTeamCod;
    private String machKndCod;
    private String deptCod;
    /**
     * Held apart from workerCod; setting one does not update the other.
     */
    private String driverNam;
    private String machTypCod;
    private String updateNam;
    private String useId;
    private String remarkTxt;
    private String portId;
    private String selectId;
    private String operNam;
    private String updateTim;
    private String recordTim;
    /**
     * Starts false, so a newly built item counts as not chosen until setCheck(true) runs. As a
     * non-transient field, the mark is carried along whenever the object is serialized.
     */
    private boolean check;

    /**
     * Named isCheck rather than getCheck because the field is a primitive boolean, which keeps the
     * bean property name "check".
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getMachNam() {
        return machNam;
    }

    public void setMachNam(String machNam) {
        this.machNam = machNam;
    }

    public String getMachNo() {
        return machNo;
    }

    public void setMachNo(String machNo) {
        this.machNo = machNo;
    }

    public void setTruckTeam(String truckTeam) {
        this.truckTeam = truckTeam;
    }

    public String getWorkerCod() {
        return workerCod;
    }

    public void setWorkerCod(String workerCod) {
        this.workerCod = workerCod;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getTruckTeamCod() {
        return truckTeamCod;
    }

    public void setTruckTeamCod(String truckTeamCod) {
        this.truckTeamCod = truckTeamCod;
    }

    public void setMachKndCod(String machKndCod) {
        this.machKndCod = machKndCod;
    }

    public void setDeptCod(String deptCod) {
        this.deptCod = deptCod;
    }

    public String getDriverNam() {
        return driverNam;
    }

    public void setDriverNam(String driverNam) {
        this.driverNam = driverNam;
    }

    public void setMachTypCod(String machTypCod) {
        this.machTypCod = machTypCod;
    }

    public void setUpdateNam(String updateNam) {
        this.updateNam = updateNam;
    }

    public void setUseId(String useId) {
        this.useId = useId;
    }

    public void setRemarkTxt(String remarkTxt) {
        this.remarkTxt = remarkTxt;
    }

    public void setPortId(String portId) {
        this.portId = portId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    public void setOperNam(String operNam) {
        this.operNam = operNam;
    }

    public void setUpdateTim(String updateTim) {
        this.updateTim = updateTim;
    }

    public void setRecordTim(String recordTim) {
        this.recordTim = recordTim;
    }
}
