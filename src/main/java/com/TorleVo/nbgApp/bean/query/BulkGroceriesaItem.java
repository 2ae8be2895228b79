package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A bulk and general cargo plan, as the pickers read it: its client, cargo, control mode, work
 * type and process narrow the ships they list.
 */
public class BulkGroceriesaItem implements Serializable {
    private String CLIENT_COD;
    private String CARGO_COD;
    private String CONTROL_MOD;
    private String WORK_INFORM_TYPE;
    private String WORK_PROC_COD;

    public String getCLIENT_COD() {
        return CLIENT_COD;
    }

    public String getCARGO_COD() {
        return CARGO_COD;
    }

    public String getCONTROL_MOD() {
        return CONTROL_MOD;
    }

    public String getWORK_INFORM_TYPE() {
        return WORK_INFORM_TYPE;
    }

    public String getWORK_PROC_COD() {
        return WORK_PROC_COD;
    }
}
