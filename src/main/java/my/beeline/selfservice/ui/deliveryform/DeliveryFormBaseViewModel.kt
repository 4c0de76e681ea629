/*
 * Base model for an address delivery form. It loads regions, and sometimes reasons and a delivery
 * price, in one zipped request, then posts each result to its own LiveData. The first region and
 * the first reason are preselected. Form fields live in LiveData that the screen updates through
 * the text handlers. The optional checkContactNumber hook runs after a phone edit and after a
 * reason is chosen.
 */
package my.beeline.selfservice.ui.deliveryform

import io.reactivex.Single
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import my.beeline.selfservice.domain.ChangeSimInteractor
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.data.repository.repackErrorMessage
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.changesim.DeliveryPrice
import my.beeline.selfservice.ui.BaseViewModel
import my.beeline.selfservice.ui.dialog.DialogDictionaryItem

/**
 * Базовая VM для screen для ввода данных адреса (при покупке, смене ДК и подключеннии МНП через СИМ карту)
 */
open class DeliveryFormBaseViewModel(
    private val changeSimInteractor: ChangeSimInteractor
) : BaseViewModel() {

    val contactPhoneNumber = MutableLiveData<String>()
    val customerName = MutableLiveData<String>()

    /**
     * Stays null until setCheckContactNumberMethod is called; until then phone and reason changes
     * trigger no check.
     */
    var checkContactNumber: (() -> Unit)? = null
    val necessaryDataLoadingResult = MutableLiveData<Result<Boolean>>()
    val regionsLiveData = MutableLiveData<Result<ArrayList<Dictionary>>>()
    val reasonsLiveData = MutableLiveData<Result<ArrayList<Dictionary>>>()
    val createOrderResult = MutableLiveData<Result<MessageScreen>>()
    val city = MutableLiveData<Dictionary>()
    val deliveryCost = MutableLiveData<String>()
    val chargePrice = MutableLiveData<String>()
    val reason = MutableLiveData<Dictionary>()
    /**
     * No sources are added to this mediator here.
     */
    val isContactPhoneValid = MediatorLiveData<Boolean>()
    val street = MutableLiveData<String>()
    val house = MutableLiveData<String>()
    val apt = MutableLiveData<String>()
    val note = MutableLiveData<String>()
    /**
     * Neither flag is read in this class.
     */
    var showPricesFields = true
    var showPersonNameField = false

    fun getNecessaryData(
        isMNP: Boolean = false,
        isNumberPurchase: Boolean = false,
        isSelectionEnabled: Boolean = true
    ) {
        // Result indices follow this list's order. In a plain SIM change, 0 is regions, 1 is
        // reasons and 2 is the price. With isMNP or isNumberPurchase set, only index 0 exists, so
        // reasons and prices stay unset.
        val singles = ArrayList<Single<*>>().apply {
            add(changeSimInteractor.getDeliveryRegions(isSelectionEnabled))
            if (!(isMNP || isNumberPurchase)) {
                add(changeSimInteractor.getReasons(isSelectionEnabled))
                add(changeSimInteractor.getDeliveryPrice())
            }
        }

        // zip emits one array only when every source succeeds; any failure goes to the error
        // branch with a repacked message. Loading is posted at subscription time.
        disposable.add(RxJavaBridge.toV3Disposable(
            Single.zip(singles) { r ->
                r
            }
                .doOnSubscribe { necessaryDataLoadingResult.postValue(Result.loading()) }
                .subscribe({ repositoryAnswer ->
                    repositoryAnswer.forEachIndexed { index, data ->
                        when (index) {
                            // This is an unchecked cast of the first result. After the list is
                            // posted, its first entry becomes the selected city through a
                            // DialogDictionaryItem built from its code and value.
                            0 -> (data as ArrayList<Dictionary>).let { listOfRegions ->
                                regionsLiveData.postValue(Result.success(listOfRegions))
                                if (listOfRegions.isNotEmpty())
                                    setCity(
                                        DialogDictionaryItem(
                                            listOfRegions[0].code,
                                            listOfRegions[0].value,
                                            null,
                                            0
                                        )
                                    )
                            }
                            // Index 1 is type-checked at runtime and handled as a price or as a
                            // dictionary list.
                            1 -> {
                                if (data is DeliveryPrice) {
                                    // Prices are set with setValue, not postValue, so this
                                    // callback must run on the main thread; a null delivery or
                                    // price shows as "0".
                                    deliveryCost.value = data.delivery ?: "0"
                                    chargePrice.value = data.price ?: "0"
                                } else (data as ArrayList<Dictionary>).let {
                                    reasonsLiveData.postValue(
                                        Result.success(
                                            it
                                        )
                                    )
                                    // Preselecting the first reason goes through setReason, which
                                    // also fires the contact check.
                                    if (it.isNotEmpty()) setReason(
                                        DialogDictionaryItem(
                                            it[0].code,
                                            it[0].value,
                                            null,
                                            0
                                        )
                                    )
                                }
                            }
                            2 -> {
                                val price = (data as DeliveryPrice)
                                deliveryCost.value = price.delivery ?: "0"
                                chargePrice.value = price.price ?: "0"
                            }
                        }
                    }
                    // Success is posted only after every result has been dispatched.
                    necessaryDataLoadingResult.postValue(Result.success(true))
                }, { throwable ->
                    necessaryDataLoadingResult.postValue(
                        Result.error(
                            repackErrorMessage(throwable)
                        )
                    )
                })
        ))
    }

    fun onCustomerNameTextChanged(text: CharSequence?) {
        // Null or empty text is ignored, so clearing the field keeps the previous name.
        if (!text.isNullOrEmpty()) {
            customerName.value = text.toString()
        }
    }

    fun onPhoneTextChanged(text: CharSequence?) {
        if (!text.isNullOrEmpty()) {
            // As with the name, an emptied field keeps the old number, and the check hook runs
            // only for non-empty input.
            contactPhoneNumber.value = text.toString()
            checkContactNumber?.invoke()
        }
    }

    fun setCheckContactNumberMethod(checkContactNumber: () -> Unit) {
        this.checkContactNumber = checkContactNumber
    }

    fun setCity(item: DialogDictionaryItem) {
        // Unlike setReason, picking a city does not run the contact check.
        city.value = Dictionary(item.code, item.name)
    }

    fun setReason(item: DialogDictionaryItem) {
        reason.value = Dictionary(item.code, item.name)
        checkContactNumber?.invoke()
    }
}
