/*
 * Declares three distinct int constants that are inlined into any class that reads them.
 */
package com.TorleVo.nbgApp.bean.configBean;

public class Constants {
    public static final int LOGINPRESSION = 17;
    public static final int REQUEST_CODE_LOCATION = 18;
    public static final int REQEEST_CDOE_GPS=19;

}
