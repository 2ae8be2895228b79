package com.TorleVo.nbgApp.utils.dateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /**
     * The date and time without seconds, "yyyy-MM-dd HH:mm".
     */
    public static String dateToStringNoS(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
