/*
 * Pairs an order date with its list of time slots as a value type: equality, hashing and the text
 * form all come from both fields.
 */
package app.syritro;

import app.formatting.StringFormatter;

import java.util.ArrayList;

public final class FixOrderDateTimeModel {
    public final OrderDateModel date;
    public final ArrayList timeSlots;

    public FixOrderDateTimeModel(OrderDateModel orderDateModel, ArrayList arrayList) {
        this.date = orderDateModel;
        this.timeSlots = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixOrderDateTimeModel)) {
            return false;
        }
        FixOrderDateTimeModel fixOrderDateTimeModel = (FixOrderDateTimeModel) obj;
        // Both fields must be non-null. date is compared first, and ArrayList equality needs the
        // same slots in the same order.
        return this.date.equals(fixOrderDateTimeModel.date) && this.timeSlots.equals(fixOrderDateTimeModel.timeSlots);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as date * 31 + slots: a date hash of 2 and a slot hash of 5 give
        // 67, consistent with equals over the same fields.
        return this.timeSlots.hashCode() + (this.date.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The text label differs from the class name. Logs show
        // "SyriTroOrderDateTimeModel".
        return StringFormatter.concat(new StringBuilder("SyriTroOrderDateTimeModel(date=").append(this.date).append(", timeSlots="), this.timeSlots, ")");
    }
}
