/*
 * Holds one row of shift-scheduling data as a plain serializable bean: every field is a String
 * reached through its own getter and setter, and no method reads any other field, so the setters
 * can be called in any order. Some setters turn the exact text "null" into the empty string, while
 * the rest store their argument untouched. As a result, the same missing value can come back as ""
 * from one getter and as "null" or null from another. Counts, weights and rates stay as text here,
 * so any arithmetic on them needs the reader to parse them first.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java serialization, and since every field is
 * a String, no field stands in the way of that.
 */
public class ShiftScheduleItem implements Serializable {
    private String PORT_CARGO_SEQ_NO;        //---------货物港口序号 如："6",
    private String SHIP_CARGO_SEQ_NO;        //---------船舶序号 如："6",
    private String SHIP_CARGO_NO;        //---------货物序号 如："6",
    private String WORK_INFORM_SEQ_N0;        //---------工作通知单序号 如："6",
    private String WORK_INFORM_N0;        //---------工作通知单号 如："6",
    /**
     * Unlike the name and quantity fields further down, setSPLIT_NO does not convert the text
     * "null", so this field can hold null, "" or "null" depending on what was passed in.
     */
    private String SPLIT_NO;        //---------分单指令-分票号，如果一票货按照iiii% m1 m2等形式下达的分单指令，则SPLIT_NO为非空。如果一票货物未按照分单指令下达多份工作通知单，则SPLIT_NO为空。 如："6",
    private String PORT_CARGO_NO;        //---------货物港口声明号 如："6",
    private String REMOTE_WORK_INFORM_CLASS_SEQ_N;        //---------远程 工作通知单批次序号 如："6",
    private String REMOTE_WORK_INFORM_CLASS_NO;        //---------远程 工作通知单批次号 如："6",
    /**
     * Nothing here checks the value against the listed codes; setWORK_INFORM_TYPE accepts any
     * text, including an empty one.
     */
    private String WORK_INFORM_TYPE;        //---------工作通知单类型 0表示卸船 1表示装船 如："6",
    private String POUND_NAM;        //---------磅单号 如："6",
    /**
     * setWORK_INFORM_CLASS_STATUS_COD maps the text "null" to "", so a row given "null" for its
     * status reads back as "" rather than as one of the numeric codes.
     */
    private String WORK_INFORM_CLASS_STATUS_COD;        //---------工作通知单批次状态 1：已录入 2：已下发  3 派工（调度完成）6：取消作业 7：执行中  8：完成 如："6",
    private String GETCARGO_NAM;        //---------提货单号 如："6",
    private String BANG_ID;        //---------坳号 如："6",
    private String POUND_TYP;        //---------车船类型 1表示车4.表示船如："6",
    private String SHIP_NAM;        //---------船名号 如："6",
    private String VOYAGE_NO;        //---------航次 如："6",
    private String GETOWNER_COD;        //---------提货人代码货主号 如："6",
    private String IF_QZ;        //---------区分													船舶存货或岸边货 如："6",
    private String YARD_PLAN_TXTH;        //---------货位如："6",
    /**
     * Like the other quantity fields, DISPATCH_REMAIN_NUM and DISPATCH_REMAIN_WGT are kept as
     * text, and their setters pass null and "null" through unchanged.
     */
    private String DISPATCH_REMAIN_NUM;        //---------未调度件数 如："6",
    private String DISPATCH_REMAIN_WGT;        //---------未调度重量  如："6",
    private String SHOT_NAM;        //---------轮次 如："1"，
    private String OVER_PIECES_RAT;        //---------件数倒出率 ，导移模式的倒出率  如："80"，
    private String WORK_INFORM_CLASS_SEQ_NO;        //---------工作通知单批次序号 如："21231245",
    private String WORK_INFORM_CLASS_NO;        //---------工作通知单批次号 如："2121",
    private String WORK_DTE;        //---------作业日期 如："2022/5/8",
    private String CLASS_ID;        //---------班次号 如："2",
    private String BUSINESS_TYP;        //---------业务类型 如："CK",
    private String CARGO_COD;        //---------货物代码 如："CK",
    private String CLIENT_COD;        //---------货代公司代码 如："CK",
    private String AGENT_COD;        //---------外代公司代码 如："CK",
    private String PKG_KIND_COD;        //---------货物包装种类 如："CK",
    private String FORMAT;        //---------货物规格 如："12*90",
    private String CARGO_MARK;        //---------货物唛头 如："CK",
    /**
     * PASS_NUM and PASS_WGT get the "null"-to-"" conversion in their setters, unlike REMAIN_NUM
     * and REMAIN_WGT below them.
     */
    private String PASS_NUM;        //---------已完成件数 如："CK",
    private String PASS_WGT;        //---------已完成重量 如："CK",
    private String REMAIN_NUM;        //---------待调度件数 如："CK",
    private String REMAIN_WGT;        //---------待调度重量 如："CK",
    private String OVER_WEIGHT_RAT;        //---------超重率           ，如："-1"
    private String AUTO_UNLOAD_ID;        //---------自动卸船标识           ，如："N"
    private String AUTO_LOAD_ID;        //---------自动装船标识          ，如："N"

