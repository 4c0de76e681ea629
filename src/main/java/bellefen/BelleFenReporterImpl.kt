/*
 * Sends campaign interaction events to a remote API in the background, one request per call. Each
 * of the three report methods returns at once when the user isn't authenticated. Otherwise it
 * launches a coroutine on a shared IO scope. That coroutine builds one request DTO from the
 * arguments plus the stored sub-account, logs it and calls one API method: delivery, reject or
 * accept respectively. Nothing is returned to the caller and calls can overlap, so requests may
 * reach the API in any order.
 */
package bellefen

import my.beeline.hub.bellefen.data.dto.BelleFenRequestDto
import my.beeline.hub.data.preferences.Preferences
import app.analytics9.BelleFenApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.AppLogger

internal class BelleFenReporterImpl(
    private val repository: BelleFenApi,
    private val preferences: Preferences
) : ReportSink {
    /**
     * SupervisorJob keeps one failed report from cancelling the scope, so later launches still
     * run; nothing here cancels the scope, so it lives as long as this object.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    override fun reportStart(
        flowId: String?,
        executionId: String?,
        targetId: String?,
        responseActivityId: String?,
        channel: String
    ) {
        // The auth check runs on the caller's thread before launch, while the sub-account is read
        // later inside the coroutine.
        if (!preferences.isAuth) return
        scope.launch {
            // Argument names map onto DTO fields: flowId becomes campaignId, executionId becomes
            // flowExecutionId and targetId becomes activityId.
            val request = BelleFenRequestDto(
                account = preferences.subAccount,
                campaignId = flowId,
                flowExecutionId = executionId,
                activityId = targetId,
                responseActivityId = responseActivityId,
                channel = channel
            )
            AppLogger.debug("BelleFenReporter:sendDelivery: request = $request")
            repository.reportDelivery(request)
        }
    }

    /**
     * Same flow as reportStart: auth gate, background build, log, then rejectCampaign on the API.
     */
    override fun reportProgress(
        flowId: String?,
        executionId: String?,
        targetId: String?,
        responseActivityId: String?,
        channel: String
    ) {
        if (!preferences.isAuth) return
        scope.launch {
            val request = BelleFenRequestDto(
                account = preferences.subAccount,
                campaignId = flowId,
                flowExecutionId = executionId,
                activityId = targetId,
                responseActivityId = responseActivityId,
                channel = channel
            )
            AppLogger.debug("BelleFenReporter:sendReject: request = $request")
            repository.rejectCampaign(request)
        }
    }

    /**
     * Same flow as reportStart, ending in acceptCampaign on the API.
     */
    override fun reportFinish(
        flowId: String?,
        executionId: String?,
        targetId: String?,
        responseActivityId: String?,
        channel: String
    ) {
        if (!preferences.isAuth) return
        scope.launch {
            val request = BelleFenRequestDto(
                account = preferences.subAccount,
                campaignId = flowId,
                flowExecutionId = executionId,
                activityId = targetId,
                responseActivityId = responseActivityId,
                channel = channel
            )
            AppLogger.debug("BelleFenReporter:sendAccept: request = $request")
            repository.acceptCampaign(request)
        }
    }
}
