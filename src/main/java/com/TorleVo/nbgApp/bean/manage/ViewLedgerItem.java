/*
 * Reduced attachment record holding five of the fields found in a ViewLedgerBean row, all as plain
 * strings with no checks.
 */
package com.TorleVo.nbgApp.bean.manage;

public class ViewLedgerItem {
    /**
     * FileNo, FileTyp and PactId begin with a capital letter, but their accessors expose the
     * properties fileNo, fileTyp and pactId. A mapper that reads fields sees different names from
     * one that uses getters.
     */
    private String FileNo; //附件Id
    private String FileTyp;
    private String fileNam;
    private String ftpfileNam;
    private String PactId;

    public String getFtpfileNam() {
        return ftpfileNam;
    }

    public void setFtpfileNam(String ftpfileNam) {
        this.ftpfileNam = ftpfileNam;
    }

    public String getFileNam() {
        return fileNam;
    }

    public void setFileNam(String fileNam) {
        this.fileNam = fileNam;
    }

    public String getFileNo() {
        return FileNo;
    }

    public void setFileNo(String fileNo) {
        FileNo = fileNo;
    }

    public String getFileTyp() {
        return FileTyp;
    }

    public void setFileTyp(String fileTyp) {
        FileTyp = fileTyp;
    }

    public String getPactId() {
        return PactId;
    }

    public void setPactId(String pactId) {
        PactId = pactId;
    }
}