    /**
     * Getters return the field as stored; a field whose setter was never called returns null,
     * because String fields start as null.
     */
    public String getPORT_CARGO_SEQ_NO() {
        return PORT_CARGO_SEQ_NO;
    }

    /**
     * Plain setters such as this one assign the argument without checks: null stays null, and the
     * text "null" is kept as those four characters.
     */
    public void setPORT_CARGO_SEQ_NO(String PORT_CARGO_SEQ_NO) {
        this.PORT_CARGO_SEQ_NO = PORT_CARGO_SEQ_NO;
    }

    public String getSHIP_CARGO_SEQ_NO() {
        return SHIP_CARGO_SEQ_NO;
    }

    public void setSHIP_CARGO_SEQ_NO(String SHIP_CARGO_SEQ_NO) {
        this.SHIP_CARGO_SEQ_NO = SHIP_CARGO_SEQ_NO;
    }

    public String getSHIP_CARGO_NO() {
        return SHIP_CARGO_NO;
    }

    public void setSHIP_CARGO_NO(String SHIP_CARGO_NO) {
        this.SHIP_CARGO_NO = SHIP_CARGO_NO;
    }

    public String getWORK_INFORM_SEQ_N0() {
        return WORK_INFORM_SEQ_N0;
    }

    public void setWORK_INFORM_SEQ_N0(String WORK_INFORM_SEQ_N0) {
        this.WORK_INFORM_SEQ_N0 = WORK_INFORM_SEQ_N0;
    }

    public String getWORK_INFORM_N0() {
        return WORK_INFORM_N0;
    }

    public void setWORK_INFORM_N0(String WORK_INFORM_N0) {
        this.WORK_INFORM_N0 = WORK_INFORM_N0;
    }

    public String getSPLIT_NO() {
        return SPLIT_NO;
    }

    public void setSPLIT_NO(String SPLIT_NO) {
        this.SPLIT_NO = SPLIT_NO;
    }

    public String getPORT_CARGO_NO() {
        return PORT_CARGO_NO;
    }

    public void setPORT_CARGO_NO(String PORT_CARGO_NO) {
        this.PORT_CARGO_NO = PORT_CARGO_NO;
    }

    public String getREMOTE_WORK_INFORM_CLASS_SEQ_N() {
        return REMOTE_WORK_INFORM_CLASS_SEQ_N;
    }

    public void setREMOTE_WORK_INFORM_CLASS_SEQ_N(String REMOTE_WORK_INFORM_CLASS_SEQ_N) {
        this.REMOTE_WORK_INFORM_CLASS_SEQ_N = REMOTE_WORK_INFORM_CLASS_SEQ_N;
    }

    public String getREMOTE_WORK_INFORM_CLASS_NO() {
        return REMOTE_WORK_INFORM_CLASS_NO;
    }

