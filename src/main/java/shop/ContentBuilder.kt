/*
 * Routes one callback to nine branches picked by variant. Two branches fill a LazyListScope, one
 * with shop items and one with messenger contacts. One formats text input into a state. Four send
 * repository results or errors into LiveData or a Single, and one posts a tariff update error. The
 * last builds and sends a number-purchase face photo request. Every branch returns Unit except the
 * purchase branch, which returns the result of sendFacePhoto.
 */
package shop

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import composelambda.TrackedComposableLambda
import contactlist.ContactItemContent
import io.reactivex.SingleEmitter
import my.beeline.hub.data.models.selfservice.MessageScreen
import formatting.InputFormatter
import lazyindex.IndexedKeyLambda
import lazykeys.KeySelector
import androidx.compose.foundation.lazy.LazyListScope
import lazytypes.IndexedContentTypeLambda
import messenger.ContactsState
import my.beeline.data.settings.SettingsResponse
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.auth.AuthRepositoryImpl
import my.beeline.hub.data.repository.core.settings.SettingsRepositoryImpl
import my.beeline.hub.data.models.custom.Resource
import my.beeline.selfservice.entity.Result
import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.NumberToBuy
import my.beeline.selfservice.data.repository.identification.IdentificationRepositoryImpl
import my.beeline.selfservice.data.repository.parseErrorToMessageScreen
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel
import app.selfservice.flow.NumberPurchaseUseCase
import app.selfservice.flow.PhotoPartFactory
import okhttp3.MultipartBody
import okhttp3.RequestBody
import showcase2.ShopContent
import showcase2.ShopItem

/** One-argument callback; [variant] selects which builder or handler runs with [target] and [argument]. */
class ContentBuilder(
    val target: Any?,
    val variant: Int,
    val argument: Any?,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = arg as LazyListScope
                val items = (target as ShopContent).items
                // Items are given no key, so positions serve as identity.
                scope.shopItems(items, argument as (ShopItem) -> Unit)
                return Unit
            }
            1 -> {
                val text = arg as String
                val formatted = (target as InputFormatter).format(text)
                // A null from format leaves the state holding its previous text.
                if (formatted != null) {
                    (argument as MutableState<String>).value = formatted
                }
                return Unit
            }
            2 -> {
                val liveData = argument as MutableLiveData<*>
                val response = arg as SettingsResponse
                (target as SettingsRepositoryImpl).getSettingsSuccess(liveData as MutableLiveData<Resource<SettingsResponse>>, response)
                return Unit
            }
            3 -> {
                val repository = argument as IdentificationRepositoryImpl
                val error = arg as Throwable
                (target as SingleEmitter<MessageScreen>).onSuccess(parseErrorToMessageScreen(repository.getError<Nothing>(error).exception))
                return Unit
            }
            4 -> {
                val repository = argument as DorteDorRepositoryImpl
                val error = arg as Throwable
                (target as MutableLiveData<Any?>).postValue(repository.getError<Any?>(error))
                return Unit
            }
            5 -> {
                val repository = argument as AuthRepositoryImpl
                val error = arg as Throwable
                (target as MutableLiveData<Any?>).postValue(repository.getError<Any?>(error))
                return Unit
            }
            6 -> {
                val error = arg as Throwable
                (target as PricePlanConstructorViewModel).updatingCustomTariffResult().postValue(Result.error(error))
                return Unit
            }
            7 -> {
                // arg must be a Pair of the number to buy and the identity data, while argument
                // holds the photo bytes.
                val (buy, data) = arg as Pair<NumberToBuy, IdData>
                // LinkedHashMap keeps the parts in the order they are added below. A field whose
                // getRequestBody returns null is left out of the map entirely; for example, a null
                // body for middleName means the map has no middleName key.
                val map: MutableMap<String, RequestBody> = LinkedHashMap()
                val useCase = target as NumberPurchaseUseCase
                val iinBody: RequestBody? = useCase.getRequestBody(data.iin)
                if (iinBody != null) {
                    map["iin"] = iinBody
                }
                val countryBody: RequestBody? = useCase.getRequestBody(data.countryCode)
                if (countryBody != null) {
                    map["country"] = countryBody
                }
                val docNumberBody: RequestBody? = useCase.getRequestBody(data.docNumber)
                if (docNumberBody != null) {
                    map["docNumber"] = docNumberBody
                }
                val docTypeBody: RequestBody? = useCase.getRequestBody(data.docTypeString)
                if (docTypeBody != null) {
                    map["docType"] = docTypeBody
                }
                val genderBody: RequestBody? = useCase.getRequestBody(data.gender)
                if (genderBody != null) {
                    map["gender"] = genderBody
                }
                val issueDateBody: RequestBody? = useCase.getRequestBody(data.issueDate)
                if (issueDateBody != null) {
                    map["issueDate"] = issueDateBody
                }
                val expirationDateBody: RequestBody? = useCase.getRequestBody(data.expirationDate)
                if (expirationDateBody != null) {
                    map["expirationDate"] = expirationDateBody
                }
                val issuerBody: RequestBody? = useCase.getRequestBody(data.issuer)
                if (issuerBody != null) {
                    map["issuer"] = issuerBody
                }
                val birthDateBody: RequestBody? = useCase.getRequestBody(data.birthDate)
                if (birthDateBody != null) {
                    map["birthDate"] = birthDateBody
                }
                val firstNameBody: RequestBody? = useCase.getRequestBody(data.firstName)
                if (firstNameBody != null) {
                    map["firstName"] = firstNameBody
                }
                val lastNameBody: RequestBody? = useCase.getRequestBody(data.lastName)
                if (lastNameBody != null) {
                    map["lastName"] = lastNameBody
                }
                val middleNameBody: RequestBody? = useCase.getRequestBody(data.middleName)
                if (middleNameBody != null) {
                    map["middleName"] = middleNameBody
                }
                val photo = argument as ByteArray?
                val photoPart: MultipartBody.Part = PhotoPartFactory.createPhotoPart("personPhoto", photo!!)
                // For example, msisdn "812345" is sent as "12345", and a null msisdn is sent as an
                // empty string.
                val msisdn = buy.msisdn
                // The number is sent without its first character
                val number: String = if (msisdn != null) msisdn.substring(1) else ""
                val countryCode = data.countryCode
                // A null country code is sent as "KAZ" in the request's country argument.
                val country = countryCode ?: "KAZ"
                // "NUMBER_PURCHASE" is passed as a fixed first argument. The map of text parts and
                // the photo part go alongside the trimmed number.
                return useCase.numbersRepository.sendFacePhoto("NUMBER_PURCHASE", number, country, map, photoPart)
            }
            else -> {
                // Any variant above 7, or any negative one, renders contacts. Nothing is added
                // when the loaded state has a null contact list.
                val scope = arg as LazyListScope
                val state = target as ContactsState.Loaded
                val contacts: List<MessengerContact>? = state.contacts
                if (contacts != null) {
                    val keySelector = KeySelector(14)
                    val size = contacts.size
                    // The key lambda, the content-type lambda and the item content all capture the
                    // same list reference as size, so every index resolves within that one list.
                    val key = IndexedKeyLambda(keySelector, contacts, 1)
                    val contentType = IndexedContentTypeLambda(2, contacts)
                    val itemContent = ContactItemContent(contacts, state, argument as (Any?) -> Any?)
                    // argument is the per-contact callback handed to ContactItemContent for each
                    // rendered item.
                    scope.items(size, key, contentType, TrackedComposableLambda(-1091073711, itemContent, true))
                }
                return Unit
            }
        }
    }
}
