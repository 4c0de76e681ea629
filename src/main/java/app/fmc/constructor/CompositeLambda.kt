/*
 * Bundles several callbacks into one function object. The constructor fixes a branch number
 * together with a receiver and a captured value, and invoke casts those two and its argument to
 * the types that branch expects. One branch recomputes the TV item of a products state. Others
 * emit filter rows or usage rows into a lazy list, forward to error or selection handlers, or
 * assemble the parts of a document-photo upload. Any other number clears focus and hides the
 * keyboard. The branches share no state beyond the three constructor values.
 */
package app.fmc.constructor

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.lifecycle.P_2
import app.compose.CombinedSingle
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.FocusStateHolder
import app.fmc.constructor.ItemKeyLambda
import app.compose.KeyboardControllerHolder
import app.compose.OrderFilters
import app.databinding.ItemOrderInfoBinding
import app.dispatch.DispatchCallback
import app.mnp.UploadResultLambda
import app.priceplan.usages.UsageItemContent
import app.selfservice.flow.MnpDependencies
import app.selfservice.flow.PhotoPartFactory
import obbefen.ui.CategoryFilterItem
import obbefen.ui.DateRangeFilterItem
import obbefen.ui.StatusFilterItem
import obbefen.ui.TopicFilterItem
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.feature.elmetix.ObbeFenComponent
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.ui.registration.RegistrationFormFragment
import kotlinx.collections.immutable.ImmutableList