    public void setREMOTE_WORK_INFORM_CLASS_NO(String REMOTE_WORK_INFORM_CLASS_NO) {
        this.REMOTE_WORK_INFORM_CLASS_NO = REMOTE_WORK_INFORM_CLASS_NO;
    }

    public String getWORK_INFORM_TYPE() {
        return WORK_INFORM_TYPE;
    }

    public void setWORK_INFORM_TYPE(String WORK_INFORM_TYPE) {
        this.WORK_INFORM_TYPE = WORK_INFORM_TYPE;
    }

    public String getPOUND_NAM() {
        return POUND_NAM;
    }

    /**
     * Compares the argument with "null" by calling equals on it, so a null argument throws
     * NullPointerException before anything is assigned, and the old value stays. Example:
     * setPOUND_NAM("null") leaves POUND_NAM as "", setPOUND_NAM("B001") keeps "B001", and
     * setPOUND_NAM("NULL") keeps "NULL" because String.equals is case-sensitive.
     */
    public void setPOUND_NAM(String POUND_NAM) {
        if (POUND_NAM.equals("null")){
            this.POUND_NAM = "";
        }else {
            this.POUND_NAM = POUND_NAM;
        }

    }

    public String getWORK_INFORM_CLASS_STATUS_COD() {
        return WORK_INFORM_CLASS_STATUS_COD;
    }

    /**
     * Same conversion as setPOUND_NAM: only an exact match of "null" is emptied, and a null
     * argument fails at the equals call.
     */
    public void setWORK_INFORM_CLASS_STATUS_COD(String WORK_INFORM_CLASS_STATUS_COD) {
        if (WORK_INFORM_CLASS_STATUS_COD.equals("null")){
            this.WORK_INFORM_CLASS_STATUS_COD = "";
        }else {
            this.WORK_INFORM_CLASS_STATUS_COD = WORK_INFORM_CLASS_STATUS_COD;
        }
    }

    public String getGETCARGO_NAM() {
        return GETCARGO_NAM;
    }

    /**
     * GETCARGO_NAM follows the same rule, so a row given "null" for it reads back as "".
     */
    public void setGETCARGO_NAM(String GETCARGO_NAM) {
        if (GETCARGO_NAM.equals("null")){
            this.GETCARGO_NAM = "";
        }else {
            this.GETCARGO_NAM = GETCARGO_NAM;
        }
    }

    public String getBANG_ID() {
        return BANG_ID;
    }

    /**
     * BANG_ID has no conversion, so it is one of the fields that can still return null or "null"
     * after being set.
     */
    public void setBANG_ID(String BANG_ID) {
        this.BANG_ID = BANG_ID;
    }

    public String getPOUND_TYP() {
        return POUND_TYP;
    }

    /**
     * After this setter, POUND_TYP holds either "" or the caller's text; the codes named in the
     * field comment are not checked.
     */
    public void setPOUND_TYP(String POUND_TYP) {
        if (POUND_TYP.equals("null")){
            this.POUND_TYP = "";
        }else {
            this.POUND_TYP = POUND_TYP;
        }
    }

    public String getSHIP_NAM() {
        return SHIP_NAM;
    }

    /**
     * setSHIP_NAM and setVOYAGE_NO below apply the same check, so both come back as "" rather than
     * "null" when given "null".
     */
    public void setSHIP_NAM(String SHIP_NAM) {
        if (SHIP_NAM.equals("null")){
            this.SHIP_NAM = "";
        }else {
            this.SHIP_NAM = SHIP_NAM;
        }
    }

    public String getVOYAGE_NO() {
        return VOYAGE_NO;
    }

    public void setVOYAGE_NO(String VOYAGE_NO) {
        if (VOYAGE_NO.equals("null")){
            this.VOYAGE_NO = "";
        }else {
            this.VOYAGE_NO = VOYAGE_NO;
        }
    }

