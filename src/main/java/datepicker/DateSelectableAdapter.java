/*
 * Exposes the app's SelectableDates through the Material 3 SelectableDates interface by running
 * its predicate on each long date value. The stored object must be a PredicateSelectableDates.
 */
package datepicker;

public final class DateSelectableAdapter implements androidx.compose.material3.SelectableDates {
    public final SelectableDates dates;

    public DateSelectableAdapter(SelectableDates selectableDates) {
        this.dates = selectableDates;
    }

    @Override
    public final boolean isSelectableDate(long j) {
        return ((SelectableDates.PredicateSelectableDates) this.dates).isDateSelectable().invoke(j).booleanValue();
    }
}
