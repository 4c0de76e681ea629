package my.beeline.hub.data.models.details

/**
 * @name ChartType
 * @description Enum to represent chart types
 */
enum class ChartType {
    /**
     * Each constant names one chart granularity.
     */
    DAILY, WEEKLY, MONTHLY
}
