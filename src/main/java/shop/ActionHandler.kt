/*
 * Routes one callback object to one of four handlers picked by variant: a shop action-button
 * click, two repository error paths and a save in a picker dialog. The invoke argument carries the
 * event value, such as the thrown error or the chosen code. Each branch casts target and argument
 * to the types it needs and returns Unit. A value of the wrong type for the variant ends in a
 * ClassCastException.
 */
package shop

import app.screens3.SuperPowerAnalytics
import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleEmitter
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepositoryImpl
import my.beeline.selfservice.data.repository.parseErrorToMessageScreen
import my.beeline.hub.ui.showcase.feature.shop.domain.model.ShopData
import app.superpower.picker.SuperPowerPickerDialog

/** One-argument callback; [variant] selects which handler runs with [target] and [argument]. */
class ActionHandler(
    val target: Any?,
    val variant: Int,
    val argument: Any?,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val second = argument
        val first = target
        // Any variant other than 0, 1 or 2 runs the picker branch, so variant 3 and variant -1
        // both reach it.
        when (variant) {
            0 -> {
                // Variant 0 expects target to be the click callback and argument the ShopData
                // whose action link is sent.
                val onActionClick = first as ((ClickData) -> Unit)?
                if (onActionClick != null) {
                    // A null callback skips the click, and the ShopData cast is then never
                    // reached.
                    onActionClick.invoke(
                        ClickData((second as ShopData).header.actionLink, NavigationSource.ACTION_BUTTON)
                    )
                }
                return Unit
            }
            1 -> {
                val impl = second as ChangeSimRepositoryImpl
                val error = arg as Throwable
                (first as SingleEmitter<MessageScreen>).onSuccess(parseErrorToMessageScreen(impl.getError<Nothing>(error).exception))
                return Unit
            }
            2 -> {
                val impl = second as DorteDorRepositoryImpl
                val error = arg as Throwable
                impl.handleError(error, first as MutableLiveData<Resource<Any?>>)
                return Unit
            }
            else -> {
                val soc = arg as String
                val dialog = first as SuperPowerPickerDialog
                val analytics: SuperPowerAnalytics = dialog.analytics
                val phoneNumber = analytics.preferences.phoneNumber
                // Tracking happens before the state write and the dialog calls. It sends the
                // stored phone number as account and the chosen code as soc.
                analytics.track(
                    "superpowers_choice_save",
                    mapOf("account" to phoneNumber, "soc" to soc)
                )
                (second as MutableState<String>).value = soc
                // The state is already updated when onContinue runs, and dismiss comes last.
                dialog.onContinue.invoke(soc)
                dialog.dismiss()
                return Unit
            }
        }
    }
}
