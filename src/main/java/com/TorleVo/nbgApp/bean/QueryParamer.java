/*
 * Mutable holder of fourteen string parameters with plain getters and setters and no validation;
 * nothing here checks that begTim precedes endTim or that any field is set. A filled instance can
 * be turned into JSON with CommonUtil.getGson and then percent-encoded with handleUrlJsonParam for
 * a query string.
 */
package com.TorleVo.nbgApp.bean;

public class QueryParamer {
    /**
     * The default Gson leaves out null fields, so only the parameters that were set appear in the
     * JSON; for example, setting just idNo to "7" gives {"idNo":"7"}.
     */
    private String begTim;
    private String classId;
    private String dateSel;
    private String dateTime;
    private String endTim;
    /**
     * Accessors are not in field order; the declared field names alone decide the JSON keys.
     */
    private String fileType;
    /**
     * flag and groupKind share words with LedgerUploadItem's FLAG and GROUP_KIND, but not keys,
     * since Gson keys are case-sensitive.
     */
    private String flag;
    private String groupKind;
    private String idNo;
    private String outputDef;
    private String sysCode;
    private String unitDef;
    private String uploadDate;
    private String uploadName;

    public String getBegTim() {
        return begTim;
    }

    public void setBegTim(String begTim) {
        this.begTim = begTim;
    }

    public String getEndTim() {
        return endTim;
    }

    public void setEndTim(String endTim) {
        this.endTim = endTim;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getDateSel() {
        return dateSel;
    }

    public void setDateSel(String dateSel) {
        this.dateSel = dateSel;
    }

    public String getUnitDef() {
        return unitDef;
    }

    public void setUnitDef(String unitDef) {
        this.unitDef = unitDef;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getGroupKind() {
        return groupKind;
    }

    public void setGroupKind(String groupKind) {
        this.groupKind = groupKind;
    }

    public String getOutputDef() {
        return outputDef;
    }

    public void setOutputDef(String outputDef) {
        this.outputDef = outputDef;
    }

    public String getUploadName() {
        return uploadName;
    }

    public void setUploadName(String uploadName) {
        this.uploadName = uploadName;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
