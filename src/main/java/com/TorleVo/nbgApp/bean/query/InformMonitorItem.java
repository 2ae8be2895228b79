/*
 * Holds three text values of one row behind plain getters and setters, Serializable so the row can
 * be passed whole.
 */
package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A ship of the job monitor.
 */
public class InformMonitorItem implements Serializable {
    private String SHIP_NO;
    private String SHIP_NAM;
    /**
     * Named VOYAGE here but VOYAGE_NO in ImportDocumentItem, so values copied between the two must
     * be mapped by hand.
     */
    private String VOYAGE;

    public String getSHIP_NO() {
        return SHIP_NO;
    }

    public void setSHIP_NO(String SHIP_NO) {
        this.SHIP_NO = SHIP_NO;
    }

    public String getSHIP_NAM() {
        return SHIP_NAM;
    }

    public void setSHIP_NAM(String SHIP_NAM) {
        this.SHIP_NAM = SHIP_NAM;
    }

    public String getVOYAGE() {
        return VOYAGE;
    }

    public void setVOYAGE(String VOYAGE) {
        this.VOYAGE = VOYAGE;
    }
}
