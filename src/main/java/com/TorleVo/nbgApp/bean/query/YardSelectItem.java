/*
 * Holds one yard selection row as a serializable bean of String fields plus one boolean selection
 * flag, each reached through its own getter and setter with no links between them. Every String
 * setter replaces the exact text "null" with "" and stores anything else as given. So once a
 * String setter has run, its getter never returns "null", though a field that was never set still
 * returns null. Because each of these setters calls equals on its argument, passing null throws
 * NullPointerException, while the boolean check defaults to false.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * Several fields here, such as workInformClassSeqNo or shipCargoNo, use camel-case names that
 * match ShiftScheduleItem's upper-case fields, but neither class refers to the other.
 */
public class YardSelectItem  implements Serializable {
    /**
     * cargoVol, piecesNum, workNum and weightWgt are amounts held as text, so any numeric handling
     * is left to whoever reads them.
     */
    private String cargoVol;
    private String workNum;
    private String classId;
    private String piecesNum;
    private String splitNo;
    private String yardGroup;
    private String yardPlanNo;
    private String remoteWorkInformClassNo;
    private String portCargoNo;
    private String remoteWorkInformClassSeqN;
    private String workDte;
    private String shipCargoNo;
    private String remoteWorkInformNo;
    private String workInformClassNo;
    private String currentWorkId;
    private String yardPlanTyp;
    private String remoteWorkInformSeqNo;
    private String workInformSeqNo;
    private String workInformNo;
    private String shipCargoSeqNo;
    private String remarkTxt;
    private String portCargoSeqNo;
    private String weightWgt;
    private String workInformClassSeqNo;
    private String yardCod;
    private String placId;
    /**
     * check is the only field that is not a String; it starts false, and its setter takes any
     * value with no conversion.
     */
    private boolean check;
    private String yardNam;
    private String locCod;
    private String locNam;
    private String operNam;
    private String recordTim;
    private String updateNam;
    private String updateTim;

    public String getCargoVol() {
        return cargoVol;
    }

    /**
     * Example: setCargoVol("null") stores "", setCargoVol("12.5") stores "12.5", and
     * setCargoVol(null) throws NullPointerException at the equals call before anything is
     * assigned, leaving the earlier value in place.
     */
    public void setCargoVol(String cargoVol) {
        if (cargoVol.equals("null")){
            this.cargoVol="";
        }else {
            this.cargoVol = cargoVol;
        }

    }

    public String getWorkNum() {
        return workNum;
    }

    /**
     * Same rule as setCargoVol; a "" here means either "null" or "" itself was passed, and the two
     * cannot be told apart afterwards.
     */
    public void setWorkNum(String workNum) {
        if (workNum.equals("null")){
            this.workNum="";
        }else {
            this.workNum = workNum;
        }
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        if (classId.equals("null")){
            this.classId="";
        }else {
            this.classId = classId;
        }
    }

    public String getPiecesNum() {
        return piecesNum;
    }

    /**
     * Only the exact lower-case text matches: " null" with a leading space, or "Null", is stored
     * unchanged.
     */
    public void setPiecesNum(String piecesNum) {
        if (piecesNum.equals("null")){
            this.piecesNum="";
        }else {
            this.piecesNum = piecesNum;
        }
    }

    public String getSplitNo() {
        return splitNo;
    }

    /**
     * For splitNo, the conversion means a row that arrived as "null" reads back as "", the same as
     * one that arrived empty.
     */
    public void setSplitNo(String splitNo) {
        if (splitNo.equals("null")){
            this.splitNo="";
        }else {
            this.splitNo = splitNo;
        }

    }

    public String getYardGroup() {
        return yardGroup;
    }

    public void setYardGroup(String yardGroup) {
        if (yardGroup.equals("null")){
            this.yardGroup="";
        }else {
            this.yardGroup = yardGroup;
        }

    }

    public String getYardPlanNo() {
        return yardPlanNo;
    }

    public void setYardPlanNo(String yardPlanNo) {
        if (yardPlanNo.equals("null")){
            this.yardPlanNo="";
        }else {
            this.yardPlanNo = yardPlanNo;
        }

    }

    public String getRemoteWorkInformClassNo() {
        return remoteWorkInformClassNo;
    }

