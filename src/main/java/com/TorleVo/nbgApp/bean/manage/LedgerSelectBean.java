/*
 * Response envelope holding a status code, a message and a list of result entries. Each entry
 * carries fifteen String fields whose names are upper case with underscores. Because the first two
 * letters of each getter's property name are capitals, java.beans introspection keeps names such
 * as SYS_COD unchanged. Nothing here is validated or converted.
 */
package com.TorleVo.nbgApp.bean.manage;

import java.util.List;

public class LedgerSelectBean {

    /**
     * The status arrives as text, so any success check compares strings rather than numbers.
     */
    private String code;
    private String message;
    /**
     * Stays null until setResult is called, so check it before iterating.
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
     * LedgerUploadBean also declares a nested class named resultBean. Code that uses both must
     * qualify it as LedgerSelectBean.resultBean.
     */
    public static class resultBean {

        /**
         * The fifteen fields are declared in a different order from their accessors. Order has no
         * effect on name-based mapping.
         */
        private String SEQ_NO;
        private String SYS_SNAM;
        private String OPER_NAM;
        private String RECORD_TIM;
        private String UPDATE_NAM;
        private String UPDATE_TIM;
        private String SYSTEM_ID;
        private String PORT_ID;
        private String USE_ID;
        private String SYS_NAM;
        private String USER_CODE;
        private String SYS_COD;
        private String SYS_ENAM;
        /**
         * TYP_ID and TYP_NAM are set independently. Nothing keeps the id and the name consistent
         * with each other.
         */
        private String TYP_ID;
        private String TYP_NAM;

        public String getTYP_ID() {
            return TYP_ID;
        }

        public void setTYP_ID(String TYP_ID) {
            this.TYP_ID = TYP_ID;
        }

        public String getTYP_NAM() {
            return TYP_NAM;
        }

        public void setTYP_NAM(String TYP_NAM) {
            this.TYP_NAM = TYP_NAM;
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

        public String getSYS_ENAM() {
            return SYS_ENAM;
        }

        public void setSYS_ENAM(String SYS_ENAM) {
            this.SYS_ENAM = SYS_ENAM;
        }

        public String getUSER_CODE() {
            return USER_CODE;
        }

        public void setUSER_CODE(String USER_CODE) {
            this.USER_CODE = USER_CODE;
        }

        public String getUSE_ID() {
            return USE_ID;
        }

        public void setUSE_ID(String USE_ID) {
            this.USE_ID = USE_ID;
        }

        public String getSYS_SNAM() {
            return SYS_SNAM;
        }

        public void setSYS_SNAM(String SYS_SNAM) {
            this.SYS_SNAM = SYS_SNAM;
        }

        public String getSEQ_NO() {
            return SEQ_NO;
        }

        public void setSEQ_NO(String SEQ_NO) {
            this.SEQ_NO = SEQ_NO;
        }

        public String getOPER_NAM() {
            return OPER_NAM;
        }

        public void setOPER_NAM(String OPER_NAM) {
            this.OPER_NAM = OPER_NAM;
        }

        public String getRECORD_TIM() {
            return RECORD_TIM;
        }

        public void setRECORD_TIM(String RECORD_TIM) {
            this.RECORD_TIM = RECORD_TIM;
        }

        public String getUPDATE_NAM() {
            return UPDATE_NAM;
        }

        public void setUPDATE_NAM(String UPDATE_NAM) {
            this.UPDATE_NAM = UPDATE_NAM;
        }

        public String getUPDATE_TIM() {
            return UPDATE_TIM;
        }

        public void setUPDATE_TIM(String UPDATE_TIM) {
            this.UPDATE_TIM = UPDATE_TIM;
        }

        public String getSYSTEM_ID() {
            return SYSTEM_ID;
        }

        public void setSYSTEM_ID(String SYSTEM_ID) {
            this.SYSTEM_ID = SYSTEM_ID;
        }

        public String getPORT_ID() {
            return PORT_ID;
        }

        public void setPORT_ID(String PORT_ID) {
            this.PORT_ID = PORT_ID;
        }
    }
}
