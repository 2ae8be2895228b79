/*
 * Holds one yard storage plan row as a serializable bean. Its text fields cover yard and location
 * identifiers, cargo amounts, work-inform and cargo reference numbers, the plan type, and record
 * and update stamps; a boolean selection flag sits beside them. Every String setter except
 * setIfStore turns the exact text "null" into an empty string and stores any other text unchanged.
 * Once a setter has run, its getter returns either "" or the given text, while a field whose
 * setter never ran still returns Java null. Members share no state and need no call order, since
 * each private field is reached only through its own getter and setter.
 */
package com.TorleVo.nbgApp.bean;

import java.io.Serializable;

/**
 * 码头堆存计划实体类
 */
public class YardPlanItem implements Serializable {
    /**
     * locCod through updateTim are six text fields whose setters, near the end of the class,
     * follow the same rule of storing "" for the input "null".
     */
    private String locCod;
    private String locNam;
    private String operNam;
    private String recordTim;
    private String updateNam;
    private String updateTim;
    private String yardNam;//堆场名称
    private String yardCod;//堆场代码
    private String placId;//场地ID
    /**
     * xuanze is a String kept apart from the boolean check flag below; nothing in this class keeps
     * the two in step.
     */
    private String xuanze;
    /**
     * Primitive flag that starts false; setCheck stores whatever it is given, with no "null" text
     * handling.
     */
    private boolean check;
    private String splitNo;
    /**
     * These three amounts are held as text, not numbers; after the input "null" they hold "",
     * which Integer.parseInt or Double.parseDouble reject with NumberFormatException, so callers
     * doing arithmetic must test for empty first.
     */
    private String cargoVol; //货物体积
    private String weightWgt;//货物重量
    private String piecesNum;//货物件数
    private String classId;
    /**
     * The remote and local inform, class and sequence numbers are stored independently; no method
     * here checks that a sequence number belongs to its inform number.
     */
    private String remoteWorkInformSeqNo;
    private String remoteWorkInformNo;
    private String remoteWorkInformClassNo;
    private String remoteWorkInformClassSeqN;
    private String workNum;
    private String shipCargoNo;
    private String shipCargoSeqNo;
    private String workInformNo;
    private String workInformSeqNo;
    private String workInformClassNo;
    private String workInformClassSeqNo;
    /**
     * ifStore is the only String field whose setter keeps the text "null" as is, so getIfStore can
     * return "null" where any other getter would return "".
     */
    private String ifStore;
    private String currentWorkId;
    private  String yardPlanTyp;
    private  String portCargoNo;
    private  String portCargoSeqNo;
	private String remarkTxt;
	private String workDte;
	private String recordDte;
	private String updateDte;
	private String yardGroup;
	/**
	 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding,
	 * removing or retyping a field changes it, and instances serialized under the earlier shape
	 * then fail to deserialize with InvalidClassException.
	 */
	private String yardPlanNo;

    public String getIfStore() {
        return ifStore;
    }

    /**
     * Stores the argument verbatim, including null and "null"; it is the only String setter here
     * that accepts a Java null without throwing.
     */
    public void setIfStore(String ifStore) {
        this.ifStore = ifStore;
    }

    public String getRecordDte() {
        return recordDte;
    }

    /**
     * Comparison is exact and case-sensitive: "null" becomes "", while "NULL", " null" or "" are
     * stored unchanged. The argument must not be Java null, because equals is called on it and
     * throws NullPointerException; every String setter below except setIfStore shares this
     * precondition.
     */
    public void setRecordDte(String recordDte) {
		if (recordDte.equals("null")){
			this.recordDte="";
		}else {
			this.recordDte = recordDte;
		}
    }

    public String getUpdateDte() {
        return updateDte;
    }

    public void setUpdateDte(String updateDte) {
		if (updateDte.equals("null")){
			this.updateDte="";
		}else {
			this.updateDte = updateDte;
		}
    }

    public String getXuanze() {
        return xuanze;
    }

    /**
     * Example: setXuanze("null") leaves getXuanze() returning "", while setXuanze("1") leaves it
     * returning "1".
     */
    public void setXuanze(String xuanze) {
		if (xuanze.equals("null")){
			this.xuanze="";
		}else {
			this.xuanze = xuanze;
		}
    }

    public String getCargoVol() {
        return cargoVol;
    }

    /**
     * setCargoVol("12.5") stores "12.5" untouched; no numeric check is made, so text such as "abc"
     * is stored just as readily.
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

    /**
     * Since "null" maps to "", a plan number read back as "" cannot show whether the caller passed
     * "null" or an empty string; only a null return shows the setter was never called.
     */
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

    /**
     * Field and accessors use the spelling SeqN rather than the SeqNo used by the other sequence
     * fields; anything that refers to these members by name has to match it exactly.
     */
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
	 * The plan type is free text; no set of allowed values is enforced, so any string other than
	 * "null" is kept as given.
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

    /**
     * The boolean reader uses the is prefix, so this flag is read with isCheck() while every other
     * field uses a get method.
     */
    public boolean isCheck() {
        return check;
    }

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
     * updateTim, like recordTim, is stored as given text, with no parsing and no check that the
     * update time falls after the record time.
     */
    public void setUpdateTim(String updateTim) {
		if (updateTim.equals("null")){
			this.updateTim="";
		}else {
			this.updateTim = updateTim;
		}
    }

}
