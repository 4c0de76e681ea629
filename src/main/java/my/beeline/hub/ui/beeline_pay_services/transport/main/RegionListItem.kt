package my.beeline.hub.ui.beeline_pay_services.transport.main

/** The user's region as the container's region dialog shows it: its geo tag, the number and the localisation keys of the texts. */
data class RegionListItem(
    val id: String?,
    val phone: String?,
    val messageTitleId: String,
    val messageTextId: String,
    val additionalMessageTextId: String
)

// Localisation keys of the region dialog's buttons.
internal const val OK_V_2 = "ok_v_2"
internal const val DISMISS = "dismiss"
internal const val ALL_REGION_LIST = "all_region_list"