    public String getGETOWNER_COD() {
        return GETOWNER_COD;
    }

    /**
     * A null argument throws here, unlike setIF_QZ and the plain setters after it, which accept
     * null and store it.
     */
    public void setGETOWNER_COD(String GETOWNER_COD) {
        if (GETOWNER_COD.equals("null")){
            this.GETOWNER_COD = "";
        }else {
            this.GETOWNER_COD = GETOWNER_COD;
        }
    }

    public String getIF_QZ() {
        return IF_QZ;
    }

    public void setIF_QZ(String IF_QZ) {
        this.IF_QZ = IF_QZ;
    }

    public String getYARD_PLAN_TXTH() {
        return YARD_PLAN_TXTH;
    }

    public void setYARD_PLAN_TXTH(String YARD_PLAN_TXTH) {
        this.YARD_PLAN_TXTH = YARD_PLAN_TXTH;
    }

    public String getDISPATCH_REMAIN_NUM() {
        return DISPATCH_REMAIN_NUM;
    }

    public void setDISPATCH_REMAIN_NUM(String DISPATCH_REMAIN_NUM) {
        this.DISPATCH_REMAIN_NUM = DISPATCH_REMAIN_NUM;
    }

    public String getDISPATCH_REMAIN_WGT() {
        return DISPATCH_REMAIN_WGT;
    }

    public void setDISPATCH_REMAIN_WGT(String DISPATCH_REMAIN_WGT) {
        this.DISPATCH_REMAIN_WGT = DISPATCH_REMAIN_WGT;
    }

    public String getSHOT_NAM() {
        return SHOT_NAM;
    }

    /**
     * SHOT_NAM is stored as given; its field comment shows a number such as "1", but nothing
     * parses or checks it.
     */
    public void setSHOT_NAM(String SHOT_NAM) {
        this.SHOT_NAM = SHOT_NAM;
    }

    public String getOVER_PIECES_RAT() {
        return OVER_PIECES_RAT;
    }

    /**
     * OVER_PIECES_RAT keeps whatever text is passed, for example "80", with no range check; of the
     * two rate fields, only OVER_WEIGHT_RAT converts "null".
     */
    public void setOVER_PIECES_RAT(String OVER_PIECES_RAT) {
        this.OVER_PIECES_RAT = OVER_PIECES_RAT;
    }

    public String getWORK_INFORM_CLASS_SEQ_NO() {
        return WORK_INFORM_CLASS_SEQ_NO;
    }

    public void setWORK_INFORM_CLASS_SEQ_NO(String WORK_INFORM_CLASS_SEQ_NO) {
        this.WORK_INFORM_CLASS_SEQ_NO = WORK_INFORM_CLASS_SEQ_NO;
    }

    public String getWORK_INFORM_CLASS_NO() {
        return WORK_INFORM_CLASS_NO;
    }

    public void setWORK_INFORM_CLASS_NO(String WORK_INFORM_CLASS_NO) {
        this.WORK_INFORM_CLASS_NO = WORK_INFORM_CLASS_NO;
    }

    public String getWORK_DTE() {
        return WORK_DTE;
    }

