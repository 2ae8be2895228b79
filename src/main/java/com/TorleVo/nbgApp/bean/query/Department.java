package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * One entry of a code list (a ledger class or a ledger): its name and code.
 */
public class Department implements Serializable {
    private String SYS_NAM;
    private String SYS_COD;

    public String getSYS_NAM() {
        return SYS_NAM;
    }

    public void setSYS_NAM(String SYS_NAM) {
        this.SYS_NAM = SYS_NAM;
    }

    public String getSYS_COD() {
        return SYS_COD;
    }

    public void setSYS_COD(String SYS_COD) {
        this.SYS_COD = SYS_COD;
    }
}
