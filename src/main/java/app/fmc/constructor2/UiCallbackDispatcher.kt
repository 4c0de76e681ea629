/*
 * Bundles several one-argument UI callbacks into one function object, chosen by an integer kind.
 * Each kind casts the untyped target, argument and call value to what it needs. Kinds 0, 2 and 3
 * fill a LazyListScope with one composable row per list element. Kind 1 filters typed text, kind 4
 * forwards to a view model, and kind 5 builds identity form fields and uploads a photo. Any other
 * kind reacts to a one-shot event. The list kinds and the text and event kinds return Unit, while
 * kinds 4 and 5 return whatever their last call returns.
 */
package app.fmc.constructor2

import android.text.TextUtils
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.accountchange.AccountChangeViewModel
import app.accountchange.ChangeAccountFragment
import app.analytics3.AnalyticsTracker
import my.beeline.hub.utils.Event
import app.selfservice.flow.NumberPurchaseUseCase
import app.selfservice.flow.PhotoPartFactory
import app.showcase.talrovo.TalroVoItem
import app.showcase.talrovo.TalroVoItemModel
import app.showcase.stories2.StoriesState
import app.showcase.stories2.StoryItem
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.hub.ui.main.DashboardScreen
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import okhttp3.RequestBody

class UiCallbackDispatcher(
    private val target: Any?,
    private val kind: Int,
    private val argument: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = value as LazyListScope
                val items = target as List<BottomSheetItemModel>
                val onItemClick = argument as (Any?) -> Unit
                // Each element becomes one BottomSheetItem sharing the same click handler, and an
                // empty list adds no rows.
                scope.items(items) { item -> BottomSheetItem(item, onItemClick) }
                Unit
            }

            1 -> {
                val newMsisdnValue = value as String
                // Input is accepted only when it has at most 10 characters, all digits. For
                // example, "123" is stored and reported with true, while "12a" or an 11-digit
                // string is dropped and the state keeps its old value. An empty string passes both
                // checks and clears the field.
                if (newMsisdnValue.length <= 10 && TextUtils.isDigitsOnly(newMsisdnValue)) {
                    val msisdn = argument as MutableState<String>
                    msisdn.value = newMsisdnValue
                    (target as (String, Boolean) -> Unit).invoke(msisdn.value, true)
                }
                Unit
            }

            2 -> {
                val scope = value as LazyListScope
                val items = target as List<TalroVoItemModel>
                val onItemClick = argument as (Any?) -> Unit
                scope.items(items) { item -> TalroVoItem(item, onItemClick) }
                Unit
            }

            3 -> {
                val scope = value as LazyListScope
                val stories = (target as StoriesState).items
                val onStoryClick = argument as (Any?) -> Unit
                scope.items(stories) { story -> StoryItem(story, onStoryClick) }
                Unit
            }

            4 -> {
                (target as NumberPurchaseOrderInfoViewModel).mapAlternativeQrSuccess(
                    argument as AnalyticsTracker.AnalyticsEvent,
                    value as ServerDrivenDesignDto
                )
            }

            5 -> {
                val idData = value as IdData
                // LinkedHashMap keeps insertion order, so the fields stay in the order they are
                // added below.
                val fields = LinkedHashMap<String, RequestBody>()
                val useCase = target as NumberPurchaseUseCase
                val iin = useCase.toIdentificationField(idData.iin)
                // The iin field is added only when its conversion gives a part and docType is not
                // 4. Each other field is added whenever its own conversion is non-null.
                if (iin != null && idData.docType != 4) {
                    fields["iin"] = iin
                }
                useCase.toIdentificationField(idData.countryCode)?.let { fields["country"] = it }
                useCase.toIdentificationField(idData.docNumber)?.let { fields["docNumber"] = it }
                useCase.toIdentificationField(idData.docTypeString)?.let { fields["docType"] = it }
                useCase.toIdentificationField(idData.gender)?.let { fields["gender"] = it }
                useCase.toIdentificationField(idData.formatDateTelco(idData.issueDate))
                    ?.let { fields["issueDate"] = it }
                useCase.toIdentificationField(idData.formatExpirationDateTelco(idData.expirationDate))
                    ?.let { fields["expirationDate"] = it }
                useCase.toIdentificationField(idData.issuer)?.let { fields["issuer"] = it }
                useCase.toIdentificationField(idData.birthdateFormattedTelco())?.let { fields["birthDate"] = it }
                useCase.toIdentificationField(idData.firstName)?.let { fields["firstName"] = it }
                useCase.toIdentificationField(idData.lastName)?.let { fields["lastName"] = it }
                useCase.toIdentificationField(idData.middleName)?.let { fields["middleName"] = it }
                useCase.toIdentificationField("NUMBER_PURCHASE")?.let { fields["action"] = it }

                // A null photo argument throws NullPointerException here, after the fields are
                // built but before any repository call.
                val photo = PhotoPartFactory.createPhotoPart("personPhoto", (argument as ByteArray?)!!)
                val smartSim = useCase.selfServicePreferences.isSmartSim()
                val repository = useCase.numbersRepository
                // The smart SIM preference picks which repository method receives the same fields
                // and photo.
                if (smartSim) {
                    repository.sendSmartSimPersonPhotoBuyNumber(fields, photo)
                } else {
                    repository.sendPersonPhotoBuyNumber(fields, photo)
                }
            }

            else -> {
                val event = value as Event<Unit>
                // Only when the event yields non-null content does it reset the dashboard
                // preference to null and navigate to DashboardScreen. A null result does nothing.
                if (event.getContentIfNotHandled() != null) {
                    (target as AccountChangeViewModel).preferences.setDashboard(null)
                    (argument as ChangeAccountFragment).navigator.navigate(DashboardScreen())
                }
                Unit
            }
        }
    }
}
