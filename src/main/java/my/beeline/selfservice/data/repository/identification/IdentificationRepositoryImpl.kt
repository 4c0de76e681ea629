/*
 * Wraps the identification, document-check and face-check calls of API in RxJava Singles that
 * subscribe on the IO scheduler and deliver on the Android main thread. Most methods catch the API
 * failure inside Single.create and turn it into an ordinary success value: a MessageScreen built
 * by parseErrorToMessageScreen, or a DocumentScanResult marked unavailable. Subscribers therefore
 * read the outcome from the emitted value rather than from onError. isIdentified and the
 * ResponseBody variant of verifyFaceV2 instead let failures arrive as errors.
 */
package my.beeline.selfservice.data.repository.identification

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.repository.BaseRepositoryImpl
import my.beeline.selfservice.data.API
import my.beeline.selfservice.data.repository.parseErrorToMessageScreen
import my.beeline.selfservice.entity.BooleanSuccess
import my.beeline.selfservice.entity.DocumentScanResult
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * api performs the network calls; gson is handed to BaseRepositoryImpl, whose getError turns a
 * Throwable into an object exposing exception and message, used by every error branch below.
 */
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
        // The API call runs only when the returned Single is subscribed, because it sits inside
        // the create block. Both callbacks call onSuccess, so API failures never reach the caller
        // as onError.
        val observable = Single.create<MessageScreen> { emitter ->
            api.identify(
                number = number,
                iin = iin,
                docNumber = docNumber,
                personPhoto = personPhoto,
                docPhoto = docPhoto,
                docPhotoBack = docPhotoBack,
                country = country,
                docType = docType,
                gender = gender,
                issueDate = issueDate,
                expirationDate = expirationDate,
                issuer = issuer,
                birthDate = birthDate,
                firstName = firstName,
                lastName = lastName,
                middleName = middleName,
                action = action,
                transactionId = transactionId,
            ).subscribe({
                emitter.onSuccess(it)
            }, {
                // The throwable goes through getError to obtain its exception, which
                // parseErrorToMessageScreen converts into a MessageScreen describing the failure.
                emitter.onSuccess(parseErrorToMessageScreen(getError<Nothing>(it).exception))
            })
        }

        // subscribeOn applies to the create block, so the inner api subscription is made on an IO
        // thread. The emitted MessageScreen is then observed on the main thread.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun isIdentified(account: String): Single<BooleanSuccess> {
        // Without wrapping, any failure from checkIdentified reaches the subscriber through
        // onError.
        return api.checkIdentified(account)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun verifyDoc(
        number: String,
        iinFromScanner: String?,
        docNumberFromScanner: String?,
        docType: String?,
        country: String?
    ): Single<DocumentScanResult> {
        val observable = Single.create<DocumentScanResult> { emitter ->
            api.verifyDoc(
                number = number,
                iinFromScanner = iinFromScanner,
                docNumberFromScanner = docNumberFromScanner,
                docType = docType,
                country = country
            ).subscribe({
                emitter.onSuccess(it)
            }, {
                // A failed check becomes a result with available = false carrying the error
                // message, so callers branch on available instead of handling onError.
                emitter.onSuccess(DocumentScanResult(available = false, message = getError<Nothing>(it).message))
            })
        }
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun verifyFace(
        account: String,
        personPhoto: MultipartBody.Part,
        transactionId: RequestBody?,
        action: RequestBody?
    ): Single<MessageScreen> {
        // The API call is wrapped in its own IO/main-thread chain. Its result or
        // mapped error is then re-emitted through the outer emitter as a MessageScreen.
        return Single.create<MessageScreen> { emitter ->
            api.verifyFace(
                    account = account,
                    personPhoto = personPhoto,
                    action = action,
                    transactionId = transactionId
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ emitter.onSuccess(it) }, { emitter.onSuccess(parseErrorToMessageScreen(getError<Nothing>(it).exception)) })
        }
    }

    /**
     * Only non-identification method here where a failed call is reported through onError instead
     * of being turned into a value.
     */
    override fun verifyFaceV2(account: String, selfie: MultipartBody.Part, action: String): Single<ResponseBody> {
        return Single.create<ResponseBody> { emitter ->
            api.verifyFaceV2(
                    account = account,
                    action = action,
                    personPhoto = selfie
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ emitter.onSuccess(it) }, { it ->
                    getError<Nothing>(it).exception?.let {
                        // The error is forwarded only when getError yields a non-null exception.
                        emitter.onError(it)
                    }
                })
        }
    }

    /**
     * Suppresses the lint warning about the Disposable returned by the inner subscribe being
     * ignored.
     */
    @SuppressLint("CheckResult")
    override fun verifyFaceV2(
        account: String,
        selfie: MultipartBody.Part,
        transactionId: RequestBody?,
        action: RequestBody?
    ): Single<MessageScreen> {
        // Uses the same api.verifyFace call, thread switching and error mapping as verifyFace, so
        // failures also arrive as a MessageScreen.
        return Single.create<MessageScreen> { emitter ->
            api.verifyFace(
                    account = account,
                    personPhoto = selfie,
                    action = action,
                    transactionId = transactionId
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ emitter.onSuccess(it) }, { emitter.onSuccess(parseErrorToMessageScreen(getError<Nothing>(it).exception)) })
        }
    }
}
