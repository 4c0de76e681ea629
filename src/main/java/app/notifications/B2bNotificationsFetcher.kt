package app.notifications

import app.data.source.ItemSource
import app.network.SuccessResponse
import app.usage.dto.B2BBalanceSection
import app.usage.dto.B2BCallsSection
import app.usage.dto.B2BInternetSection
import app.usage.dto.B2BSmsSection
import app.usage.dto.BalanceSectionTotalInfo
import app.usage.mapper.toDescriptor
import dto.transaction.DorleRen
import dto.transaction.DorleRenSection
import my.beeline.hub.data.models.b2b.notification.mapNotification
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.partners.impl.webview.convert

/**
 * Builds a DorleRen for the current phone number and sub-account in Preferences, keeping
 * the raw response's nullability at every level.
 */
class B2bNotificationsFetcher(private val api: ItemSource, private val preferences: Preferences) {

    /**
     * The type is passed through unchanged as addServicesType. No failure detail reaches the
     * caller, because every non-success response becomes Error.
     */
    suspend fun fetchB2bNotifications(type: String): Result {
        // Preferences are read at call time, so a change of phone number or sub-account shows up
        // on the next fetch.
        return when (val response = api.submitItem(
            phoneNumber = preferences.phoneNumber,
            accountNumber = preferences.subAccount,
            addServicesType = type
        )) {
            is SuccessResponse -> Result.Success(
                response.data.let {
                    // Absent notifications or sections stay null rather than becoming empty, so a
                    // partial response still yields Success.
                    DorleRen(
                        notifications = it.notifications?.map { elem -> elem.mapNotification() },
                        sections = it.sections?.let {
                            // The arguments are positional, in the order balance, calls, SMS,
                            // internet. Each one is null when that section is missing from the
                            // response.
                            DorleRenSection(
                                it.balanceSection?.let {
                                    // In each `let` below, `it` is the nearest section, so the
                                    // outer response is not reachable by that name here.
                                    B2BBalanceSection(
                                        section = it.section,
                                        title = it.title,
                                        total = it.total?.let {
                                            // A missing total gives a null total, not an empty
                                            // BalanceSectionTotalInfo.
                                            BalanceSectionTotalInfo(it.outcome, it.outcomeIconUrl, it.outcomeTitle, it.outcomeText, it.taxTitle)
                                        },
                                        // Every category gets an entry, with null key and value when it is missing
                                        categoryMap = mapOf(
                                            it.categoryMap?.callsPaidOut?.name to it.categoryMap?.callsPaidOut?.toDescriptor(),
                                            it.categoryMap?.callsRoamingPaidIn?.name to it.categoryMap?.callsRoamingPaidIn?.toDescriptor(),
                                            it.categoryMap?.callsRoamingPaidOut?.name to it.categoryMap?.callsRoamingPaidOut?.toDescriptor(),
                                            it.categoryMap?.smsPaid?.name to it.categoryMap?.smsPaid?.toDescriptor(),
                                            it.categoryMap?.smsRoamingPaid?.name to it.categoryMap?.smsRoamingPaid?.toDescriptor(),
                                            it.categoryMap?.internetPaid?.name to it.categoryMap?.internetPaid?.toDescriptor(),
                                            it.categoryMap?.internetRoamingPaid?.name to it.categoryMap?.internetRoamingPaid?.toDescriptor(),
                                        )
                                    )
                                },
                                it.callsSection?.let {
                                    // With mapOf, a repeated key keeps the value of its last pair,
                                    // in the first pair's position. So all missing categories
                                    // collapse into one null-keyed entry holding the last missing
                                    // value, and two categories with the same name keep only the
                                    // later one.
                                    B2BCallsSection(
                                        section = it.section,
                                        title = it.title,
                                        totalSummary = it.totalSummary?.convert(),
                                        categoryMap = mapOf(
                                            it.categoryMap?.callsTrafficOut?.name to it.categoryMap?.callsTrafficOut?.toDescriptor(),
                                            it.categoryMap?.callsPaidOut?.name to it.categoryMap?.callsPaidOut?.toDescriptor(),
                                            it.categoryMap?.callsRoamingIn?.name to it.categoryMap?.callsRoamingIn?.toDescriptor(),
                                            it.categoryMap?.callsRoamingPaidIn?.name to it.categoryMap?.callsRoamingPaidIn?.toDescriptor(),
                                            it.categoryMap?.callsTrafficIn?.name to it.categoryMap?.callsTrafficIn?.toDescriptor(),
                                            it.categoryMap?.callsRoamingOut?.name to it.categoryMap?.callsRoamingOut?.toDescriptor(),
                                            it.categoryMap?.callsRoamingPaidOut?.name to it.categoryMap?.callsRoamingPaidOut?.toDescriptor(),
                                        )
                                    )
                                },
                                it.smsSection?.let {
                                    // Iteration follows the listed order, so reordering these
                                    // pairs changes display order and which duplicate survives.
                                    B2BSmsSection(
                                        section = it.section,
                                        title = it.title,
                                        totalSummary = it.totalSummary?.convert(),
                                        categoryMap = mapOf(
                                            it.categoryMap?.smsTraffic?.name to it.categoryMap?.smsTraffic?.toDescriptor(),
                                            it.categoryMap?.smsPaid?.name to it.categoryMap?.smsPaid?.toDescriptor(),
                                            it.categoryMap?.smsRoaming?.name to it.categoryMap?.smsRoaming?.toDescriptor(),
                                            it.categoryMap?.smsRoamingPaid?.name to it.categoryMap?.smsRoamingPaid?.toDescriptor(),
                                        )
                                    )
                                },
                                it.internetSection?.let {
                                    // A null categoryMap makes every pair null to null, so the map
                                    // holds a single null-keyed entry, not an empty map.
                                    B2BInternetSection(
                                        section = it.section,
                                        title = it.title,
                                        totalSummary = it.totalSummary?.convert(),
                                        categoryMap = mapOf(
                                            it.categoryMap?.internetTraffic?.name to it.categoryMap?.internetTraffic?.toDescriptor(),
                                            it.categoryMap?.internetPaid?.name to it.categoryMap?.internetPaid?.toDescriptor(),
                                            it.categoryMap?.internetRoaming?.name to it.categoryMap?.internetRoaming?.toDescriptor(),
                                            it.categoryMap?.internetRoamingPaid?.name to it.categoryMap?.internetRoamingPaid?.toDescriptor(),
                                        )
                                    )
                                },
                            )
                        }
                    )
                }
            )
            else -> Result.Error
        }
    }

    /**
     * Kept separate from NotificationsFetcher.Result because the payload type differs. Only
     * Success and Error exist.
     */
    sealed interface Result {
        data class Success(val data: DorleRen): Result
        data object Error: Result
    }
}
