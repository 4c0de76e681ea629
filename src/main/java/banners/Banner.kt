package banners

/**
 * One pay-tab banner as the velviVia DorteDorRepositoryImpl maps it from the Telco banner
 * response: missing texts, event and id are empty strings, links and campaign ids stay null.
 */
data class Banner(
    val title: String,
    val description: String,
    val imageUrl: String?,
    val buttonText: String?,
    val url: String?,
    val event: String,
    val bannerId: String,
    val campaignId: String?,
    val flowExecutionId: String?,
    val activityId: String?,
    val responseActivityId: String?
)
