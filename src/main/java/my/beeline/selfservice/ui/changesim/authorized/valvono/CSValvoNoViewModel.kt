/*
 * Turns scanned document fields into an IdData and sends them through the change-SIM interactor.
 * The outcome is published as a Result in one LiveData that the fragment observes. Each call posts
 * a loading state when subscribed, then either a message screen or an error. The interactor's
 * single is bridged into RxJava 3 and held in the inherited disposable container.
 */
package my.beeline.selfservice.ui.changesim.authorized.valvono

import androidx.lifecycle.MutableLiveData
import app.selfservice.flow.ChangeSimDependencies
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.Single
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.preferences.Preferences
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel

class CSValvoNoViewModel(
    internal val changeSimAuthorizedInteractor: ChangeSimDependencies,
    private val preferences: Preferences
) : BaseViewModel() {

    private val docDataResult = MutableLiveData<Result<MessageScreen>>()

    fun docDataResult(): MutableLiveData<Result<MessageScreen>> = docDataResult

    /**
     * Stores the document number only when the key exists; a null value is saved as an empty
     * string.
     */
    private fun setMRZDocNumber(result: HashMap<String, String>?) {
        if (result?.containsKey("mrz_doc_number") == true) {
            val number = result["mrz_doc_number"]
            preferences.mRZDocNumber = number.orEmpty()
        }
    }

    fun sendBuyNumberDocumentInfo(result: HashMap<String, String>?, docType: Int) {
        // An unknown type or a missing map returns silently, without posting any state.
        if (docType == -1 || result == null) return

        val idData = IdData().apply {
            // Type 3 uses fill; type 4 saves the MRZ number, fills from MRZ and clears iin; any
            // other type only fills from MRZ.
            when (docType) {
                3 -> fill(result)
                4 -> {
                    setMRZDocNumber(result)
                    fillMRZ(result)
                    iin = null
                }
                else -> fillMRZ(result)
            }
        }

        disposable.add(Single.just(idData)
            .doOnSubscribe {
                // Loading is posted on subscription, before the request starts, so the progress
                // indicator appears immediately.
                setDocDataResult(Result.loading())
            }
            .flatMap { id ->
                RxJavaBridge.toV3Single(changeSimAuthorizedInteractor.sendDocumentPhoto(id))
            }
            .subscribe({
                // postValue is used because the result may arrive on a background thread.
                docDataResult.postValue(Result.messageScreen(it))
            }, {
                docDataResult.postValue(Result.error(it))
            }))
    }

    /**
     * The fragment calls this with null to reset the state before a retry.
     */
    fun setDocDataResult(result: Result<MessageScreen>?) {
        docDataResult.postValue(result)
    }
}
