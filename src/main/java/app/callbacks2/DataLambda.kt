/*
 * Runs one of several callbacks chosen by kind, casting owner and extra to what that branch needs
 * and value to the call-time argument. The branches move text between states, load FTTB details,
 * forward click data, open the dashboard on an unhandled event, route an annotated-text tap,
 * delete analytics rows, report a category error, insert an auth row, or fill a TextView from
 * HTML. Only kinds 1, 7 and 8 return a call's result; the rest return Unit.
 */
package app.callbacks2

import android.widget.TextView
import androidx.compose.runtime.MutableState
import app.accountchange.AccountChangeViewModel
import app.formatting.TextFormatter
import my.beeline.hub.utils.Event
import app.phone.replaceUrlSpans
import app.rewards.RewardsContent
import accountdialog.AccountsDialogBottomSheet
import db.DbConnection
import dbutil.ConnectionHelpers
import my.beeline.hub.analytics.beeline.models.EventEntity
import my.beeline.hub.coredata.models.Accordeon
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.account.AccountRepository
import my.beeline.hub.ui.main.DashboardScreen
import my.beeline.selfservice.data.AuthDao_Impl
import my.beeline.selfservice.data.AuthEntity
import androidx.compose.ui.text.AnnotatedString

class DataLambda(
    val owner: Any?,
    val kind: Int,
    val extra: Any?,
) : (Any?) -> Any? {

    /**
     * Builds a kind-4 callback, where state is set to true and lambda gets the clicked item's id.
     */
    constructor(
        state: MutableState<Boolean>,
        lambda: (Any?) -> Any?,
    ) : this(state, 4, lambda)

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> run {
            val text = value as String
            (owner as MutableState<Any?>).value = null
            (extra as MutableState<Any?>).value = text
            Unit
        }
        // The phone number and sub-account are read from preferences at each call, not at
        // construction.
        1 -> run {
            val preferences = extra as Preferences
            val phoneNumber = preferences.phoneNumber
            val subAccount = preferences.subAccount
            (owner as AccountRepository).getFttbDetails(phoneNumber, subAccount)
        }
        2 -> run {
            val data = ClickData((extra as RewardsContent).item.actionLink, NavigationSource.ACTION_BUTTON)
            (owner as (Any?) -> Any?)
                .invoke(data)
            Unit
        }
        3 -> run {
            // The dashboard preference is cleared and the dashboard opened only when the event
            // yields content.
            if ((value as Event<*>).getContentIfNotHandled() != null) {
                (owner as AccountChangeViewModel).preferences.dashboard = null
                (extra as AccountsDialogBottomSheet).hubSettings
                    .value
                    .openScreen(
                        DashboardScreen(),
                    )
            }
            Unit
        }
        4 -> run {
            val clickData = value as ClickData
            (owner as MutableState<Any?>).value = true
            (extra as (Any?) -> Any?)
                .invoke(clickData.id)
            Unit
        }
        5 -> run {
            val offset = value as Int
            val annotatedText = owner as AnnotatedString
            // Only an annotation tagged url that covers the tapped offset counts, such as offset
            // 12 against one spanning 10 to 20. The first match's item is forwarded, and with no
            // match the tap does nothing.
            val range = annotatedText.getStringAnnotations("url", offset, offset).firstOrNull()
            if (range != null) {
                (extra as (Any?) -> Any?)
                    .invoke(range.item)
            }
            Unit
        }
        6 -> run {
            val connection = value as DbConnection
            // A null list skips the statement entirely.
            val list = extra as List<EventEntity?>?
            if (list != null) {
                // Deletes every non-null entity by its id with one prepared statement.
                connection.prepare(
                    "DELETE FROM `event_analytic` WHERE `id` = ?",
                ).use { statement ->
                    for (item in list) {
                        if (item == null) continue
                        statement.bind(1, item.id)
                        statement.step()
                        // Resetting lets the same prepared statement be bound to the next id.
                        statement.reset()
                        ConnectionHelpers.changedRowCount(connection)
                    }
                }
            }
            Unit
        }
        7 -> run {
            DorteDorRepositoryImpl.getCategoriesError(
                owner as androidx.lifecycle.P_2,
                extra as DorteDorRepositoryImpl,
                value as Throwable,
            )
        }
        8 -> run {
            val connection = value as DbConnection
            AuthDao_Impl.insertAuthEntitySuspend(owner as AuthDao_Impl, extra as AuthEntity, connection)
        }
        else -> run {
            val textView = value as TextView
            val accordeon = owner as Accordeon
            val content = accordeon.content
            // Null content becomes an empty string, so the view always receives spanned text.
            val spanned = TextFormatter.fromHtml(63, content ?: "")
            // The URL spans are rewritten with a ForwardingLambda wrapping extra before the text
            // is set on the view.
            spanned.replaceUrlSpans(ForwardingLambda(19, extra as (Any?) -> Any?))
            textView.text = spanned
            Unit
        }
    }
}
