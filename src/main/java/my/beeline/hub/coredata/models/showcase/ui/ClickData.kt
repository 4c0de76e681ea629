/*
 * Describes a click target: a required URL plus a source, an id, and optional campaign, flow and
 * activity identifiers.
 */
package my.beeline.hub.coredata.models.showcase.ui

import my.beeline.hub.data.NavigationSource

/**
 * Only url must be given; source defaults to NavigationSource.OTHER, id defaults to empty, and the
 * remaining identifiers default to null.
 */
data class ClickData (
        val url: String,
        val source: NavigationSource = NavigationSource.OTHER,
        val id: String = "",
        val activateUrl: String?=null,
        val campaignId:String?=null,
        val flowExecutionId:String?=null,
        val activityId:String?=null,
        val responseActivityId:String?=null
)
