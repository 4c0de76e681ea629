/*
 * Declares an empty interface with no methods or constants.
 */
package app.chart.gesture;

public interface ChartGestureMarker {

}