    /**
     * The remote batch number and its sequence number below are normalized independently, so one
     * can be "" while the other holds a value.
     */
    public void setRemoteWorkInformClassNo(String remoteWorkInformClassNo) {
        if (remoteWorkInformClassNo.equals("null")){
            this.remoteWorkInformClassNo="";
        }else {
            this.remoteWorkInformClassNo = remoteWorkInformClassNo;
        }

    }

    public String getPortCargoNo() {
        return portCargoNo;
    }

    public void setPortCargoNo(String portCargoNo) {
        if (portCargoNo.equals("null")){
            this.portCargoNo="";
        }else {
            this.portCargoNo = portCargoNo;
        }

    }

    public String getRemoteWorkInformClassSeqN() {
        return remoteWorkInformClassSeqN;
    }

    public void setRemoteWorkInformClassSeqN(String remoteWorkInformClassSeqN) {
        if (remoteWorkInformClassSeqN.equals("null")){
            this.remoteWorkInformClassSeqN="";
        }else {
            this.remoteWorkInformClassSeqN = remoteWorkInformClassSeqN;
        }

    }

    public String getWorkDte() {
        return workDte;
    }

    /**
     * workDte is kept as text after the check, so no date parsing or format validation happens
     * here.
     */
    public void setWorkDte(String workDte) {
        if (workDte.equals("null")){
            this.workDte="";
        }else {
            this.workDte = workDte;
        }
    }

    public String getShipCargoNo() {
        return shipCargoNo;
    }

    public void setShipCargoNo(String shipCargoNo) {
        if (shipCargoNo.equals("null")){
            this.shipCargoNo="";
        }else {
            this.shipCargoNo = shipCargoNo;
        }

    }

    public String getRemoteWorkInformNo() {
        return remoteWorkInformNo;
    }

    public void setRemoteWorkInformNo(String remoteWorkInformNo) {

        if (remoteWorkInformNo.equals("null")){
            this.remoteWorkInformNo="";
        }else {
            this.remoteWorkInformNo = remoteWorkInformNo;
        }

    }

    public String getWorkInformClassNo() {
        return workInformClassNo;
    }

    public void setWorkInformClassNo(String workInformClassNo) {
        if (workInformClassNo.equals("null")){
            this.workInformClassNo="";
        }else {
            this.workInformClassNo = workInformClassNo;
        }

    }

    public String getCurrentWorkId() {
        return currentWorkId;
    }

    public void setCurrentWorkId(String currentWorkId) {
        if (currentWorkId.equals("null")){
            this.currentWorkId="";
        }else {
            this.currentWorkId = currentWorkId;
        }

    }

    public String getYardPlanTyp() {
        return yardPlanTyp;
    }

    /**
     * yardPlanTyp accepts any text; no set of allowed plan types is checked.
     */
    public void setYardPlanTyp(String yardPlanTyp) {
        if (yardPlanTyp.equals("null")){
            this.yardPlanTyp="";
        }else {
            this.yardPlanTyp = yardPlanTyp;
        }

    }

    public String getRemoteWorkInformSeqNo() {
        return remoteWorkInformSeqNo;
    }

    public void setRemoteWorkInformSeqNo(String remoteWorkInformSeqNo) {
        if (remoteWorkInformSeqNo.equals("null")){
            this.remoteWorkInformSeqNo="";
        }else {
            this.remoteWorkInformSeqNo = remoteWorkInformSeqNo;
        }

    }

    public String getWorkInformSeqNo() {
        return workInformSeqNo;
    }

    public void setWorkInformSeqNo(String workInformSeqNo) {
        if (workInformSeqNo.equals("null")){
            this.workInformSeqNo="";
        }else {
            this.workInformSeqNo = workInformSeqNo;
        }

    }

    public String getWorkInformNo() {
        return workInformNo;
    }

    public void setWorkInformNo(String workInformNo) {
        if (workInformNo.equals("null")){
            this.workInformNo="";
        }else {
            this.workInformNo = workInformNo;
        }

    }

    public String getShipCargoSeqNo() {
        return shipCargoSeqNo;
    }

