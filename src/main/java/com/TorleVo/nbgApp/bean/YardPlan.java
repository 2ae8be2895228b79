/*
 * Serializable record of eighteen string fields, each with a getter and a setter that store and
 * return the value unchanged, with no checks or derived values. Several fields come in number and
 * sequence pairs, such as workInformNo with workInformSeqNo and portCargoNo with portCargoSeqNo,
 * and setting one member of a pair does not set or require the other.
 */
package com.TorleVo.nbgApp.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or renaming a field changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class YardPlan implements Serializable {
    private String yardPlanNo;
    private String workInformNo;
    private String workInformSeqNo;
    private String portCargoNo;
    private String portCargoSeqNo;
    private String shipCargoNo;
    private String shipCargoSeqNo;
    private String splitNo;
    /**
     * splitNo and its accessors sit before the remaining fields, but declaration order does not
     * change the JSON keys, which come from field names alone.
     */
    public String getSplitNo() {
        return splitNo;
    }

    public void setSplitNo(String splitNo) {
        this.splitNo = splitNo;
    }

    private String yardCod;
    private String locCod;
    /**
     * workInformClassNo and workInformClassSeqNo have the same names as the fields in
     * AcceptDepartItem, so both classes use the same JSON keys for them.
     */
    private String workInformClassNo;
    private String workInformClassSeqNo;
    private String remoteWorkInformClassNo;
    /**
     * The name ends in SeqN, not SeqNo like its siblings, and the getter and setter follow it, so
     * the JSON key is exactly remoteWorkInformClassSeqN.
     */
    private String remoteWorkInformClassSeqN;
    private String remoteWorkInformNo;
    private String remoteWorkInformSeqNo;
    private String placId;
    /**
     * num is a String like every other field, so arithmetic on it needs parsing, and an empty or
     * non-numeric value will fail at that step.
     */
    private String num;

    public String getYardPlanNo() {
        return yardPlanNo;
    }

    public void setYardPlanNo(String yardPlanNo) {
        this.yardPlanNo = yardPlanNo;
    }

    public String getWorkInformNo() {
        return workInformNo;
    }

    public void setWorkInformNo(String workInformNo) {
        this.workInformNo = workInformNo;
    }

    public String getWorkInformSeqNo() {
        return workInformSeqNo;
    }

    public void setWorkInformSeqNo(String workInformSeqNo) {
        this.workInformSeqNo = workInformSeqNo;
    }

    public String getPortCargoNo() {
        return portCargoNo;
    }

    public void setPortCargoNo(String portCargoNo) {
        this.portCargoNo = portCargoNo;
    }

    public String getPortCargoSeqNo() {
        return portCargoSeqNo;
    }

    public void setPortCargoSeqNo(String portCargoSeqNo) {
        this.portCargoSeqNo = portCargoSeqNo;
    }

    public String getShipCargoNo() {
        return shipCargoNo;
    }

    public void setShipCargoNo(String shipCargoNo) {
        this.shipCargoNo = shipCargoNo;
    }

    public String getShipCargoSeqNo() {
        return shipCargoSeqNo;
    }

    public void setShipCargoSeqNo(String shipCargoSeqNo) {
        this.shipCargoSeqNo = shipCargoSeqNo;
    }

    public String getYardCod() {
        return yardCod;
    }

    public void setYardCod(String yardCod) {
        this.yardCod = yardCod;
    }

    public String getLocCod() {
        return locCod;
    }

    public void setLocCod(String locCod) {
        this.locCod = locCod;
    }

    public String getWorkInformClassNo() {
        return workInformClassNo;
    }

    public void setWorkInformClassNo(String workInformClassNo) {
        this.workInformClassNo = workInformClassNo;
    }

    public String getWorkInformClassSeqNo() {
        return workInformClassSeqNo;
    }

    public void setWorkInformClassSeqNo(String workInformClassSeqNo) {
        this.workInformClassSeqNo = workInformClassSeqNo;
    }

    public String getRemoteWorkInformClassNo() {
        return remoteWorkInformClassNo;
    }

    public void setRemoteWorkInformClassNo(String remoteWorkInformClassNo) {
        this.remoteWorkInformClassNo = remoteWorkInformClassNo;
    }

    public String getRemoteWorkInformClassSeqN() {
        return remoteWorkInformClassSeqN;
    }

    public void setRemoteWorkInformClassSeqN(String remoteWorkInformClassSeqN) {
        this.remoteWorkInformClassSeqN = remoteWorkInformClassSeqN;
    }

    public String getRemoteWorkInformNo() {
        return remoteWorkInformNo;
    }

    public void setRemoteWorkInformNo(String remoteWorkInformNo) {
        this.remoteWorkInformNo = remoteWorkInformNo;
    }

    public String getRemoteWorkInformSeqNo() {
        return remoteWorkInformSeqNo;
    }

    public void setRemoteWorkInformSeqNo(String remoteWorkInformSeqNo) {
        this.remoteWorkInformSeqNo = remoteWorkInformSeqNo;
    }

    public String getPlacId() {
        return placId;
    }

    public void setPlacId(String placId) {
        this.placId = placId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
