/*
 * Marker interface with no methods; implementing it requires nothing.
 */
package monthpicker;

public interface MonthSelectionCallback {}
