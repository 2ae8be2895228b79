/*
 * Paged ledger-attachment listing with the same total, footer and rows layout as AlarmPengBuBean.
 * Only rows has accessors; total and footer can be filled or read only by direct field access.
 * Each row holds eleven String fields describing an attached file and its record and update
 * details.
 */
package com.TorleVo.nbgApp.bean.manage;

import java.util.List;

public class ViewLedgerBean {

    /**
     * These have no getter or setter, unlike the same fields in AlarmPengBuBean.
     */
    private String total;
    private String footer;
    /**
     * Null until setRows is called.
     */
    private List<rowsBean> rows;

    public List<rowsBean> getRows() {
        return rows;
    }

    public void setRows(List<rowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested type, so rows can be created without an outer ViewLedgerBean.
     */
    public static class rowsBean {

        private String fileNo;
        private String fileTyp;
        private String fileNam;
        /**
         * ftpfileNam and ftpfilePath are separate from fileNam. Each is stored as given, and
         * nothing here joins the path and name together.
         */
        private String ftpfileNam;
        private String ftpfilePath;
        private String operNam;
        private String remarkTxt;
        private String recordTim;
        private String updateTim;
        private String updateNam;
        /**
         * Declared last, but its accessors come first. That has no effect on how it is mapped by
         * name.
         */
        private String pactId;

        public String getPactId() {
            return pactId;
        }

        public void setPactId(String pactId) {
            this.pactId = pactId;
        }

        public String getFileTyp() {
            return fileTyp;
        }

        public void setFileTyp(String fileTyp) {
            this.fileTyp = fileTyp;
        }

        public String getFileNo() {
            return fileNo;
        }

        public void setFileNo(String fileNo) {
            this.fileNo = fileNo;
        }

        public String getFileNam() {
            return fileNam;
        }

        public void setFileNam(String fileNam) {
            this.fileNam = fileNam;
        }

        public String getFtpfileNam() {
            return ftpfileNam;
        }

        public void setFtpfileNam(String ftpfileNam) {
            this.ftpfileNam = ftpfileNam;
        }

        public String getFtpfilePath() {
            return ftpfilePath;
        }

        public void setFtpfilePath(String ftpfilePath) {
            this.ftpfilePath = ftpfilePath;
        }

        public String getRemarkTxt() {
            return remarkTxt;
        }

        public void setRemarkTxt(String remarkTxt) {
            this.remarkTxt = remarkTxt;
        }

        public String getOperNam() {
            return operNam;
        }

        public void setOperNam(String operNam) {
            this.operNam = operNam;
        }

        public String getRecordTim() {
            return recordTim;
        }

        public void setRecordTim(String recordTim) {
            this.recordTim = recordTim;
        }

        public String getUpdateNam() {
            return updateNam;
        }

        public void setUpdateNam(String updateNam) {
            this.updateNam = updateNam;
        }

        public String getUpdateTim() {
            return updateTim;
        }

        public void setUpdateTim(String updateTim) {
            this.updateTim = updateTim;
        }
    }

}
