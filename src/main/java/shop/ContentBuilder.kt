package shop

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import composelambda.TrackedComposableLambda
import contactlist.ContactItemContent
import io.reactivex.SingleEmitter
import my.beeline.hub.data.models.selfservice.MessageScreen
import formatting.InputFormatter
import httpbody.Body
import httpbody.MultipartForm
import httpbody.TextBody
import lazyindex.IndexedKeyLambda
import lazykeys.KeySelector
import lazylist.LazyItemsScope
import lazytypes.IndexedContentTypeLambda
import messenger.ContactsState
import my.beeline.data.settings.SettingsResponse
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.auth.AuthRepositoryImpl
import my.beeline.hub.data.repository.core.settings.SettingsRepositoryImpl
import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.NumberToBuy
import my.beeline.selfservice.data.repository.identification.IdentificationRepositoryImpl
import my.beeline.selfservice.data.repository.parseErrorToMessageScreen
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel
import priceplan.PricePlanRequest
import app.selfservice.flow.NumberPurchaseUseCase
import app.selfservice.flow.PhotoPartFactory
import showcase2.ShopBlock

/** One-argument callback; [variant] selects which builder or handler runs with [target] and [argument]. */
class ContentBuilder(
    val target: Any?,
    val variant: Int,
    val argument: Any?,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = arg as LazyItemsScope
                val items = (target as ShopBlock).items
                val size = items.size
                // Items are given no key, so positions serve as identity; content type always
                // comes back null.
                val contentType = IndexedItemLambda(NullLazyLambda.INSTANCE, items, 0)
                val itemContent = ShopItemRowContent(argument as (ClickData) -> Unit, items)
                scope.items(size, null, contentType, TrackedComposableLambda(-632812321, itemContent, true))
                return Unit
            }
            1 -> {
                val text = arg as String
                val formatted = (target as InputFormatter).format(text)
                // Input the formatter rejects leaves the state unchanged.
                if (formatted != null) {
                    (argument as MutableState<String>).value = formatted
                }
                return Unit
            }
            2 -> {
                val liveData = argument as MutableLiveData<*>
                val response = arg as SettingsResponse
                return SettingsRepositoryImpl.handleSettingsResponse(target as SettingsRepositoryImpl, liveData, response)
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
                return DorteDorRepositoryImpl.handleActionError(target as MutableLiveData<*>, repository, error)
            }
            5 -> {
                val repository = argument as AuthRepositoryImpl
                val error = arg as Throwable
                return AuthRepositoryImpl.handleError(target as MutableLiveData<*>, repository, error)
            }
            6 -> {
                val params = argument as PricePlanRequest.Params
                val error = arg as Throwable
                return PricePlanConstructorViewModel.handleError(target as PricePlanConstructorViewModel, params, error)
            }
            7 -> {
                // Each identity field becomes a multipart entry only when toRequestBody returns
                // non-null, so absent fields are omitted rather than sent empty.
                val (buy, data) = arg as Pair<NumberToBuy, IdData>
                // LinkedHashMap keeps insertion order, so parts go out in the order listed below.
                val map: MutableMap<String, Body> = LinkedHashMap()
                val useCase = target as NumberPurchaseUseCase
                val iinBody: TextBody? = useCase.toRequestBody(data.iin)
                if (iinBody != null) {
                    map["iin"] = iinBody
                }
                val countryBody: TextBody? = useCase.toRequestBody(data.countryCode)
                if (countryBody != null) {
                    map["country"] = countryBody
                }
                val docNumberBody: TextBody? = useCase.toRequestBody(data.docNumber)
                if (docNumberBody != null) {
                    map["docNumber"] = docNumberBody
                }
                val docTypeBody: TextBody? = useCase.toRequestBody(data.docTypeString)
                if (docTypeBody != null) {
                    map["docType"] = docTypeBody
                }
                val genderBody: TextBody? = useCase.toRequestBody(data.gender)
                if (genderBody != null) {
                    map["gender"] = genderBody
                }
                val issueDateBody: TextBody? = useCase.toRequestBody(data.issueDate)
                if (issueDateBody != null) {
                    map["issueDate"] = issueDateBody
                }
                val expirationDateBody: TextBody? = useCase.toRequestBody(data.expirationDate)
                if (expirationDateBody != null) {
                    map["expirationDate"] = expirationDateBody
                }
                val issuerBody: TextBody? = useCase.toRequestBody(data.issuer)
                if (issuerBody != null) {
                    map["issuer"] = issuerBody
                }
                val birthDateBody: TextBody? = useCase.toRequestBody(data.birthDate)
                if (birthDateBody != null) {
                    map["birthDate"] = birthDateBody
                }
                val firstNameBody: TextBody? = useCase.toRequestBody(data.firstName)
                if (firstNameBody != null) {
                    map["firstName"] = firstNameBody
                }
                val lastNameBody: TextBody? = useCase.toRequestBody(data.lastName)
                if (lastNameBody != null) {
                    map["lastName"] = lastNameBody
                }
                val middleNameBody: TextBody? = useCase.toRequestBody(data.middleName)
                if (middleNameBody != null) {
                    map["middleName"] = middleNameBody
                }
                val photo = argument as ByteArray?
                val photoPart: MultipartForm.Part = PhotoPartFactory.create("personPhoto", photo!!)
                val msisdn = buy.msisdn
                // The number is sent without its first character
                val number: String = if (msisdn != null) msisdn.substring(1) else ""
                val countryCode = data.countryCode
                // When no country code is given the request falls back to "KAZ", while the
                // "country" part above is then left out.
                val country = countryCode ?: "KAZ"
                return useCase.api.sendFacePhoto("NUMBER_PURCHASE", number, country, map, photoPart)
            }
            else -> {
                val scope = arg as LazyItemsScope
                val state = target as ContactsState.Loaded
                val contacts: List<MessengerContact>? = state.contacts
                // Null contacts add no items; only the loaded state with a list renders rows.
                if (contacts != null) {
                    val keySelector = KeySelector(14)
                    val size = contacts.size
                    // Unlike the shop list, contact rows get a key from the selector, keeping
                    // identity across reorders.
                    val key = IndexedKeyLambda(keySelector, contacts, 1)
                    val contentType = IndexedContentTypeLambda(2, contacts)
                    val itemContent = ContactItemContent(contacts, state, argument as (Any?) -> Any?)
                    scope.items(size, key, contentType, TrackedComposableLambda(-1091073711, itemContent, true))
                }
                return Unit
            }
        }
    }
}
