/*
 * Abstract calendar contract: subclasses convert between UTC millis, CalendarDate and
 * CalendarMonth values, do month arithmetic, parse and format text per locale, and supply week
 * layout data such as the first weekday and weekday names.
 */
package app.lambda;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

public abstract class CalendarModel {
   /**
    * Raw map that starts empty; its keys and values are set by whoever fills it, and being public
    * it can be shared with helpers that take a cache.
    */
   public final LinkedHashMap cache = new LinkedHashMap();
   /**
    * Fixed at construction; several abstract methods still take their own locale argument.
    */
   public final Locale locale;

   public CalendarModel(Locale locale) {
      this.locale = locale;
   }

   public abstract String formatMonthName(long utcTimeMillis, String pattern, Locale locale);

   public abstract CalendarMonth addMonths(CalendarMonth month, int count);

   public abstract DateInputFormat getDateInputFormat(Locale locale);

   public abstract int getFirstDayOfWeek2();

   public abstract CalendarMonth getMonthOfYear(int year, int month);

   public abstract CalendarMonth monthForDate(CalendarDate date);

   public abstract CalendarMonth monthForMillis(long utcTimeMillis);

   public abstract CalendarDate parseMonth(String text, String pattern, Locale locale);

   public abstract CalendarDate dateForMillis(long utcTimeMillis);

   public abstract CalendarDate getToday();

   public abstract List<Pair<String, String>> getWeekdayNames();
}
