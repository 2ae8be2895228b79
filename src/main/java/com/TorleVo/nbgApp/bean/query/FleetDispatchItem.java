/*
 * Holds six text values behind plain getters and setters, and unlike the upper-case item classes
 * here its fields use camel-case names, so code filling it by field name must use
 * workInformClassNo, workDte and so on.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * One work class of the fleet-dispatch list; handed on to the screens its row opens.
 */
public class FleetDispatchItem implements Serializable {
    /**
     * workInformClassNo is stored as given, with no link checked to workDte or classId.
     */
    private String workInformClassNo;
    private String workDte;
    /**
     * classId and classNam are set separately, and neither is looked up from the other.
     */
    private String classId;
    private String classNam;
    private String shipNam;
    private String cargoNam;

    /**
     * Under java.beans naming the property is workInformClassNo, the getter name with its first
     * letter lowered.
     */
    public String getWorkInformClassNo() {
        return workInformClassNo;
    }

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

    public String getClassNam() {
        return classNam;
    }

    public void setClassNam(String classNam) {
        this.classNam = classNam;
    }

    public String getShipNam() {
        return shipNam;
    }

    public void setShipNam(String shipNam) {
        this.shipNam = shipNam;
    }

    public String getCargoNam() {
        return cargoNam;
    }

    public void setCargoNam(String cargoNam) {
        this.cargoNam = cargoNam;
    }
}
