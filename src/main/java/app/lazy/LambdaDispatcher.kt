/*
 * Runs one of thirteen bodies chosen by arity, casting p1 and the two captured values to whatever
 * that branch needs. The branches fill a lazy grid of accounts, merge number validation states
 * into product state, forward a header click, route request errors into LiveData, write identity
 * data through a DAO, build the Rx steps for face checks and number purchase, confirm a payment,
 * and register a lifecycle observer. What capture0 and capture1 hold depends entirely on arity,
 * and a mismatch fails with ClassCastException at the cast.
 */
package app.lazy

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.profile.contacts.Account
import app.db.DatabaseConnection
import app.errors.ErrorProvider
import app.events.ResultEvent
import app.fmc.constructor.FmcConstructorViewModel
import app.fmc.constructor.MobileConnectionItem
import app.fmc.constructor.Msisdn
import app.fmc.constructor.MsisdnState
import app.fmc.constructor.PlanOption
import app.fmc.constructor.ProductsState
import newchat.ContactsPermissionObserver
import newchat.LifecycleObserverDisposable
import confirm.ConfirmViewModel
import app.selfservice.flow.IdentificationDependencies
import app.selfservice.flow.NumberPurchaseUseCase
import app.selfservice.flow.PhotoPartFactory
import io.reactivex.rxjava3.core.Single
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.models.velviVia.mfs.ServiceConfirmRequestBody
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.hub.feature.messenger.ui.newchat.NewChatActivity
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.IdDataDao_Impl
import my.beeline.selfservice.entity.Document
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.entity.StartProcessNumberPurchase

/**
 * arity is only a branch selector and has nothing to do with how many parameters are taken; invoke
 * always takes exactly one.
 */
