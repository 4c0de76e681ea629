/*
 * Maps each sort order to a raw string that toString returns, so LowerIsBetter prints
 * LOWER_IS_BETTER.
 */
package app.metrics

enum class SortOrder(val rawValue: String) {
    LowerIsBetter("LOWER_IS_BETTER"), HigherIsBetter("HIGHER_IS_BETTER");

    override fun toString(): String = rawValue
}
