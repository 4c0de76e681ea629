/*
 * Value holder pairing a notification with two packed offset values for its top-left and
 * bottom-end positions. Equality, hashing and text are built from all three fields, with the
 * offsets compared, hashed and printed through Offsets helpers rather than as raw longs.
 */
package chat.notifications.ui;

import app.formatting.StringFormatter;
import app.dashboard.Notification2;
import geometry.Offsets;

public final class NotificationSelectionInfo {
   public final Notification2 notification;
   public final long leftTopCoordinate;
   public final long bottomEndCoordinate;

   public NotificationSelectionInfo(Notification2 notification, long leftTopCoordinate, long bottomEndCoordinate) {
      this.notification = notification;
      this.leftTopCoordinate = leftTopCoordinate;
      this.bottomEndCoordinate = bottomEndCoordinate;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NotificationSelectionInfo)) {
         return false;
      } else {
         Notification2 notification = this.notification;
         NotificationSelectionInfo that = (NotificationSelectionInfo)other;
         // A null notification throws NullPointerException here, and again in hashCode.
         if (!notification.equals(that.notification)) {
            return false;
         } else if (!Offsets.equalsImpl(this.leftTopCoordinate, that.leftTopCoordinate)) {
            return false;
         } else {
            return Offsets.equalsImpl(this.bottomEndCoordinate, that.bottomEndCoordinate);
         }
      }
   }

   @Override
   public final int hashCode() {
      int notificationHash = this.notification.hashCode();
      // Example: a notification hash of 5 and offset hashes of 2 and 3 give (5 * 31 + 2) * 31 + 3
      // = 4870.
      int result = notificationHash * 31 + Offsets.hashCodeImpl(this.leftTopCoordinate);
      result = result * 31 + Offsets.hashCodeImpl(this.bottomEndCoordinate);
      return result;
   }

   @Override
   public final String toString() {
      long leftTop = this.leftTopCoordinate;
      String leftTopText = Offsets.toStringImpl(leftTop);
      long bottomEnd = this.bottomEndCoordinate;
      String bottomEndText = Offsets.toStringImpl(bottomEnd);
      StringBuilder builder = new StringBuilder();
      builder.append("NotificationSelectionInfo(notification=" + this.notification);
      builder.append(", leftTopCoordinate=" + leftTopText);
      // The finishing helper appends the last field and the closing parenthesis to the builder and
      // yields the final string.
      return StringFormatter.finish(builder, ", bottomEndCoordinate=" + bottomEndText, ")");
   }
}
