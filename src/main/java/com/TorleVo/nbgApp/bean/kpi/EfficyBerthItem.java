package com.TorleVo.nbgApp.bean.kpi;

/**
 * One berth's rate in one month: this year, last year and the change (同比), as the berth rate
 * replies give them.
 */
public class EfficyBerthItem {
    private String THISYEARCURRENTMONTH;
    private String LASTYEARCURRENTMONTH;
    private String TONGBIMONTH;

    public String getTHISYEARCURRENTMONTH() {
        return THISYEARCURRENTMONTH;
    }

    public String getLASTYEARCURRENTMONTH() {
        return LASTYEARCURRENTMONTH;
    }

    public String getTONGBIMONTH() {
        return TONGBIMONTH;
    }
}
