package com.netease.nim.uikit.an_yihuxibridge;

import java.util.Calendar;

/**
 * Age in whole years from a birth date written with year, month and day digits
 * ("1990-05-02", "19900502", "1990-05-02 00:00:00"); 0 when it cannot be read.
 */
public class DateCalculationUtils {
    public static int age(String birthday) {
        String d = birthday == null ? "" : birthday.replaceAll("\\D", "");
        if (d.length() < 8) return 0;
        int y = Integer.parseInt(d.substring(0, 4));
        int md = Integer.parseInt(d.substring(4, 8));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - y;
        if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < md) age--;
        return Math.max(age, 0);
    }
}
