/*
 * Value pair of an OrderDate and its list of time slots, with equality, hash code and text form
 * all built from both fields.
 */
package app.syritro.order;

import app.formatting.StringFormatter;

import java.util.ArrayList;

public final class DateTimeSlots {
    public final OrderDate date;
    public final ArrayList timeSlots;

    public DateTimeSlots(OrderDate date, ArrayList timeSlots) {
        this.date = date;
        this.timeSlots = timeSlots;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            boolean sameType = obj instanceof DateTimeSlots;
            if (!sameType) {
                return false;
            }
            DateTimeSlots dateTimeSlots = (DateTimeSlots) obj;
            // Equal only when both date and timeSlots are equal; a null field on this side throws
            // NullPointerException.
            if (!sameType || !this.date.equals(dateTimeSlots.date) || !this.timeSlots.equals(dateTimeSlots.timeSlots)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 * date hash + timeSlots hash, e.g. hashes 2 and 5 give 67.
        return this.timeSlots.hashCode() + (this.date.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringFormatter.concat(
                new StringBuilder("SyriTroOrderDateTimeUISelectableModel(date=").append(this.date).append(", timeSlots="),
                this.timeSlots, ")");
    }
}
