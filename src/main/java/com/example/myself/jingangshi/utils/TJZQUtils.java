package com.example.myself.jingangshi.utils;

import com.example.myself.jingangshi.AppCache;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Default statistics periods (统计周期), ending at the end of the current city's data
 * (AppCache.dataEndTime).
 */
public class TJZQUtils {

    /**
     * Keys and values:
     * month cycle: the 12 months up to the data's last month, startYearOfMS / startMonthOfMS /
     * endYearOfMS / endMonthOfMS as Integers, months 1-12;
     * day cycle: the 30 days up to the data's last day, beginDay / endDay as "yyyy-MM-dd" Strings;
     * year cycle: from the year the data begins (AppCache.dataBeginTime) to the year it ends,
     * startYear / endYear as Integers.
     * Callers pick the value type they read, so integer values must be read as Object.
     */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> getDefaultTJZQ() {
        Map<String, Object> tjzq = new HashMap<>();
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(AppCache.dataEndTime);
        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis(AppCache.dataBeginTime);

        Calendar monthStart = (Calendar) end.clone();
        monthStart.add(Calendar.MONTH, -11);
        tjzq.put("startYearOfMS", monthStart.get(Calendar.YEAR));
        tjzq.put("startMonthOfMS", monthStart.get(Calendar.MONTH) + 1);
        tjzq.put("endYearOfMS", end.get(Calendar.YEAR));
        tjzq.put("endMonthOfMS", end.get(Calendar.MONTH) + 1);

        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar dayStart = (Calendar) end.clone();
        dayStart.add(Calendar.DAY_OF_MONTH, -29);
        tjzq.put("beginDay", dayFormat.format(dayStart.getTime()));
        tjzq.put("endDay", dayFormat.format(end.getTime()));

        tjzq.put("startYear", begin.get(Calendar.YEAR));
        tjzq.put("endYear", end.get(Calendar.YEAR));
        return (Map<String, V>) tjzq;
    }
}
