/*
 * Response envelope with the same code, message and result shape as LedgerSelectBean, but its
 * entries describe uploaded ledger records. Each entry has eleven String fields with upper-case,
 * underscored names. Every accessor is a plain get or set with no checks.
 */
package com.TorleVo.nbgApp.bean.manage;

import java.util.List;

public class LedgerUploadBean {

    /**
     * Compared as text. A numeric-looking code is not parsed here.
     */
    private String code;
    private String message;
    /**
     * Null until setResult is called. An empty response and an unset field look different only if
     * the mapper sets an empty list.
     */
    private List<resultBean> result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<resultBean> getResult() {
        return result;
    }

    public void setResult(List<resultBean> result) {
        this.result = result;
    }

    /**
     * Shares its simple name with LedgerSelectBean.resultBean, so the outer class name is needed
     * wherever both are in scope.
     */
    public static class resultBean {

        private String ID_NO;
        /**
         * DATE_SEL and UPLOAD_DATE are plain strings, so no date format is enforced here.
         */
        private String DATE_SEL;
        private String UNIT_DEF;
        private String OUTPUT_DEF;
        private String UPLOAD_NAME;
        private String UPLOAD_DATE;
        private String GROUP_KIND;
        /**
         * FLAG is free text. Its meaning depends entirely on the values the producer sends.
         */
        private String FLAG;
        private String LEDGER_CLASSIFICATION;
        private String LEDGER_NAME;
        /**
         * LOCK_ID is stored as given. Nothing in this class reads it or acts on it.
         */
        private String LOCK_ID;

        public String getID_NO() {
            return ID_NO;
        }

        public void setID_NO(String ID_NO) {
            this.ID_NO = ID_NO;
        }

        public String getDATE_SEL() {
            return DATE_SEL;
        }

        public void setDATE_SEL(String DATE_SEL) {
            this.DATE_SEL = DATE_SEL;
        }

        public String getUNIT_DEF() {
            return UNIT_DEF;
        }

        public void setUNIT_DEF(String UNIT_DEF) {
            this.UNIT_DEF = UNIT_DEF;
        }

        public String getOUTPUT_DEF() {
            return OUTPUT_DEF;
        }

        public void setOUTPUT_DEF(String OUTPUT_DEF) {
            this.OUTPUT_DEF = OUTPUT_DEF;
        }

        public String getUPLOAD_NAME() {
            return UPLOAD_NAME;
        }

        public void setUPLOAD_NAME(String UPLOAD_NAME) {
            this.UPLOAD_NAME = UPLOAD_NAME;
        }

        public String getUPLOAD_DATE() {
            return UPLOAD_DATE;
        }

        public void setUPLOAD_DATE(String UPLOAD_DATE) {
            this.UPLOAD_DATE = UPLOAD_DATE;
        }

        public String getGROUP_KIND() {
            return GROUP_KIND;
        }

        public void setGROUP_KIND(String GROUP_KIND) {
            this.GROUP_KIND = GROUP_KIND;
        }

        public String getFLAG() {
            return FLAG;
        }

        public void setFLAG(String FLAG) {
            this.FLAG = FLAG;
        }

        public String getLEDGER_CLASSIFICATION() {
            return LEDGER_CLASSIFICATION;
        }

        public void setLEDGER_CLASSIFICATION(String LEDGER_CLASSIFICATION) {
            this.LEDGER_CLASSIFICATION = LEDGER_CLASSIFICATION;
        }

        public String getLEDGER_NAME() {
            return LEDGER_NAME;
        }

        public void setLEDGER_NAME(String LEDGER_NAME) {
            this.LEDGER_NAME = LEDGER_NAME;
        }

        public String getLOCK_ID() {
            return LOCK_ID;
        }

        public void setLOCK_ID(String LOCK_ID) {
            this.LOCK_ID = LOCK_ID;
        }
    }
}
