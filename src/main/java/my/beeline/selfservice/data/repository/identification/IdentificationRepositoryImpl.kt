package my.beeline.selfservice.data.repository.identification

import io.reactivex.Single
import operators.ObservableCreate
import operators.ObservableSubscribe
import android.annotation.SuppressLint
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.repository.BaseRepositoryImpl
import my.beeline.selfservice.data.API
import my.beeline.selfservice.data.repository.parseErrorToMessageScreen
import my.beeline.selfservice.entity.BooleanSuccess
import my.beeline.selfservice.entity.DocumentScanResult
import schedulers.IoScheduler
import com.google.gson.Gson
import mainthread.Schedulers
import okhttp3.RequestBody
import okhttp3.MultipartBody
import okhttp3.ResponseBody

class IdentificationRepositoryImpl(
    private val api: API,
    gson: Gson
) : BaseRepositoryImpl(gson), IdentificationRepository {

    override fun identification(
        number: String,
        iin: RequestBody?,
        docNumber: RequestBody?,
        personPhoto: MultipartBody.Part?,
        docPhoto: MultipartBody.Part?,
        docPhotoBack: MultipartBody.Part?,
        country: RequestBody?,
        docType: RequestBody?,
        gender: RequestBody?,
        issueDate: RequestBody?,
        expirationDate: RequestBody?,
        issuer: RequestBody?,
        birthDate: RequestBody?,
        firstName: RequestBody?,
        lastName: RequestBody?,
        middleName: RequestBody?,
        action: RequestBody?,
        transactionId: RequestBody?,
    ): Single<MessageScreen> {
        // Request errors never reach the subscriber's error path. They are turned into a
        // MessageScreen and emitted as a normal item, so the UI can show a failure screen like any
        // other result.
        val observable = ObservableCreate<MessageScreen> { emitter ->
            api.identify(
                number = number,
                iin1C = iin,
                docNumber1C = docNumber,
                personPhoto = personPhoto,
                docPhoto = docPhoto,
                docPhotoBack = docPhotoBack,
                country1C = country,
                docType1C = docType,
                gender1C = gender,
                issueDate1C = issueDate,
                expirationDate1C = expirationDate,
                issuer1C = issuer,
                birthDate1C = birthDate,
                firstName1C = firstName,
                lastName1C = lastName,
                middleName = middleName,
                action = action,
                transactionId = transactionId,
            ).subscribe({
                emitter.onNext(it)
            }, {
                // Failure path: the error is mapped through getError and
                // parseErrorToMessageScreen, so a network or HTTP failure still yields one
                // MessageScreen.
                emitter.onNext(parseErrorToMessageScreen(getError(it).exception))
            })
        }

        // The request runs on the IO scheduler, and its result is observed on the main thread, so
        // subscribers can touch views directly.
        return ObservableSubscribe(observable.subscribeOn(IoScheduler.instance), Schedulers.mainThread())
    }

    /**
     * Unlike the other calls, errors here are not wrapped: the raw API stream is passed through,
     * so failures reach the subscriber's error callback.
     */
    override fun isIdentified(account: String): Single<BooleanSuccess> {
        return ObservableSubscribe(
            api.checkIdentified(account)
                .subscribeOn(IoScheduler.instance),
            Schedulers.mainThread()
        )
    }

    override fun verifyDoc(
        number: String,
        iinFromScanner: String?,
        docNumberFromScanner: String?,
        docType: String?,
        country: String?
    ): Single<DocumentScanResult> {
        // A failed request is emitted as DocumentScanResult with success = false and the parsed
        // error message. Callers must check success rather than rely on an error callback.
        val observable = ObservableCreate<DocumentScanResult> { emitter ->
            api.verifyDoc(
                number = number,
                iinFromScanner = iinFromScanner,
                docNumberFromScanner = docNumberFromScanner,
                docType = docType,
                country = country
            ).subscribe({
                emitter.onNext(it)
            }, {
                emitter.onNext(DocumentScanResult(success = false, message = getError(it).message))
            })
        }
        return ObservableSubscribe(observable.subscribeOn(IoScheduler.instance), Schedulers.mainThread())
    }

    override fun verifyFace(
        account: String,
        personPhoto: MultipartBody.Part,
        action: RequestBody?,
        transactionId: RequestBody?
    ): Single<MessageScreen> {
        // The API call is wrapped in its own IO/main-thread ObservableSubscribe. Its result or
        // mapped error is then re-emitted through the outer emitter as a MessageScreen.
        return ObservableCreate<MessageScreen> { emitter ->
            ObservableSubscribe(
                api.verifyFace(
                    account = account,
                    selfie = personPhoto,
                    action = action,
                    transactionId = transactionId
                ).subscribeOn(IoScheduler.instance),
                Schedulers.mainThread()
            )
                .subscribe({ emitter.onNext(it) }, { emitter.onNext(parseErrorToMessageScreen(getError(it).exception)) })
        }
    }

    override fun verifyFaceV2(account: String, selfie: MultipartBody.Part, action: String): Single<ResponseBody> {
        // Success emits the raw ResponseBody. On failure, onError is called only when getError
        // yields a non-null exception.
        return ObservableCreate<ResponseBody> { emitter ->
            ObservableSubscribe(
                api.verifyFaceV2(
                    account = account,
                    action = action,
                    selfie = selfie
                ).subscribeOn(IoScheduler.instance),
                Schedulers.mainThread()
            )
                .subscribe({ emitter.onNext(it) }, { it ->
                    getError(it).exception?.let {
                        emitter.onError(it)
                    }
                })
        }
    }

    /**
     * The inner subscribe's return value is not kept, which the CheckResult lint would otherwise
     * flag.
     */
    @SuppressLint("CheckResult")
    override fun verifyFaceV2(
        account: String,
        selfie: MultipartBody.Part,
        transactionId: RequestBody?,
        action: RequestBody?
    ): Single<MessageScreen> {
        // This calls api.verifyFace with the same arguments as verifyFace above. It differs only
        // in parameter order: transactionId comes before action.
        return ObservableCreate<MessageScreen> { emitter ->
            ObservableSubscribe(
                api.verifyFace(
                    account = account,
                    selfie = selfie,
                    action = action,
                    transactionId = transactionId
                ).subscribeOn(IoScheduler.instance),
                Schedulers.mainThread()
            )
                .subscribe({ emitter.onNext(it) }, { emitter.onNext(parseErrorToMessageScreen(getError(it).exception)) })
        }
    }
}
