/*
 * Reports a full-screen banner action to the report sink with the banner's campaign, flow
 * execution, activity and response activity ids. ACCEPT is reported as finish, REJECT as progress
 * and DELIVERY as start, each tagged "FULL_SCREEN_BANNER".
 */
package app.banner

import bellefen.ReportSink
import my.beeline.hub.data.models.BannerResponse

class BannerActionHandler(
    private val responder: ReportSink
) {
    enum class BannerAction {
        ACCEPT, REJECT, DELIVERY
    }

    fun handle(action: BannerAction, banner: BannerResponse) {
        when (action) {
            BannerAction.ACCEPT -> responder.reportFinish(banner.campaignId, banner.flowExecutionId, banner.activityId, banner.responseActivityId, "FULL_SCREEN_BANNER")
            BannerAction.REJECT -> responder.reportProgress(banner.campaignId, banner.flowExecutionId, banner.activityId, banner.responseActivityId, "FULL_SCREEN_BANNER")
            BannerAction.DELIVERY -> responder.reportStart(banner.campaignId, banner.flowExecutionId, banner.activityId, banner.responseActivityId, "FULL_SCREEN_BANNER")
        }
    }

}
