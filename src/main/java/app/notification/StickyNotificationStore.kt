/*
 * Turns a list of app notifications into sticky banner models and publishes them through a state
 * flow. subscribe filters the entries by id against five key sets, then maps each kept entry to an
 * icon level, a gradient and an optional button whose label is translated through the source's
 * repository. notifications hands out a read-only view of the same flow, so collectors receive
 * each new list that subscribe writes.
 */
package app.notification

import app.colors.ColorScheme
import app.colors.NoticeLevel
import app.colors.StickyNotification.StickyNotificationModel
import app.colors.StickyNotification.StickyNotificationModel.Button
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import my.beeline.hub.data.models.dashboard.AppNotification

internal class StickyNotificationStore(
    val source: NotificationKeys,
) : NotificationSource {
    /**
     * Starts as an empty persistent list, so collectors see an empty list before the first
     * subscribe.
     */
    private val state = MutableStateFlow<ImmutableList<StickyNotificationModel>>(
        ArrayList<StickyNotificationModel>().toPersistentList()
    )
    /**
     * Created once; every notifications call returns this same wrapper.
     */
    private val stateFlow = state.asStateFlow()

    /**
     * Replaces the whole state each call; entries whose id is in no key set are dropped, so
     * ordering follows the input list.
     */
    override fun subscribe(list: ImmutableList<AppNotification>) {
        // The key sets are read from NotificationKeys directly rather than from the source
        // instance, which is used only for button labels.
        val payKeys = NotificationKeys.prepaidKeys
        val postpaidFirstDayKeys = NotificationKeys.postpaidFirstDayKeys
        val postpaidBlockKeys = NotificationKeys.postpaidBlockKeys
        val postpaidImeiKeys = NotificationKeys.postpaidImeiKeys
        val validityKeys = NotificationKeys.validityKeys
        // An id that sits in several sets takes the first matching branch, so pay, block and IMEI
        // keys win over validity and first-day keys. For example, a validity id with a null url
        // gets Info, blue and a button with the fallback deeplink, while a block id gets Warning,
        // red and no button.
        state.value = list.filter {
            it.id in payKeys ||
                    it.id in validityKeys ||
                    it.id in postpaidBlockKeys ||
                    it.id in postpaidFirstDayKeys ||
                    it.id in postpaidImeiKeys
        }.map {
            // A null id becomes an empty string, though the filter above only keeps ids found in a
            // key set.
            StickyNotificationModel(
                id = it.id ?: "",
                icon = when (it.id) {
                    in payKeys, in postpaidBlockKeys, in postpaidImeiKeys -> NoticeLevel.Warning
                    in validityKeys, in postpaidFirstDayKeys -> NoticeLevel.Info
                    else -> NoticeLevel.Warning
                },
                text = it.text ?: "",
                gradient = when (it.id) {
                    in payKeys, in postpaidBlockKeys, in postpaidImeiKeys -> ColorScheme.Red.RED.colors
                    in validityKeys, in postpaidFirstDayKeys -> ColorScheme.Blue.BLUE.colors
                    else -> ColorScheme.Red.RED.colors
                },
                button = when (it.id) {
                    in payKeys -> Button(
                        text = source.repository.translate("pay_by_balance"),
                        deeplink = it.url ?: ""
                    )
                    in validityKeys -> Button(
                        text = source.repository.translate("dashboard_operation_tarif"),
                        deeplink = it.url ?: "https://promo.example/offers"
                    )
                    in postpaidImeiKeys -> Button(
                        text = source.repository.translate("legalization.notif.button"),
                        deeplink = it.url ?: ""
                    )
                    else -> null
                }
            )
        }.toPersistentList()
    }

    /**
     * Returns the read-only view, so callers cannot replace the list.
     */
    override fun notifications(): StateFlow<ImmutableList<StickyNotificationModel>> {
        return stateFlow
    }
}