    /**
     * WORK_DTE is a plain String, so a date value is neither parsed nor validated and keeps
     * whatever format the caller used.
     */
    public void setWORK_DTE(String WORK_DTE) {
        this.WORK_DTE = WORK_DTE;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    /**
     * CLASS_ID gets the "null" conversion, while WORK_INFORM_CLASS_SEQ_NO and WORK_INFORM_CLASS_NO
     * above it store their input unchanged.
     */
    public void setCLASS_ID(String CLASS_ID) {
        if (CLASS_ID.equals("null")){
            this.CLASS_ID="";
        }else {
            this.CLASS_ID = CLASS_ID;
        }
    }

    public String getBUSINESS_TYP() {
        return BUSINESS_TYP;
    }

    public void setBUSINESS_TYP(String BUSINESS_TYP) {
        this.BUSINESS_TYP = BUSINESS_TYP;
    }

    public String getCARGO_COD() {
        return CARGO_COD;
    }

    public void setCARGO_COD(String CARGO_COD) {
        this.CARGO_COD = CARGO_COD;
    }

    public String getCLIENT_COD() {
        return CLIENT_COD;
    }

    public void setCLIENT_COD(String CLIENT_COD) {
        this.CLIENT_COD = CLIENT_COD;
    }

    public String getAGENT_COD() {
        return AGENT_COD;
    }

    public void setAGENT_COD(String AGENT_COD) {
        this.AGENT_COD = AGENT_COD;
    }

    public String getPKG_KIND_COD() {
        return PKG_KIND_COD;
    }

    public void setPKG_KIND_COD(String PKG_KIND_COD) {
        this.PKG_KIND_COD = PKG_KIND_COD;
    }

    public String getFORMAT() {
        return FORMAT;
    }

    public void setFORMAT(String FORMAT) {
        this.FORMAT = FORMAT;
    }

    public String getCARGO_MARK() {
        return CARGO_MARK;
    }

    public void setCARGO_MARK(String CARGO_MARK) {
        this.CARGO_MARK = CARGO_MARK;
    }

    public String getPASS_NUM() {
        return PASS_NUM;
    }

    /**
     * Example: setPASS_NUM("null") stores "", so a later Integer.parseInt on this value sees ""
     * and throws NumberFormatException, just as it would on "null".
     */
    public void setPASS_NUM(String PASS_NUM) {
        if (PASS_NUM.equals("null")){
            this.PASS_NUM="";
        }else {
            this.PASS_NUM = PASS_NUM;
        }
    }

    public String getPASS_WGT() {
        return PASS_WGT;
    }

    /**
     * Mirrors setPASS_NUM: "null" becomes "", and anything else, including negative or non-numeric
     * text, is stored as passed.
     */
    public void setPASS_WGT(String PASS_WGT) {
        if (PASS_WGT.equals("null")){
            this.PASS_WGT="";
        }else {
            this.PASS_WGT = PASS_WGT;
        }

    }

    public String getREMAIN_NUM() {
        return REMAIN_NUM;
    }

    /**
     * REMAIN_NUM and REMAIN_WGT get no conversion, so a missing value can show here as null or
     * "null" where PASS_NUM and PASS_WGT would show "".
     */
    public void setREMAIN_NUM(String REMAIN_NUM) {
        this.REMAIN_NUM = REMAIN_NUM;
    }

    public String getREMAIN_WGT() {
        return REMAIN_WGT;
    }

    public void setREMAIN_WGT(String REMAIN_WGT) {
        this.REMAIN_WGT = REMAIN_WGT;
    }

    public String getOVER_WEIGHT_RAT() {
        return OVER_WEIGHT_RAT;
    }

    /**
     * The field comment gives "-1" as an example; the setter only looks for "null", so "-1" and
     * any other text are kept.
     */
    public void setOVER_WEIGHT_RAT(String OVER_WEIGHT_RAT) {
        if (OVER_WEIGHT_RAT.equals("null")){
            this.OVER_WEIGHT_RAT="";
        }else {
            this.OVER_WEIGHT_RAT = OVER_WEIGHT_RAT;
        }
    }

    public String getAUTO_UNLOAD_ID() {
        return AUTO_UNLOAD_ID;
    }

    /**
     * AUTO_UNLOAD_ID and AUTO_LOAD_ID hold flags as text such as "N"; nothing here maps them to
     * booleans, so readers compare the strings themselves.
     */
    public void setAUTO_UNLOAD_ID(String AUTO_UNLOAD_ID) {
        this.AUTO_UNLOAD_ID = AUTO_UNLOAD_ID;
    }

    public String getAUTO_LOAD_ID() {
        return AUTO_LOAD_ID;
    }

    public void setAUTO_LOAD_ID(String AUTO_LOAD_ID) {
        this.AUTO_LOAD_ID = AUTO_LOAD_ID;
    }
}
