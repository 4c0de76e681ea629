package datepicker;

import dates.DateSelectability;

/**
 * Assumes the wrapped SelectableDates is a PredicateSelectableDates; other implementations fail
 * the cast.
 */
public final class DateSelectableAdapter implements DateSelectability {
    public final SelectableDates dates;

    public DateSelectableAdapter(SelectableDates selectableDates) {
        this.dates = selectableDates;
    }

    @Override
    public final boolean isSelectableDate(long j) {
        return ((SelectableDates.PredicateSelectableDates) this.dates).isDateSelectable().invoke(j).booleanValue();
    }
}