class LambdaDispatcher(
    val capture0: Any?,
    val arity: Int,
    val capture1: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (arity) {
        0 -> {
            val itemsIndexed = p1 as LazyGridScope
            val list = capture0 as List<Account>
            val key = NullKeyLambda.instance
            val indexed = ItemIndexLambda(key, list, 0)
            val selected = capture1 as MutableState<Account?>
            val content = ItemContentLambda(selected, 0, list)
            // One grid cell is emitted per account. Every cell's content type is null through
            // ItemIndexLambda, and the content lambda is registered under key 699646206, the same
            // key its body traces.
            itemsIndexed.items(list.size, contentType = indexed, itemContent = composableLambdaInstance(699646206, true, content))
            Unit
        }
        1 -> {
            val row = p1 as ProductsState.SuccessState
            val errorsMap = capture0 as Map<String, MsisdnState>
            val vm = capture1 as FmcConstructorViewModel
            // A non-empty error map is merged in here; an empty map hands the items to the view
            // model's updateItemStates instead.
            if (errorsMap.isNotEmpty()) {
                val plans = row.items
                val result = ArrayList<PlanOption>(plans.size)
                for (p3 in plans) {
                    var p5 = p3
                    if (p5 is MobileConnectionItem) {
                        val msisdn = p5.msisdn
                        val copies = ArrayList<Msisdn>(msisdn.size)
                        for (item in msisdn) {
                            // Each number's state is looked up by its msisdn string, and numbers
                            // without an entry are reset to IdleMsisdn. For example, errors {"A"
                            // to some error} applied to numbers A and B leaves A with that error
                            // and B idle.
                            val updatedState = errorsMap[item.msisdn] ?: MsisdnState.IdleMsisdn
                            copies.add(item.copy(state = updatedState, isAllowedRemove = item.isAllowedRemove))
                        }
                        // isPricePlanEmpty is true when any map value equals
                        // PricePlanEmptyError(0), and every MobileConnectionItem gets the same
                        // flag.
                        val pricePlanError = errorsMap.values
                            .firstOrNull { errorsIt -> errorsIt == MsisdnState.MsisdnValidation.PricePlanEmptyError(0) }
                        p5 = p5.copy(
                            isPricePlanEmpty = pricePlanError == MsisdnState.MsisdnValidation.PricePlanEmptyError(0),
                            msisdn = copies
                        )
                    }
                    // Items that are not MobileConnectionItem are kept unchanged, and the list
                    // order is preserved.
                    result.add(p5)
                }
                row.copy(items = result)
            } else {
                row.copy(items = vm.updateItemStates(row.items))
            }
        }
        2 -> {
            val header = p1 as ClickData
            val clicked = capture1 as LayoutHeader
            val callback = capture0 as (ClickData) -> Unit
            // The incoming ClickData is ignored; a new one is built from the header's actionLink
            // and tagged ACTION_BUTTON.
            callback.invoke(ClickData(clicked.actionLink, NavigationSource.ACTION_BUTTON))
            Unit
        }
        3 -> {
            val e = p1 as Throwable
            val repo = capture1 as OfferRepositoryImpl
            // The throwable is passed on, together with the LiveData, to the repository's static
            // error handler; branches 5 and 6 do the same for their own repositories.
            OfferRepositoryImpl.onRequestError(capture0 as MutableLiveData<Resource<*>>, repo, e)
        }
        4 -> {
            val error = p1 as Throwable
            val result = capture1 as ErrorProvider
            val offerLiveData = capture0 as MutableLiveData<Resource<*>>
            // postValue lets this run off the main thread; observers receive the mapped error on
            // the main thread.
            offerLiveData.postValue(result.getError(error))
            Unit
        }
        5 -> {
            val e = p1 as Throwable
            val repo = capture1 as DorteDorRepositoryImpl
            DorteDorRepositoryImpl.onRequestError(capture0 as MutableLiveData<Resource<*>>, repo, e)
        }
        6 -> {
            val e = p1 as Throwable
            val repo = capture1 as AccountRepositoryImpl
            AccountRepositoryImpl.onRequestError(capture0 as MutableLiveData<Resource<*>>, repo, e)
        }
        7 -> {
            val data = p1 as DatabaseConnection
            val dao = capture0 as IdDataDao_Impl
            val idData = capture1 as IdData
            // The captured IdData is written over the connection supplied as the argument.
            IdDataDao_Impl.writeIdData(dao, idData, data)
        }
        8 -> {
            val image = p1 as ByteArray
            val useCase = capture0 as NumberPurchaseUseCase
            val phoneNumber = capture1 as String
            // The photo goes out under the part name "personPhoto", while branch 10 uses "photo".
            val photoPart = PhotoPartFactory.createPhotoPart("personPhoto", image)
            useCase.numbersRepository.verifyFaceToBuyNumber(phoneNumber, photoPart)
        }
        9 -> {
            val optional = p1 as Optional<*>
            // An empty Optional starts a new purchase; otherwise the existing value is wrapped as
            // Single.just(Pair(null, value)) without any network call.
            if (optional.value == null) {
                val useCase = capture0 as NumberPurchaseUseCase
                // blockingGet blocks the calling thread until the stored number record with id 0
                // is read.
                val data = useCase.numberDao.getById(0).blockingGet()
                val idData = capture1 as IdData
                val startProcessNumberPurchase = StartProcessNumberPurchase(
                    document = Document(
                        birthDate = idData.birthDate,
                        countryCode = idData.countryCode,
                        docNumber = idData.docNumber,
                        docTypeValue = idData.docTypeValue,
                        expirationDate = if (idData.docType == 4) idData.formattedExpirationDateTelco else idData.expirationDate,
                        firstName = idData.firstName,
                        gender = idData.gender,
                        iin = idData.iin,
                        issueDate = idData.issueDate,
                        issuer = idData.issuer,
                        lastName = idData.lastName,
                        middleName = idData.middleName
                    ),
                    msisdn = data.msisdn,
                    priceplanId = data.priceplanId,
                    numberCategoryId = data.numberCategoryId,
                    hash = data.hash
                )
                // The purchase response is mapped through loginForPurchase, so the Single emits
                // the login result rather than the raw response.
                useCase.numbersRepository.startProcessToBuyNumber(startProcessNumberPurchase)
                    .map { useCase.loginForPurchase(it) }
            } else {
                Single.just(Pair(null, optional.value))
            }
        }
        10 -> {
            val photoData = p1 as ByteArray
            val identificationDependencies = capture0 as IdentificationDependencies
            val sessionId = capture1 as String
            // The phone number comes from preferences, while the session id is the captured
            // string.
            identificationDependencies.identificationRepository.verifyFaceV2(
                identificationDependencies.preferences.phoneNumber,
                PhotoPartFactory.createPhotoPart("photo", photoData),
                sessionId
            )
        }
        11 -> {
            val chattype = p1 as ResultEvent
            // A null result value produces null and sends no request.
            val currentValue = chattype.value as String?
            if (currentValue != null) {
                val requestBody = ServiceConfirmRequestBody((capture0 as ConfirmViewModel).requestId, currentValue)
                val dorteDorRepository = capture1 as DorteDorRepository
                dorteDorRepository.confirmPayment(requestBody)
            } else null
        }
        else -> {
            val disposableEffectScope = p1 as DisposableEffectScope
            val observer = ContactsPermissionObserver(capture1 as NewChatActivity)
            val lifecycleOwner = capture0 as LifecycleOwner
            // The observer is added before the LifecycleObserverDisposable is built from the same
            // owner and observer.
            lifecycleOwner.lifecycle.addObserver(observer)
            LifecycleObserverDisposable(lifecycleOwner, observer)
        }
    }
}
