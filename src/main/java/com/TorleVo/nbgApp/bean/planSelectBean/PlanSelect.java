/*
 * Carries one selected row as a flat set of String fields, each with a plain getter and setter and
 * no validation, defaulting or conversion, so a getter returns exactly the last stored value or
 * null. Most fields come as code and name pairs, such as AREA_COD with AREA_NAM. Each field in a
 * pair is stored on its own, so setting one never changes the other. Most fields use upper-case
 * names with underscores and some use camel case, and each accessor pair repeats its field's
 * spelling, as in getAPOUND_ID.
 */
package com.TorleVo.nbgApp.bean.planSelectBean;

import java.io.Serializable;

/**
 * A row picked in PlanSelectActivity or LiqueDropDownActivity. Each list fills the fields of its
 * own reply keys; the caller reads those that its "type" names.
 */
public class PlanSelect implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class members. Adding,
     * removing or renaming any field or accessor here makes objects serialized before that change
     * throw InvalidClassException when read back.
     */
    private String APOUND_ID;
    private String APOUND_NAM;
    private String AREA_COD;
    private String AREA_NAM;
    /**
     * BILL_NO, inportBillCod and inportBillNam are three separate fields and none is filled from
     * another, so a reader gets null from any one that the source did not set.
     */
    private String BILL_NO;
    private String BUSINESS_NAM;
    /**
     * BUSINESS_TYP and BUSINESS_NAM form a code and name pair with no link enforced. A caller that
     * changes the code must also set the name, or the two will disagree.
     */
    private String BUSINESS_TYP;
    /**
     * bangId uses camel case among upper-case neighbours, and its accessors are getBangId and
     * setBangId rather than an upper-case form.
     */
    private String bangId;
    private String CARGO_COD;
    private String CARGO_KIND_COD;
    private String CARGO_NAM;
    private String CBOS_KIND_COD;
    private String CBOS_KIND_NAM;
    private String CLASS_ID;
    private String CLASS_NAM;
    private String CLIENT_COD;
    private String CLIENT_NAM;
    /**
     * CONTROL_MOD, CONTROL_MOD_NAM, CONTROL_TYP and CONTROL_TYP_NAM are four independent fields,
     * so a mode can be set without a type, and each name without its code.
     */
    private String CONTROL_MOD;
    private String CONTROL_MOD_NAM;
    private String CONTROL_TYP;
    private String CONTROL_TYP_NAM;
    private String C_PKG_KIND_NAM;
    private String cargoMark;
    private String DEPT_COD;
    private String DEPT_NAM;
    private String FORMAT;
    /**
     * GETGARGO_COD and GETGARGO_NAM are used exactly as spelled, and their accessors
     * getGETGARGO_COD and getGETGARGO_NAM must keep that spelling to reach these fields.
     */
    private String GETGARGO_COD;
    private String GETGARGO_NAM;
    private String GETOWNER_COD;
    private String GETOWNER_NAM;
    /**
     * IN_VOYAGE, OUT_VOYAGE and VOYAGE_NO are three separate values with no rule tying them
     * together, so reading one never falls back to another.
     */
    private String IN_VOYAGE;
    private String inOutPortCod;
    private String inOutPortNam;
    private String indexCode;
    private String inportBillCod;
    private String inportBillNam;
    private String LOC_COD;
    private String LOC_NAM;
    /**
     * name is free text with no code partner, and getName returns it as stored.
     */
    private String name;
    private String OUT_TRADE_ID;
    private String OUT_VOYAGE;
    /**
     * PIECES_WGT is text, so comparing with String methods is lexical: "900".compareTo("1000") is
     * positive. Parse the value before sorting, summing or checking limits.
     */
    private String PIECES_WGT;
    private String PKG_KIND_COD;
    private String PORT_CARGO_NO;
    /**
     * PORT_CARGO_NO and PORT_CARGO_SEQ_NO are distinct from portCargoNo and portCargoSeqNo further
     * down, each with its own accessors, so a value stored through one spelling is not visible
     * through the other.
     */
    private String PORT_CARGO_SEQ_NO;
    private String PORT_ID;
    private String POUND_NAM;
    private String POUND_TYP;
    private String PRE_RELEASE_ID;
    /**
     * passNum and passWgt are text and are never parsed here, so an empty or non-numeric value is
     * stored as is. Any parsing, and any NumberFormatException it raises, happens in the caller.
     */
    private String passNum;
    private String passWgt;
    private String portCargoNo;
    private String portCargoSeqNo;
    /**
     * REGION, REGION_NAME and REGION_PATH are set separately, and REGION_PATH is not built from
     * the other two here.
     */
    private String REGION;
    private String REGION_NAME;
    private String REGION_PATH;
    private String SETOWNER_COD;
    private String SETOWNER_NAM;
    private String SHIP_NAM;
    private String SHIP_NO;
    /**
     * SHORT_NAM and SHOT_NAM are two different fields with their own accessors, so a value set
     * through setSHORT_NAM is not returned by getSHOT_NAM.
     */
    private String SHORT_NAM;
    private String SHOT_NAM;
    /**
     * SYS_COD and SYS_NAM form a code and name pair that is stored without any cross-check.
     */
    private String SYS_COD;
    private String SYS_NAM;
    /**
     * shipCargoNo and shipCargoSeqNo are separate from the port cargo numbers, and nothing copies
     * one set into the other.
     */
    private String shipCargoNo;
    private String shipCargoSeqNo;
    /**
     * shipNo is separate from SHIP_NO, so setShipNo leaves getSHIP_NO unchanged, and the reverse
     * is also true.
     */
    private String shipNo;
    /**
     * Kept as text with no date parsing or format check, so any string, including an empty one, is
     * accepted and returned unchanged.
     */
    private String TO_BERTH_DTE;
    private String TRUCK_TEAM;
    private String TRUCK_TEAM_COD;
    private String tradeCod;
    private String tradeNam;
    /**
     * USER_CODE ends in CODE, unlike the COD fields, and its accessors follow that spelling.
     */
    private String USER_CODE;
    private String VOYAGE_NO;
    private String WORKER_NAM;
    private String WORK_INFORM_CLASS_GROUP;
    private String WORK_INFORM_NAM;
    private String WORK_INFORM_TYPE;
    private String WORK_PROC_COD;
    private String WORK_PROC_NAM;
    /**
     * YARD_COD with YARD_NAM and YARD_LOC_COD with YARD_LOC_NAM are two independent pairs, so a
     * yard can be set without a location, and the reverse.
     */
    private String YARD_COD;
    private String YARD_LOC_COD;
    private String YARD_LOC_NAM;
    private String YARD_NAM;
    private String YARD_PLAN_TXT;

    /**
     * Like every getter here, it returns the stored reference unchanged. That is null until the
     * setter runs or a deserialized object supplies a value.
     */
    public String getAPOUND_ID() {
        return APOUND_ID;
    }

    /**
     * Like every setter here, it stores the argument as given, accepts null and empty strings, and
     * replaces any earlier value.
     */
    public void setAPOUND_ID(String APOUND_ID) {
        this.APOUND_ID = APOUND_ID;
    }

    public String getAPOUND_NAM() {
        return APOUND_NAM;
    }

    public void setAPOUND_NAM(String APOUND_NAM) {
        this.APOUND_NAM = APOUND_NAM;
    }

    public String getAREA_COD() {
        return AREA_COD;
    }

    public void setAREA_COD(String AREA_COD) {
        this.AREA_COD = AREA_COD;
    }

    public String getAREA_NAM() {
        return AREA_NAM;
    }

    public void setAREA_NAM(String AREA_NAM) {
        this.AREA_NAM = AREA_NAM;
    }

    public String getBILL_NO() {
        return BILL_NO;
    }

    public void setBILL_NO(String BILL_NO) {
        this.BILL_NO = BILL_NO;
    }

    public String getBUSINESS_NAM() {
        return BUSINESS_NAM;
    }

    public void setBUSINESS_NAM(String BUSINESS_NAM) {
        this.BUSINESS_NAM = BUSINESS_NAM;
    }

    public String getBUSINESS_TYP() {
        return BUSINESS_TYP;
    }

    public void setBUSINESS_TYP(String BUSINESS_TYP) {
        this.BUSINESS_TYP = BUSINESS_TYP;
    }

    public String getBangId() {
        return bangId;
    }

    public void setBangId(String bangId) {
        this.bangId = bangId;
    }

    public String getCARGO_COD() {
        return CARGO_COD;
    }

    public void setCARGO_COD(String CARGO_COD) {
        this.CARGO_COD = CARGO_COD;
    }

    public String getCARGO_KIND_COD() {
        return CARGO_KIND_COD;
    }

    public void setCARGO_KIND_COD(String CARGO_KIND_COD) {
        this.CARGO_KIND_COD = CARGO_KIND_COD;
    }

    public String getCARGO_NAM() {
        return CARGO_NAM;
    }

    public void setCARGO_NAM(String CARGO_NAM) {
        this.CARGO_NAM = CARGO_NAM;
    }

    public String getCBOS_KIND_COD() {
        return CBOS_KIND_COD;
    }

    public void setCBOS_KIND_COD(String CBOS_KIND_COD) {
        this.CBOS_KIND_COD = CBOS_KIND_COD;
    }

    public String getCBOS_KIND_NAM() {
        return CBOS_KIND_NAM;
    }

    public void setCBOS_KIND_NAM(String CBOS_KIND_NAM) {
        this.CBOS_KIND_NAM = CBOS_KIND_NAM;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }

    public String getCLASS_NAM() {
        return CLASS_NAM;
    }

    public void setCLASS_NAM(String CLASS_NAM) {
        this.CLASS_NAM = CLASS_NAM;
    }

    public String getCLIENT_COD() {
        return CLIENT_COD;
    }

    public void setCLIENT_COD(String CLIENT_COD) {
        this.CLIENT_COD = CLIENT_COD;
    }

    public String getCLIENT_NAM() {
        return CLIENT_NAM;
    }

    public void setCLIENT_NAM(String CLIENT_NAM) {
        this.CLIENT_NAM = CLIENT_NAM;
    }

    public String getCONTROL_MOD() {
        return CONTROL_MOD;
    }

    public void setCONTROL_MOD(String CONTROL_MOD) {
        this.CONTROL_MOD = CONTROL_MOD;
    }

    public String getCONTROL_MOD_NAM() {
        return CONTROL_MOD_NAM;
    }

    public void setCONTROL_MOD_NAM(String CONTROL_MOD_NAM) {
        this.CONTROL_MOD_NAM = CONTROL_MOD_NAM;
    }

    public String getCONTROL_TYP() {
        return CONTROL_TYP;
    }

    public void setCONTROL_TYP(String CONTROL_TYP) {
        this.CONTROL_TYP = CONTROL_TYP;
    }

    public String getCONTROL_TYP_NAM() {
        return CONTROL_TYP_NAM;
    }

    public void setCONTROL_TYP_NAM(String CONTROL_TYP_NAM) {
        this.CONTROL_TYP_NAM = CONTROL_TYP_NAM;
    }

    public String getC_PKG_KIND_NAM() {
        return C_PKG_KIND_NAM;
    }

    public void setC_PKG_KIND_NAM(String C_PKG_KIND_NAM) {
        this.C_PKG_KIND_NAM = C_PKG_KIND_NAM;
    }

    public String getCargoMark() {
        return cargoMark;
    }

    public void setCargoMark(String cargoMark) {
        this.cargoMark = cargoMark;
    }

    public String getDEPT_COD() {
        return DEPT_COD;
    }

    public void setDEPT_COD(String DEPT_COD) {
        this.DEPT_COD = DEPT_COD;
    }

    public String getDEPT_NAM() {
        return DEPT_NAM;
    }

    public void setDEPT_NAM(String DEPT_NAM) {
        this.DEPT_NAM = DEPT_NAM;
    }

    public String getFORMAT() {
        return FORMAT;
    }

    public void setFORMAT(String FORMAT) {
        this.FORMAT = FORMAT;
    }

    public String getGETGARGO_COD() {
        return GETGARGO_COD;
    }

    public void setGETGARGO_COD(String GETGARGO_COD) {
        this.GETGARGO_COD = GETGARGO_COD;
    }

    public String getGETGARGO_NAM() {
        return GETGARGO_NAM;
    }

    public void setGETGARGO_NAM(String GETGARGO_NAM) {
        this.GETGARGO_NAM = GETGARGO_NAM;
    }

    public String getGETOWNER_COD() {
        return GETOWNER_COD;
    }

    public void setGETOWNER_COD(String GETOWNER_COD) {
        this.GETOWNER_COD = GETOWNER_COD;
    }

    public String getGETOWNER_NAM() {
        return GETOWNER_NAM;
    }

    public void setGETOWNER_NAM(String GETOWNER_NAM) {
        this.GETOWNER_NAM = GETOWNER_NAM;
    }

    public String getIN_VOYAGE() {
        return IN_VOYAGE;
    }

    public void setIN_VOYAGE(String IN_VOYAGE) {
        this.IN_VOYAGE = IN_VOYAGE;
    }

    public String getInOutPortCod() {
        return inOutPortCod;
    }

    public void setInOutPortCod(String inOutPortCod) {
        this.inOutPortCod = inOutPortCod;
    }

    public String getInOutPortNam() {
        return inOutPortNam;
    }

    public void setInOutPortNam(String inOutPortNam) {
        this.inOutPortNam = inOutPortNam;
    }

    public String getIndexCode() {
        return indexCode;
    }

    public void setIndexCode(String indexCode) {
        this.indexCode = indexCode;
    }

    public String getInportBillCod() {
        return inportBillCod;
    }

    public void setInportBillCod(String inportBillCod) {
        this.inportBillCod = inportBillCod;
    }

    public String getInportBillNam() {
        return inportBillNam;
    }

    public void setInportBillNam(String inportBillNam) {
        this.inportBillNam = inportBillNam;
    }

    public String getLOC_COD() {
        return LOC_COD;
    }

    public void setLOC_COD(String LOC_COD) {
        this.LOC_COD = LOC_COD;
    }

    public String getLOC_NAM() {
        return LOC_NAM;
    }

    public void setLOC_NAM(String LOC_NAM) {
        this.LOC_NAM = LOC_NAM;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOUT_TRADE_ID() {
        return OUT_TRADE_ID;
    }

    public void setOUT_TRADE_ID(String OUT_TRADE_ID) {
        this.OUT_TRADE_ID = OUT_TRADE_ID;
    }

    public String getOUT_VOYAGE() {
        return OUT_VOYAGE;
    }

    public void setOUT_VOYAGE(String OUT_VOYAGE) {
        this.OUT_VOYAGE = OUT_VOYAGE;
    }

    /**
     * Returns the weight text as stored; a caller that needs a number must handle null and empty
     * text before parsing.
     */
    public String getPIECES_WGT() {
        return PIECES_WGT;
    }

    public void setPIECES_WGT(String PIECES_WGT) {
        this.PIECES_WGT = PIECES_WGT;
    }

    public String getPKG_KIND_COD() {
        return PKG_KIND_COD;
    }

    public void setPKG_KIND_COD(String PKG_KIND_COD) {
        this.PKG_KIND_COD = PKG_KIND_COD;
    }

    public String getPORT_CARGO_NO() {
        return PORT_CARGO_NO;
    }

    public void setPORT_CARGO_NO(String PORT_CARGO_NO) {
        this.PORT_CARGO_NO = PORT_CARGO_NO;
    }

    public String getPORT_CARGO_SEQ_NO() {
        return PORT_CARGO_SEQ_NO;
    }

    public void setPORT_CARGO_SEQ_NO(String PORT_CARGO_SEQ_NO) {
        this.PORT_CARGO_SEQ_NO = PORT_CARGO_SEQ_NO;
    }

    public String getPORT_ID() {
        return PORT_ID;
    }

    public void setPORT_ID(String PORT_ID) {
        this.PORT_ID = PORT_ID;
    }

    public String getPOUND_NAM() {
        return POUND_NAM;
    }

    public void setPOUND_NAM(String POUND_NAM) {
        this.POUND_NAM = POUND_NAM;
    }

    public String getPOUND_TYP() {
        return POUND_TYP;
    }

    public void setPOUND_TYP(String POUND_TYP) {
        this.POUND_TYP = POUND_TYP;
    }

    public String getPRE_RELEASE_ID() {
        return PRE_RELEASE_ID;
    }

    public void setPRE_RELEASE_ID(String PRE_RELEASE_ID) {
        this.PRE_RELEASE_ID = PRE_RELEASE_ID;
    }

    public String getPassNum() {
        return passNum;
    }

    public void setPassNum(String passNum) {
        this.passNum = passNum;
    }

    public String getPassWgt() {
        return passWgt;
    }

    public void setPassWgt(String passWgt) {
        this.passWgt = passWgt;
    }

    /**
     * Reads only the camel-case field, so if the row filled PORT_CARGO_NO instead, this returns
     * null.
     */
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

    public String getREGION() {
        return REGION;
    }

    public void setREGION(String REGION) {
        this.REGION = REGION;
    }

    public String getREGION_NAME() {
        return REGION_NAME;
    }

    public void setREGION_NAME(String REGION_NAME) {
        this.REGION_NAME = REGION_NAME;
    }

    public String getREGION_PATH() {
        return REGION_PATH;
    }

    public void setREGION_PATH(String REGION_PATH) {
        this.REGION_PATH = REGION_PATH;
    }

    public String getSETOWNER_COD() {
        return SETOWNER_COD;
    }

    public void setSETOWNER_COD(String SETOWNER_COD) {
        this.SETOWNER_COD = SETOWNER_COD;
    }

    public String getSETOWNER_NAM() {
        return SETOWNER_NAM;
    }

    public void setSETOWNER_NAM(String SETOWNER_NAM) {
        this.SETOWNER_NAM = SETOWNER_NAM;
    }

    public String getSHIP_NAM() {
        return SHIP_NAM;
    }

    public void setSHIP_NAM(String SHIP_NAM) {
        this.SHIP_NAM = SHIP_NAM;
    }

    public String getSHIP_NO() {
        return SHIP_NO;
    }

    public void setSHIP_NO(String SHIP_NO) {
        this.SHIP_NO = SHIP_NO;
    }

    public String getSHORT_NAM() {
        return SHORT_NAM;
    }

    public void setSHORT_NAM(String SHORT_NAM) {
        this.SHORT_NAM = SHORT_NAM;
    }

    /**
     * Returns SHOT_NAM only, never SHORT_NAM.
     */
    public String getSHOT_NAM() {
        return SHOT_NAM;
    }

    public void setSHOT_NAM(String SHOT_NAM) {
        this.SHOT_NAM = SHOT_NAM;
    }

    public String getSYS_COD() {
        return SYS_COD;
    }

    public void setSYS_COD(String SYS_COD) {
        this.SYS_COD = SYS_COD;
    }

    public String getSYS_NAM() {
        return SYS_NAM;
    }

    public void setSYS_NAM(String SYS_NAM) {
        this.SYS_NAM = SYS_NAM;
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

    /**
     * Reads only shipNo, so a row that filled SHIP_NO leaves this null.
     */
    public String getShipNo() {
        return shipNo;
    }

    public void setShipNo(String shipNo) {
        this.shipNo = shipNo;
    }

    /**
     * Returns the date text as stored; a caller that needs a date must parse it and handle null or
     * empty values.
     */
    public String getTO_BERTH_DTE() {
        return TO_BERTH_DTE;
    }

    public void setTO_BERTH_DTE(String TO_BERTH_DTE) {
        this.TO_BERTH_DTE = TO_BERTH_DTE;
    }

    public String getTRUCK_TEAM() {
        return TRUCK_TEAM;
    }

    public void setTRUCK_TEAM(String TRUCK_TEAM) {
        this.TRUCK_TEAM = TRUCK_TEAM;
    }

    public String getTRUCK_TEAM_COD() {
        return TRUCK_TEAM_COD;
    }

    public void setTRUCK_TEAM_COD(String TRUCK_TEAM_COD) {
        this.TRUCK_TEAM_COD = TRUCK_TEAM_COD;
    }

    public String getTradeCod() {
        return tradeCod;
    }

    public void setTradeCod(String tradeCod) {
        this.tradeCod = tradeCod;
    }

    public String getTradeNam() {
        return tradeNam;
    }

    public void setTradeNam(String tradeNam) {
        this.tradeNam = tradeNam;
    }

    public String getUSER_CODE() {
        return USER_CODE;
    }

    public void setUSER_CODE(String USER_CODE) {
        this.USER_CODE = USER_CODE;
    }

    public String getVOYAGE_NO() {
        return VOYAGE_NO;
    }

    public void setVOYAGE_NO(String VOYAGE_NO) {
        this.VOYAGE_NO = VOYAGE_NO;
    }

    public String getWORKER_NAM() {
        return WORKER_NAM;
    }

    public void setWORKER_NAM(String WORKER_NAM) {
        this.WORKER_NAM = WORKER_NAM;
    }

    public String getWORK_INFORM_CLASS_GROUP() {
        return WORK_INFORM_CLASS_GROUP;
    }

    public void setWORK_INFORM_CLASS_GROUP(String WORK_INFORM_CLASS_GROUP) {
        this.WORK_INFORM_CLASS_GROUP = WORK_INFORM_CLASS_GROUP;
    }

    public String getWORK_INFORM_NAM() {
        return WORK_INFORM_NAM;
    }

    public void setWORK_INFORM_NAM(String WORK_INFORM_NAM) {
        this.WORK_INFORM_NAM = WORK_INFORM_NAM;
    }

    public String getWORK_INFORM_TYPE() {
        return WORK_INFORM_TYPE;
    }

    public void setWORK_INFORM_TYPE(String WORK_INFORM_TYPE) {
        this.WORK_INFORM_TYPE = WORK_INFORM_TYPE;
    }

    public String getWORK_PROC_COD() {
        return WORK_PROC_COD;
    }

    public void setWORK_PROC_COD(String WORK_PROC_COD) {
        this.WORK_PROC_COD = WORK_PROC_COD;
    }

    public String getWORK_PROC_NAM() {
        return WORK_PROC_NAM;
    }

    public void setWORK_PROC_NAM(String WORK_PROC_NAM) {
        this.WORK_PROC_NAM = WORK_PROC_NAM;
    }

    public String getYARD_COD() {
        return YARD_COD;
    }

    public void setYARD_COD(String YARD_COD) {
        this.YARD_COD = YARD_COD;
    }

    public String getYARD_LOC_COD() {
        return YARD_LOC_COD;
    }

    public void setYARD_LOC_COD(String YARD_LOC_COD) {
        this.YARD_LOC_COD = YARD_LOC_COD;
    }

    public String getYARD_LOC_NAM() {
        return YARD_LOC_NAM;
    }

    public void setYARD_LOC_NAM(String YARD_LOC_NAM) {
        this.YARD_LOC_NAM = YARD_LOC_NAM;
    }

    public String getYARD_NAM() {
        return YARD_NAM;
    }

    public void setYARD_NAM(String YARD_NAM) {
        this.YARD_NAM = YARD_NAM;
    }

    public String getYARD_PLAN_TXT() {
        return YARD_PLAN_TXT;
    }

    /**
     * Stores the plan text as given, with no length limit or trimming applied.
     */
    public void setYARD_PLAN_TXT(String YARD_PLAN_TXT) {
        this.YARD_PLAN_TXT = YARD_PLAN_TXT;
    }
}
