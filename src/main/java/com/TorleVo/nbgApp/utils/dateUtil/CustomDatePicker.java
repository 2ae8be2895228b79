/*
 * Builds a date dialog, with an optional time row, on each show call, limited by the parsed start
 * and end, and reports the choice to the handler. The constructor parses the bounds once. show
 * builds new pickers, hides the day field if asked, then calls setSelectedTime, so
 * showSpecificTime and showSpecificDay must be set before show. parse picks a pattern by string
 * length alone.
 */
package com.TorleVo.nbgApp.utils.dateUtil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date dialog, with hours and minutes when showSpecificTime(true), between a start and an end
 * given as "yyyy-MM-dd HH:mm". The handler gets the choice as "yyyy-MM-dd HH:mm". Times may be
 * given as "yyyy-MM", "yyyy-MM-dd", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss".
 */
public class CustomDatePicker {

    /**
     * Called once with the formatted choice when OK is pressed; Cancel just closes the dialog.
     */
    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    /**
     * Null when the string was null or unparseable, and then that side has no limit.
     */
    private final Date startDate;
    private final Date endDate;
    private boolean showSpecificTime;
    private boolean showSpecificDay = true;
    private DatePicker datePicker;
    private TimePicker timePicker;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        this.startDate = parse(startDate);
        this.endDate = parse(endDate);
    }

    public void showSpecificTime(boolean show) {
        showSpecificTime = show;
    }

    /**
     * Month pickers pass false: the day field is hidden where the picker shows one as a wheel.
     */
    public void showSpecificDay(boolean show) {
        showSpecificDay = show;
    }

    /**
     * The platform's wheels already scroll round; nothing to set.
     */
    public void setIsLoop(boolean isLoop) {
    }

    public void show(String time) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTime());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTime());
        }
        layout.addView(datePicker);
        // Looks up the platform's internal day field by name. Where no such view is found, the day
        // stays visible.
        View day = datePicker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
        if (!showSpecificDay && day != null) {
            day.setVisibility(View.GONE);
        }
        // Built even when not shown, so the OK handler can always read an hour and minute. When
        // hidden, it keeps what setSelectedTime put in or its initial values.
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        if (showSpecificTime) {
            layout.addView(timePicker);
        }
        setSelectedTime(time);
        // DatePicker months run from 0, hence the +1: index 4 prints as "05".
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> handler.handle(String.format(Locale.CHINA,
                        "%04d-%02d-%02d %02d:%02d", datePicker.getYear(), datePicker.getMonth() + 1,
                        datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute())))
                .show();
    }

    public void setSelectedTime(String time) {
        Date date = parse(time);
        // Does nothing before show has made the pickers, or when time is null or unparseable.
        if (date == null || datePicker == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"};
        for (String pattern : patterns) {
            // Only the length chooses: 16 characters means "yyyy-MM-dd HH:mm" and 7 means
            // "yyyy-MM". A failed parse returns null without trying other patterns, and any other
            // length also gives null.
            if (time.length() == pattern.length()) {
                try {
                    return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
                } catch (ParseException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
