/*
 * Runs the first step of a SIM change for a user who is not logged in. It writes each user choice
 * into the shared ChangeSimInteractor and reports every outcome as a ChangeSimEvent.Unauthorized
 * on one LiveData. Delivery regions and the number-existence check come from RxJava 2 streams.
 * getData clears the stored region, so setRegion must run after it before onContinue can pass
 * validation.
 */
package my.beeline.selfservice.ui.changesim.old.startunauthorized

import androidx.lifecycle.MutableLiveData
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import my.beeline.hub.data.models.CheckExistsResponse
import my.beeline.selfservice.domain.ChangeSimInteractor
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.ui.BaseViewModel
import my.beeline.selfservice.ui.changesim.old.ChangeSimEvent

class ChangeSimStartUnauthorizedViewModel(
    private val changeSimInteractor: ChangeSimInteractor
) : BaseViewModel() {

    private val eventLiveData = MutableLiveData<ChangeSimEvent.Unauthorized>()


    init {
        // Flags the shared interactor as serving the unauthorized flow as soon as this screen's
        // model is built.
        changeSimInteractor.isAuthorized = false
    }

    fun eventLiveData(): MutableLiveData<ChangeSimEvent.Unauthorized> = eventLiveData

    private fun event(event: ChangeSimEvent.Unauthorized) {
        // setValue must run on the main thread, so every stream feeding this method has to deliver
        // there.
        eventLiveData.value = event
    }

    private fun getRegions() {
        // The RxJava 2 subscription is bridged to an RxJava 3 disposable so it can join the base
        // class container.
        disposable.add(RxJavaBridge.toV3Disposable(
            changeSimInteractor.getDeliveryRegions(true)
                .subscribe(
                    { event(ChangeSimEvent.Unauthorized.Regions(it)) },
                    { event(ChangeSimEvent.Unauthorized.Error(it.localizedMessage)) }
                )
        ))
    }

    fun getData() {
        // Dropping any earlier region means a stale choice cannot satisfy the region check in
        // isNumberValid.
        changeSimInteractor.region = null
        getRegions()
    }

    fun setNumberToChangeSim(number: String?) {
        changeSimInteractor.numberToChangeSim = number
    }

    fun setRegion(region: Dictionary) {
        changeSimInteractor.region = region.code
        // Choosing a region also fixes the change reason to this constant.
        changeSimInteractor.reason = "DOESNT_HAVE_SIM_CARD"
    }

    fun onContinue() {
        if (isNumberValid()) {
            // The number is copied into both preference stores only after validation passed.
            changeSimInteractor.numberToChangeSim?.let {
                changeSimInteractor.preferences.phoneNumber = it
                changeSimInteractor.selfServicePreferences.setPhoneNumber(it)
            }
            event(ChangeSimEvent.Unauthorized.Success)
        }
    }

    /**
     * Checks run in order and the first failure emits its error: null or "" gives EMPTY, "70112"
     * (5 chars) gives INCORRECT without looking at the region, and a valid number without a region
     * gives RegionUnselected. On success it emits NumberError(null) to clear a shown error.
     */
    private fun isNumberValid(): Boolean {
        when {
            changeSimInteractor.numberToChangeSim.isNullOrEmpty() -> {
                event(ChangeSimEvent.Unauthorized.NumberError("EMPTY"))
                return false
            }
            // Reached only when the first branch found a non-empty number; length counts every
            // character, so formatting characters count too.
            changeSimInteractor.numberToChangeSim!!.length < 10 -> {
                event(ChangeSimEvent.Unauthorized.NumberError("INCORRECT"))
                return false
            }
            changeSimInteractor.region == null -> {
                event(ChangeSimEvent.Unauthorized.RegionUnselected)
                return false
            }
            else -> event(ChangeSimEvent.Unauthorized.NumberError(null))
        }
        return true
    }

    fun checkPhone(account: String) {
        // Progress is announced before the existence request is subscribed.
        event(ChangeSimEvent.Unauthorized.Progress(true))
        disposable.add(RxJavaBridge.toV3Disposable(
            changeSimInteractor.changeSimRepository.checkExists(account)
                .subscribe(
                    { onCheckExistsReceived(this, it) },
                    { event(ChangeSimEvent.Unauthorized.CheckExistError(it.message)) }
                )
        ))
    }

    companion object {
        /**
         * The number exists: the check's answer itself is not read, only its arrival is reported.
         */
        fun onCheckExistsReceived(viewModel: ChangeSimStartUnauthorizedViewModel, response: CheckExistsResponse?) {
            viewModel.event(ChangeSimEvent.Unauthorized.CheckExistSuccess)
        }
    }
}