// Several unrelated callbacks share this class; [branch] selects which one runs.
class CompositeLambda(
    val receiver: Any?,
    val branch: Int,
    val captured: Any?,
) : (Any?) -> Any? {
    /**
     * A wrong type in receiver, captured or p1 for the chosen branch fails with ClassCastException
     * at the cast; nothing is checked up front.
     */
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            // Returns a new SuccessState in which only HomeTvItem entries are rebuilt around the
            // captured channel; every other item passes through unchanged.
            val d = p1 as ProductsState.SuccessState
            val items = d.items.map { item ->
                receiver as FmcConstructorViewModel
                when (item) {
                    is HomeTvItem -> {
                        val selected = captured as TvChannel
                        // Every channel is copied with selected set only where its channelId
                        // matches the captured channel's, so if that id is absent from the list,
                        // none ends up selected.
                        val updatedChannels = item.tvChannel.map {
                            with(it) {
                                TvChannel(
                                    channelId = channelId,
                                    value = value,
                                    unit = unit,
                                    selected = channelId == selected.channelId,
                                    soc = soc,
                                    socType = socType,
                                    channelCount = channelCount,
                                    priceValue = priceValue,
                                    priceText = priceText,
                                    isBrireTecPlus = isBrireTecPlus,
                                    isTrial = isTrial,
                                    url = url,
                                )
                            }
                        }
                        // The subscription title is the selected channel's priceText, or an empty
                        // string when its channelCount is 0.
                        val channelCount =
                            if (selected.channelCount != 0) selected.priceText else ""
                        val customChannel = selected.value == "0"
                        val rentTvBox = item.rentTvBox
                        val selectedChannelPrice = selected.priceValue
                        // Only enabled subscriptions are summed, and a subscription without a
                        // price adds 0.0.
                        val arranged = item.tvSubscription.filter { it.isEnabled }
                        val tvSumAll = arranged.sumOf { it.price?.value ?: 0.0 }
                        // Example: enabled prices 1000 and null, a box price of 500 and a channel
                        // price of 300 give 1000 + 0 + 500 + 300 = 1800; with no rentTvBox the
                        // fallback below gives 1300.
                        val totalTvPrice =
                            rentTvBox?.let { tvSumAll + (it.price.value ?: 0.0) + selectedChannelPrice }
                        item.copy(
                            tvChannel = updatedChannels,
                            tvSubscriptionTitle = channelCount,
                            isTvChannelOff = customChannel,
                            pricePlanCost = totalTvPrice ?: (tvSumAll + selectedChannelPrice),
                        )
                    }
                    else -> item
                }
            }
            d.copy(
                items = items,
            )
        }
        // Stores the new text in the captured state first, then passes that stored value to the
        // receiver callback; the branch returns Unit.
        1 -> {
            val s = p1 as String
            val c = captured as MutableState<String>
            c.value = s
            (receiver as (String) -> Any?).invoke(c.value)
            Unit
        }
        // Adds four single rows to the lazy list, all sharing the same component and the plain
        // Modifier.
        2 -> {
            val h = p1 as LazyListScope
            val c = captured as OrderFilters
            val b = receiver as ObbeFenComponent
            // The status row dismisses menus with false, while the date-range row below passes
            // true.
            val dismissMenus: () -> Unit = { c.dismissMenus(false) }
            val m = Modifier
            h.item {
                StatusFilterItem(
                    component = b,
                    dismissMenus = dismissMenus,
                    modifier = m,
                )
            }
            h.item {
                DateRangeFilterItem(
                    component = b,
                    dismissMenus = { c.dismissMenus(true) },
                    modifier = m,
                )
            }
            // The topic and category rows do not dismiss menus; they write the visibility flag
            // they receive into the captured filters.
            h.item {
                TopicFilterItem(
                    component = b,
                    showValue = { t -> c.showTopicList = t },
                    modifier = m,
                )
            }
            h.item {
                CategoryFilterItem(
                    component = b,
                    showValue = { t -> c.showCategoryList = t },
                    modifier = m,
                )
            }
            Unit
        }
        // Hands the throwable to the repository's static error handler together with the receiver
        // and the repository instance, and returns that handler's result.
        3 -> {
            val c = captured as DorteDorRepositoryImpl
            val e = p1 as Throwable
            DorteDorRepositoryImpl.transferToCardConfigsError(
                receiver as P_2,
                c,
                e,
            )
        }
        // Forwards the selected int to the fragment's static handler along with the binding, and
        // returns the handler's result.
        4 -> RegistrationFormFragment.onGenderSelected(
            receiver as ItemOrderInfoBinding,
            captured as RegistrationFormFragment,
            p1 as Int,
        )
        // p1 must be an array whose first slot holds the front photo bytes; the second slot is
        // read only when docType is 3, so for other types it may be absent.
        5 -> {
            val os = p1 as Array<*>
            val bs = os[0] as ByteArray
            val b = receiver as IdData
            val bs2 = if (b.docType == 3) os[1] as ByteArray else null
            val c = captured as MnpDependencies
            val a = c.mnpRepository
            // The iin part is built from null when docType is 4; every text value, null or not,
            // goes through createTextPart.
            val mapOfNullable = c.createTextPart(if (b.docType != 4) b.iin else null)
            val mapOfNullable2 = c.createTextPart(b.docNumber)
            val createPhotoPart = PhotoPartFactory.createPhotoPart("docPhoto", bs)
            val createPhotoPart2 =
                if (bs2 != null) PhotoPartFactory.createPhotoPart("docPhotoBack", bs2) else null
            // A missing country code falls back to "KAZ".
            val mapOfNullable3 = c.createTextPart(b.countryCode ?: "KAZ")
            val mapOfNullable4 = c.createTextPart(b.docTypeString)
            val mapOfNullable5 = c.createTextPart(b.gender)
            val mapOfNullable6 = c.createTextPart(b.formatDateTelco(b.issueDate))
            val mapOfNullable7 = c.createTextPart(b.formatExpirationDateTelco(b.expirationDate))
            val mapOfNullable8 = c.createTextPart(b.issuer)
            val mapOfNullable9 = c.createTextPart(b.birthdateFormattedTelco())
            val firstName = b.firstName
            val mapOfNullable10 = c.createTextPart(firstName)
            val lastName = b.lastName
            val mapOfNullable11 = c.createTextPart(lastName)
            val middleName = b.middleName
            val mapOfNullable12 = c.createTextPart(middleName)

            // Builds the request from all the parts above; the result is wrapped in CombinedSingle
            // with a callback chain built from the dependencies and the id data, and that is
            // returned.
            val map = a.sendDocumentPhotoMNP(
                r = mapOfNullable,
                r2 = mapOfNullable2,
                docPhoto = createPhotoPart,
                docPhotoBack = createPhotoPart2,
                res = mapOfNullable3,
                docType = mapOfNullable4,
                gender = mapOfNullable5,
                dateOfIssue = mapOfNullable6,
                dateOfExpire = mapOfNullable7,
                issuedBy = mapOfNullable8,
                birthday = mapOfNullable9,
                firstname = mapOfNullable10,
                lastName = mapOfNullable11,
                middleName = mapOfNullable12,
            )
            val c4 = UploadResultLambda(c, 3, b)
            val c5 = DispatchCallback(23, c4)
            CombinedSingle(map, c5)
        }
        // Emits one lazy-list row per entry counted by the receiver's size(). The key argument is
        // null, so rows are identified by position. The receiver serves as both b and event of the
        // row content.
        6 -> {
            val h = p1 as LazyListScope
            val b = receiver as Event
            val size = b.size()
            val b2 = ItemKeyLambda(2, b)
            val c = UsageItemContent(
                b = b,
                event = b,
                callback = captured as (Any?) -> Any?
            )
            h.items(size, null, b2, ComposableLambda(-1091073711, c, true))
        }
        else -> {
            // Any branch number outside 0 to 6 lands here. The cast only asserts the scope type,
            // focus is cleared, and the keyboard is hidden only if a controller holder was
            // captured.
            p1 as KeyboardActionScope
            (receiver as FocusStateHolder).setFocusedState(false)
            (captured as KeyboardControllerHolder?)?.hide()
            Unit
        }
    }
}
