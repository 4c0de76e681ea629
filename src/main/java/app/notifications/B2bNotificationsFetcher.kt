/*
 * Fetches B2B notifications and usage sections for the given type string and maps the wire model
 * into DorleRen, wrapped in a two-case Result. fetchB2bNotifications reads the phone number and
 * sub-account from Preferences on every call and sends them with the type through
 * ItemSource.submitItem. On Success it copies the notifications and up to four sections (balance,
 * calls, SMS and internet) into their display types. Any nullable part of the response stays null
 * in the output instead of failing. No state is kept between calls.
 */
package app.notifications

import app.data.source.ItemSource
import app.money.Success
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
import app.usage.mapper.categoriesOf
import app.usage.mapper.convert

/**
 * Builds a DorleRen for the current phone number and sub-account in Preferences.
 */
class B2bNotificationsFetcher(private val api: ItemSource, private val preferences: Preferences) {

    /**
     * The period is passed through unchanged as the request's dateRequest. No failure detail reaches the
     * caller, because every non-success response becomes Error.
     */
    suspend fun fetchB2bNotifications(type: String): Result {
        // Preferences are read at call time, so a changed phone number or sub-account takes effect
        // on the next fetch. The arguments are positional and must keep the order of submitItem's
        // parameters.
        return when (val response = api.submitItem(
            preferences.phoneNumber,
            preferences.subAccount,
            type
        )) {
            is Success -> Result.Success(
                response.data.let {
                    // Notifications are mapped one by one with mapNotification into a new
                    // ArrayList, and a null list stays null rather than becoming empty. Each
                    // nested let below rebinds it, so inside a section block it means that
                    // section, not the response data.
                    DorleRen(
                        notifications = it.notifications?.mapTo(ArrayList()) { elem -> elem.mapNotification() },
                        sections = it.sections?.let {
                            // The sections are passed by position in the order balance, calls,
                            // SMS, internet, so reordering these blocks would put a section into
                            // the wrong constructor slot. A missing section becomes null while the
                            // others are still built.
                            DorleRenSection(
                                it.balanceSection?.let {
                                    // The balance section collects the paid and paid-roaming
                                    // categories of calls, SMS and internet. Entries such as
                                    // smsPaid and internetPaid also appear in their own service
                                    // sections below, so the same source entry can feed two
                                    // sections.
                                    B2BBalanceSection(
                                        section = it.section,
                                        title = it.title,
                                        total = it.total?.let {
                                            // Copies the five total fields one by one, and a null
                                            // total gives a null total. A field added to the
                                            // source type is not carried over unless it is also
                                            // added here.
                                            BalanceSectionTotalInfo(outcome = it.outcome, outcomeIconUrl = it.outcomeIconUrl, outcomeTitle = it.outcomeTitle, outcomeText = it.outcomeText, taxTitle = it.taxTitle)
                                        },
                                        // Only the categories present in the response get an entry
                                        categories = categoriesOf(
                                            it.categories?.callsPaidOut?.name to it.categories?.callsPaidOut?.toDescriptor(),
                                            it.categories?.callsRoamingPaidIn?.name to it.categories?.callsRoamingPaidIn?.toDescriptor(),
                                            it.categories?.callsRoamingPaidOut?.name to it.categories?.callsRoamingPaidOut?.toDescriptor(),
                                            it.categories?.smsPaid?.name to it.categories?.smsPaid?.toDescriptor(),
                                            it.categories?.smsRoamingPaid?.name to it.categories?.smsRoamingPaid?.toDescriptor(),
                                            it.categories?.internetPaid?.name to it.categories?.internetPaid?.toDescriptor(),
                                            it.categories?.internetRoamingPaid?.name to it.categories?.internetRoamingPaid?.toDescriptor(),
                                        )
                                    )
                                },
                                it.callsSection?.let {
                                    // The calls section takes seven categories covering traffic,
                                    // paid and roaming entries, both inbound and outbound.
                                    // totalSummary goes through convert only when it is present.
                                    B2BCallsSection(
                                        section = it.section,
                                        title = it.title,
                                        totalSummary = it.totalSummary?.convert(),
                                        categories = categoriesOf(
                                            it.categories?.callsTrafficOut?.name to it.categories?.callsTrafficOut?.toDescriptor(),
                                            it.categories?.callsPaidOut?.name to it.categories?.callsPaidOut?.toDescriptor(),
                                            it.categories?.callsRoamingIn?.name to it.categories?.callsRoamingIn?.toDescriptor(),
                                            it.categories?.callsRoamingPaidIn?.name to it.categories?.callsRoamingPaidIn?.toDescriptor(),
                                            it.categories?.callsTrafficIn?.name to it.categories?.callsTrafficIn?.toDescriptor(),
                                            it.categories?.callsRoamingOut?.name to it.categories?.callsRoamingOut?.toDescriptor(),
                                            it.categories?.callsRoamingPaidOut?.name to it.categories?.callsRoamingPaidOut?.toDescriptor(),
                                        )
                                    )
                                },
                                it.smsSection?.let {
                                    // Same shape as the calls section, with four SMS categories:
                                    // traffic, paid, roaming and paid roaming.
                                    B2BSmsSection(
                                        section = it.section,
                                        title = it.title,
                                        totalSummary = it.totalSummary?.convert(),
                                        categories = categoriesOf(
                                            it.categories?.smsTraffic?.name to it.categories?.smsTraffic?.toDescriptor(),
                                            it.categories?.smsPaid?.name to it.categories?.smsPaid?.toDescriptor(),
                                            it.categories?.smsRoaming?.name to it.categories?.smsRoaming?.toDescriptor(),
                                            it.categories?.smsRoamingPaid?.name to it.categories?.smsRoamingPaid?.toDescriptor(),
                                        )
                                    )
                                },
                                it.internetSection?.let {
                                    // Same shape again for internet, with the four matching
                                    // internet categories.
                                    B2BInternetSection(
                                        section = it.section,
                                        title = it.title,
                                        totalSummary = it.totalSummary?.convert(),
                                        categories = categoriesOf(
                                            it.categories?.internetTraffic?.name to it.categories?.internetTraffic?.toDescriptor(),
                                            it.categories?.internetPaid?.name to it.categories?.internetPaid?.toDescriptor(),
                                            it.categories?.internetRoaming?.name to it.categories?.internetRoaming?.toDescriptor(),
                                            it.categories?.internetRoamingPaid?.name to it.categories?.internetRoamingPaid?.toDescriptor(),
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
     * The interface is sealed, so a when over Result that covers both cases needs no else branch.
     */
    sealed interface Result {
        /**
         * Wraps the mapped DorleRen, and as a data class its equality compares that content.
         */
        data class Success(val data: DorleRen): Result
        /**
         * A single shared instance with no fields, so callers match it with is or ==.
         */
        data object Error: Result
    }
}
