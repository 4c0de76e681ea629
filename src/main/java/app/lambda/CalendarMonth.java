/*
 * Immutable month value: year, month, day count, leading offset from the week start and the UTC
 * start instant, with the end instant derived once in the constructor.
 */
package app.lambda;

import sharedpreferences.codec.BuilderFinisher;

public final class CalendarMonth {
   /**
    * Number of cells between the first weekday and day 1 of the month.
    */
   public final int daysFromStartOfWeekToFirstOfMonth;
   public final long endUtcTimeMillis;
   public final int month;
   public final int numberOfDays;
   public final long startUtcTimeMillis;
   public final int year;

   public CalendarMonth(int year, int month, int numberOfDays, int daysFromStartOfWeekToFirstOfMonth, long startUtcTimeMillis) {
      this.year = year;
      this.month = month;
      this.numberOfDays = numberOfDays;
      this.daysFromStartOfWeekToFirstOfMonth = daysFromStartOfWeekToFirstOfMonth;
      this.startUtcTimeMillis = startUtcTimeMillis;
      // End is the last millisecond of the month; with start 0 and 31 days it is 31 * 86400000 - 1
      // = 2678399999. The long cast keeps the product from overflowing int.
      this.endUtcTimeMillis = this.startUtcTimeMillis + (long)this.numberOfDays * 86400000L - 1L;
   }

   /**
    * Compares the five constructor values; endUtcTimeMillis is left out because it follows from
    * start and day count.
    */
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CalendarMonth)) {
         return false;
      } else {
         var that = (CalendarMonth)other;
         if(this.year != that.year) {
            return false;
         } else if(this.month != that.month) {
            return false;
         } else if(this.numberOfDays != that.numberOfDays) {
            return false;
         } else if(this.daysFromStartOfWeekToFirstOfMonth != that.daysFromStartOfWeekToFirstOfMonth) {
            return false;
         } else {
            return this.startUtcTimeMillis == that.startUtcTimeMillis;
         }
      }
   }

   /**
    * Folds the same five values with factor 31; the start millis are folded as Long.hashCode does,
    * high half XOR low half.
    */
   public final int hashCode() {
      return (((this.year * 31 + this.month) * 31 + this.numberOfDays) * 31 + this.daysFromStartOfWeekToFirstOfMonth) * 31 + (int)(this.startUtcTimeMillis ^ this.startUtcTimeMillis >>> 32);
   }

   /**
    * Prints the five constructor values, closing with the start millis and ')'.
    */
   public final String toString() {
      StringBuilder builder = new StringBuilder("CalendarMonth(year=");
      builder.append(this.year);
      builder.append(", month=");
      builder.append(this.month);
      builder.append(", numberOfDays=");
      builder.append(this.numberOfDays);
      builder.append(", daysFromStartOfWeekToFirstOfMonth=");
      builder.append(this.daysFromStartOfWeekToFirstOfMonth);
      builder.append(", startUtcTimeMillis=");
      return BuilderFinisher.appendAndClose(builder, this.startUtcTimeMillis, ')');
   }
}
