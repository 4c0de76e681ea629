/*
 * Either every date is selectable, or a predicate decides per nullable millis value.
 */
package datepicker

sealed class SelectableDates {
    data object AllDates : SelectableDates()
    class PredicateSelectableDates(val isDateSelectable: (Long?) -> Boolean) : SelectableDates()
}
