/*
 * Drives the number-portation order screen: it loads the stored portation record, fetches its
 * order content and fills the price, button and switch state from the first item. Payment,
 * cancellation and the pay-from-balance switch each start an RxJava 3 chain on the io scheduler,
 * kept in the inherited disposable, which posts a loading value and then a result. The switch
 * handler and its error path share disableSwitchListener so that a reverted switch does not send a
 * second request.
 */
package my.beeline.selfservice.ui.mnp.ordercontent

import app.selfservice.flow.MnpDependencies
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.changesim.PayFromBalance
import my.beeline.selfservice.ui.buynumber.ordercontent.BaseOrderContentV2ViewModel
import my.beeline.selfservice.ui.getFormattedPrice

class MNPOrderContentV2ViewModel(private val mnpInteractor: MnpDependencies) : BaseOrderContentV2ViewModel() {

    init {
        partialPaymentString.set(R.string.mnp_partial_payment)
        paymentButtonString.set(R.string.btn_make_payment)
        getOrderContent(true)
        // This sets the zero price at once on the calling thread; the loaded total replaces it
        // later through postValue.
        totalPrice.value = getFormattedPrice(0)
        setOnProceedToPaymentListener { makePayment() }
        setOnSwitchPaymentListener { switchPaymentToggle(it) }
        isBalanceHintEnabled.value = false
    }

    private fun makePayment() {
        // Each value the payment source emits becomes a message screen; an error becomes an error
        // result.
        val mnPPayment = RxJavaBridge.toV3Observable(mnpInteractor.mnpRepository.makeMNPPayment())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { paymentResult(Result.loading()) }
        disposable.add(mnPPayment
                .subscribe({ paymentResult(Result.messageScreen(it)) },
                        { paymentResult(Result.error(it)) }))
    }

    fun cancelOrder() {
        // doOnSuccess sits before subscribe, so onMnpCancelled runs on the io thread before the
        // success value is posted.
        val cancelOrder = RxJavaBridge.toV3Single(mnpInteractor.mnpRepository.cancelMNP())
                .doOnSuccess { mnpInteractor.onMnpCancelled(it) }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { sharedResult.postValue(Result.loading()) }
        disposable.add(cancelOrder
                .subscribe({ sharedResult.postValue(Result.success(it)) },
                        { sharedResult.postValue(Result.error(it)) }))
    }

    fun getOrderContent(isRefresh: Boolean = false) {
        // The portation record is looked up by id 0, then it and isRefresh are passed on to fetch
        // the order content.
        val orderContentSingle = mnpInteractor.portationDao.getById(0)
                .flatMap { mnpInteractor.getOrderContent(it, isRefresh) }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { orderContent.postValue(Result.loading()) }
        disposable.add(orderContentSingle.subscribe({
            orderContent.postValue(Result.success(it))
            // Only the first item drives the button, switch and price. If the list is null or empty, the
            // total falls back to 0, switching is disabled and the payment switch is on.
            paymentButtonText(it?.firstOrNull()?.totalPayment ?: 0)
            canSwitchPayment.postValue(it?.firstOrNull()?.canSwitchPayment ?: false)
            paymentSwitchOn.postValue(it?.firstOrNull()?.paymentSwitchOn ?: true)
            totalPrice.postValue(getFormattedPrice(it?.firstOrNull()?.totalPayment ?: 0))
        }, { orderContent.postValue(Result.error(it)) }))
    }


    fun switchPaymentToggle(checked: Boolean) {
        // The error path sets this flag so that the one callback caused by reverting the switch is
        // consumed here and clears the flag.
        if (disableSwitchListener) {
            disableSwitchListener = false
        } else {
            paymentSwitchOn.value = checked
            val switchMNP = RxJavaBridge.toV3Single(mnpInteractor.mnpRepository
                    .switchTogglePayFromBalanceMNP(PayFromBalance(!checked)))
            disposable.add(switchMNP
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { sharedResult.postValue(Result.loading()) }
                    .subscribe({ totalPayment -> onCheckExistsReceived(this, totalPayment) },
                            {
                                // Revert the toggle without sending another request
                                disableSwitchListener = true
                                paymentSwitchOn.postValue(!checked)
                                sharedResult.postValue(Result.error(it))
                            }))
        }
    }

    companion object {
        /**
         * The switched total arrived: the button, the cached first item and the price show it.
         */
        fun onCheckExistsReceived(viewModel: MNPOrderContentV2ViewModel, totalPayment: Int) {
            viewModel.paymentButtonText(totalPayment)
            // The first cached item is changed in place, so later reads see the new total without
            // a new orderContent value being emitted.
            viewModel.orderContent.value?.data?.get(0)?.totalPayment = totalPayment
            viewModel.totalPrice.postValue(getFormattedPrice(totalPayment))
            // The empty result replaces the loading value posted when the switch request began.
            viewModel.sharedResult.postValue(Result.empty())
        }
    }
}
