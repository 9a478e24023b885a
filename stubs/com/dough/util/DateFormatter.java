// Stand-in for the maker's com.dough.util.DateFormatter: ISO_DATETIME writes a date as ISO-8601
// date-time text in UTC.
package com.dough.util;

import java.time.format.DateTimeFormatter;
import java.util.Date;

public class DateFormatter {

    public static final DateFormatter ISO_DATETIME = new DateFormatter();

    public String format(Date date) {
        return DateTimeFormatter.ISO_INSTANT.format(date.toInstant());
    }
}
