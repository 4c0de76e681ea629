/*
 * Drives the biometric step of a number purchase: it decodes a base64 selfie and uploads it, then
 * starts the purchase either by logging in with stored ID data or, when the smart SIM preference
 * is set, by authorizing and then sending a smart SIM start request. Each chain is added to the
 * inherited disposable container. Each chain reports loading, success or error into one of three
 * LiveData streams, which the screen reads through the getter methods. Results arrive from
 * background threads, so every update goes through postValue. The smart SIM start also saves the
 * returned process id on the number record with id 0.
 */
package my.beeline.selfservice.ui.buynumber.face

import app.analytics3.AnalyticsTracker
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.AppLogger
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel
import app.selfservice.flow.NumberPurchaseUseCase

class FreeNPBiometryViewModel(
    private val numbersInteractor: NumberPurchaseUseCase,
    private val selfServicesAnalytics: AnalyticsTracker,
    private val selfServicePreferences: SelfServicePreferences,
) : BaseViewModel() {

    /**
     * Holds the outcome of the selfie upload, and is read through faceResult().
     */
    private val faceResult = MutableLiveData<Result<ServerDrivenDesignDto>>()
    internal val smartSimStartProcess = MutableLiveData<Result<ServerDrivenDesignDto>>()
    /**
     * The pair of message screens returned by login. Either side may be null, so analytics takes
     * its title from the first one that is present.
     */
    private val startProcess = MutableLiveData<Result<Pair<MessageScreen?, MessageScreen?>>>()

    private fun loginAndStartProcessToBuyNumber() {
        val event = AnalyticsTracker.AnalyticsEvent(
            eventName = "personalDataConfirmed",
            process = "buy number"
        )
        disposable.add(
            numbersInteractor.idDataDao.getByPurpose(
                "purposeObteTecUnAuthorized"
            ).flatMap {
                // The ID data stored under the unauthorized purpose feeds the login, so login only
                // runs once that lookup has emitted.
                numbersInteractor.login(it)
            }.subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    startProcess.postValue(Result.loading())
                }
                .subscribe({
                    setStartProcessResult(Result.success(it))
                    event.title = (it.first ?: it.second)?.title
                    selfServicesAnalytics.logEvent(event)
                }, {
                    setStartProcessResult(Result.error(it))
                    event.error = it as Exception
                    selfServicesAnalytics.logEvent(event)
                })
        )
    }

    /**
     * Zips number row 0 with the stored ID data to build the government-data request, with the
     * flag set to false. The RxJava 2 response is converted to RxJava 3 before it is chained.
     */
    internal fun startSmartSimProcess() {
        disposable.add(
            Single.zip(
                numbersInteractor.numberDao.getById(0),
                numbersInteractor.idDataDao.getByPurpose("purposeObteTecUnAuthorized")
            ) { numberToBuy, idData ->
                Pair(numberToBuy, idData)
            }
                .flatMap { (numberToBuy, idData) ->
                    RxJavaBridge.toV3Single(
                        numbersInteractor.numbersRepository.smartSimStart(
                            NumberPurchaseUseCase.buildGovDataRequest(idData, numberToBuy, false)
                        )
                    )
                }
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    // This runs before success is posted, so the PROCESS_ID from the response's
                    // source data is already stored on number row 0 when observers react.
                    numbersInteractor.numberDao.setProcessId(it.sourceData?.get("PROCESS_ID"), 0)
                }
                .doOnSubscribe {
                    smartSimStartProcess.postValue(Result.loading())
                }
                .subscribe(
                    {
                        smartSimStartProcess.postValue(Result.success(it))
                    }, {
                        smartSimStartProcess.postValue(Result.error(it))
                    }
                )
        )
    }

    private fun startSmartSimSession(iin: String, endPoint: String) {
        disposable.add(
            numbersInteractor.authorizeForPurchase(iin, endPoint)
                .doOnSubscribe {
                    smartSimStartProcess.postValue(Result.loading())
                }
                .subscribe(
                    {
                        // A successful authorization only triggers startSmartSimProcess. That
                        // method posts its own loading state and its final result to the same
                        // LiveData.
                        startSmartSimProcess()
                    }, {
                        smartSimStartProcess.postValue(Result.error(it))
                    }
                )
        )
    }

    fun faceResult(): LiveData<Result<ServerDrivenDesignDto>> {
        return faceResult
    }

    fun sendFaceImage(encodedImage: String?) {
        // A null image is ignored silently, and no state is posted.
        if (encodedImage == null) {
            return
        }
        AppLogger.instance.debug("decodeImage")
        // Strip the data URI prefix before decoding
        val dataModel = if (encodedImage.startsWith("data:image/jpg;base64,")) {
            // The comma's index in the prefix plus one equals the prefix length, 21 + 1 = 22, so
            // the substring starts right after the prefix.
            encodedImage.substring("data:image/jpg;base64,".indexOf(",") + 1)
        } else {
            encodedImage
        }
        val data: ByteArray = Base64.decode(dataModel, Base64.DEFAULT)
        val bitmap: Bitmap? = BitmapFactory.decodeByteArray(data, 0, data.size)
        // If the bytes do not decode to an image, nothing is uploaded and no state is posted.
        if (bitmap != null) {
            val event = AnalyticsTracker.AnalyticsEvent(
                eventName = "selfieScanned",
                process = "buy number"
            )
            disposable.add(
                Single.create<Bitmap> { emitter -> emitter.onSuccess(bitmap) }
                    .flatMap { numbersInteractor.uploadPhoto(it) }
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        setFaceResult(Result.loading())
                    }
                    .subscribe({
                        setFaceResult(Result.success(it))
                        // The analytics title is the exceptionType of the upload response.
                        event.title = it.exceptionType
                        selfServicesAnalytics.logEvent(event)
                    }, {
                        setFaceResult(Result.error(it))
                        event.error = it as Exception
                        selfServicesAnalytics.logEvent(event)
                    })
            )
        }
    }

    fun setFaceResult(result: Result<ServerDrivenDesignDto>?) {
        // A null result is dropped. postValue is required because these setters are called from IO
        // threads.
        result?.let { faceResult.postValue(it) }
    }

    fun setStartProcessResult(res: Result<Pair<MessageScreen?, MessageScreen?>>?) {
        res?.let { startProcess.postValue(it) }
    }

    fun smartSimStartProcess(): LiveData<Result<ServerDrivenDesignDto>> {
        return smartSimStartProcess
    }

    fun startProcess(iin: String, endPoint: String) {
        // The iin and endPoint are used only by the smart SIM path. The login path relies on the
        // stored ID data instead.
        if (selfServicePreferences.isSmartSim) {
            startSmartSimSession(iin, endPoint)
        } else {
            loginAndStartProcessToBuyNumber()
        }
    }

    fun startProcessResult(): LiveData<Result<Pair<MessageScreen?, MessageScreen?>>> {
        return startProcess
    }
}
