/*
 * Marks whether a metric is a plain number or a time value.
 */
package app.metrics

enum class MetricType {
    NUMERIC, TIME
}
