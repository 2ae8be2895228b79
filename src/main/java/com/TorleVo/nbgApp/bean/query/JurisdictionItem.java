package com.TorleVo.nbgApp.bean.query;

/**
 * One menu entry the server allows the signed-in user: its ID and the name shown on the grid.
 */
public class JurisdictionItem {
    private String ID;
    private String NAME;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