    public void setShipCargoSeqNo(String shipCargoSeqNo) {
        if (shipCargoSeqNo.equals("null")){
            this.shipCargoSeqNo="";
        }else {
            this.shipCargoSeqNo = shipCargoSeqNo;
        }

    }

    public String getRemarkTxt() {
        return remarkTxt;
    }

    /**
     * Free-text remarks go through the same exact comparison, so a remark whose whole content is
     * the word "null" is blanked, while one that merely contains it, such as "null seal", is kept.
     */
    public void setRemarkTxt(String remarkTxt) {
        if (remarkTxt.equals("null")){
            this.remarkTxt="";
        }else {
            this.remarkTxt = remarkTxt;
        }

    }

    public String getPortCargoSeqNo() {
        return portCargoSeqNo;
    }

    public void setPortCargoSeqNo(String portCargoSeqNo) {
        if (portCargoSeqNo.equals("null")){
            this.portCargoSeqNo="";
        }else {
            this.portCargoSeqNo = portCargoSeqNo;
        }
    }

    public String getWeightWgt() {
        return weightWgt;
    }

    /**
     * weightWgt keeps text such as "35.2" as is; the class never converts it to a number, so ""
     * from a "null" input reaches any caller that parses it.
     */
    public void setWeightWgt(String weightWgt) {
        if (weightWgt.equals("null")){
            this.weightWgt="";
        }else {
            this.weightWgt = weightWgt;
        }
    }

    public String getWorkInformClassSeqNo() {
        return workInformClassSeqNo;
    }

    public void setWorkInformClassSeqNo(String workInformClassSeqNo) {
        if (workInformClassSeqNo.equals("null")){
            this.workInformClassSeqNo="";
        }else {
            this.workInformClassSeqNo = workInformClassSeqNo;
        }
    }

    public String getYardCod() {
        return yardCod;
    }

    /**
     * yardCod, yardNam, locCod and locNam are normalized one by one, so a code can be present
     * while its matching name is "", or the reverse.
     */
    public void setYardCod(String yardCod) {
        if (yardCod.equals("null")){
            this.yardCod="";
        }else {
            this.yardCod = yardCod;
        }
    }

    public String getPlacId() {
        return placId;
    }

    public void setPlacId(String placId) {
        if (placId.equals("null")){
            this.placId="";
        }else {
            this.placId = placId;
        }
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Unlike the String setters, setCheck cannot fail on its argument, since a primitive boolean
     * is never null.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getYardNam() {
        return yardNam;
    }

    public void setYardNam(String yardNam) {
        if (yardNam.equals("null")){
            this.yardNam="";
        }else {
            this.yardNam = yardNam;
        }
    }

    public String getLocCod() {
        return locCod;
    }

    public void setLocCod(String locCod) {
        if (locCod.equals("null")){
            this.locCod="";
        }else {
            this.locCod = locCod;
        }
    }

    public String getLocNam() {
        return locNam;
    }

    public void setLocNam(String locNam) {
            if (locNam.equals("null")){
                this.locNam="";
            }else {
                this.locNam = locNam;
            }
        }

    public String getOperNam() {
        return operNam;
    }

    public void setOperNam(String operNam) {
        if (operNam.equals("null")){
            this.operNam="";
        }else {
            this.operNam = operNam;
        }
    }

    public String getRecordTim() {
        return recordTim;
    }

    /**
     * recordTim and updateTim are Strings, so no time parsing or time-zone handling takes place in
     * this class.
     */
    public void setRecordTim(String recordTim) {
        if (recordTim.equals("null")){
            this.recordTim="";
        }else {
            this.recordTim = recordTim;
        }
    }

    public String getUpdateNam() {
        return updateNam;
    }

    public void setUpdateNam(String updateNam) {
        if (updateNam.equals("null")){
            this.updateNam="";
        }else {
            this.updateNam = updateNam;
        }
    }

    public String getUpdateTim() {
        return updateTim;
    }

    /**
     * Same as setRecordTim: the time stays as text, and only the exact string "null" is changed to
     * "".
     */
    public void setUpdateTim(String updateTim) {
        if (updateTim.equals("null")){
            this.updateTim="";
        }else {
            this.updateTim = updateTim;
        }
    }
}
