/*
 * Wraps the SIM-replacement API calls (availability and existence checks, delivery orders, region,
 * price and reason lists, and order info) as RxJava Singles that subscribe on the io scheduler and
 * deliver results on the Android main thread. Errors are handled in one of three ways. The
 * availability check and replaceSim turn failures into a successful MessageScreen. checkExists
 * passes errors through untouched. The remaining calls re-emit the exception produced by getError,
 * so callers must handle onError.
 */
package my.beeline.selfservice.data.repository.changesim

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.google.gson.Gson
import my.beeline.hub.data.models.CheckExistsResponse
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.repository.BaseRepositoryImpl
import my.beeline.selfservice.data.API
import my.beeline.selfservice.data.repository.parseErrorToMessageScreen
import my.beeline.selfservice.entity.BooleanSuccess
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.OrderInfo
import my.beeline.selfservice.entity.changesim.DeliveryPrice
import my.beeline.selfservice.entity.changesim.DeliverySimOrder
import java.util.ArrayList
import java.util.HashMap

/**
 * The gson argument goes only to BaseRepositoryImpl, so the gson used in
 * getChangeSimOrderInfoUnauthorized comes from the base class.
 */
class ChangeSimRepositoryImpl(gson: Gson, private val api: API) :
    BaseRepositoryImpl(gson), ChangeSimRepository {


    // Never fails: API errors are delivered as a MessageScreen
    override fun checkChangeSimAvailable(account: String): Single<MessageScreen> =
        Single.create<MessageScreen> { emiter ->
                emiter.setDisposable(api.checkChangeSimAvailable(account).subscribe({
                    // Both branches of emitBooleanSuccess call onSuccess, so the outer Single
                    // never reaches onError. setDisposable ties the inner API subscription to the
                    // outer Single, so disposing the caller's subscription also disposes the API
                    // call.
                    emitBooleanSuccess(emiter, it)
                }, { error ->
                    emiter.onSuccess(
                        parseErrorToMessageScreen(getError<Nothing>(error).exception)
                    )
                }))
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * Unlike its siblings, this call has no onErrorResumeNext, so the caller receives the raw
     * transport error rather than the getError mapping.
     */
    override fun checkExists(account: String): Single<CheckExistsResponse> {
        return api.checkExists(account).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Failures stay on the error channel after mapping and are not turned into a MessageScreen.
     * Callers of createOrder need an onError handler, whereas replaceSim's callers do not.
     */
    override fun createOrder(account: String, order: DeliverySimOrder): Single<MessageScreen> =
        api.createDeliverySimOrder(account, order).onErrorResumeNext { t: Throwable ->
                Single.error<MessageScreen>(getError<Nothing>(t).exception)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    // Never fails: API errors are delivered as a MessageScreen
    override fun replaceSim(account: String, data: HashMap<String, String>): Single<MessageScreen> =
        Single.create<MessageScreen> { emiter ->
                emiter.setDisposable(api.replaceSim(account, data).subscribe({
                    // The server's MessageScreen is passed through unchanged; only the error path
                    // builds one locally.
                    emiter.onSuccess(it)
                }, { error ->
                    emiter.onSuccess(
                        parseErrorToMessageScreen(getError<Nothing>(error)
                            .exception)
                    )
                }))
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * Failures are re-emitted as getError<Nothing>(t).exception. An empty list is a normal result, not an
     * error.
     */
    override fun getDeliveryRegions(): Single<ArrayList<Dictionary>> =
        api.getDeliveryRegions().onErrorResumeNext { t: Throwable ->
                Single.error<ArrayList<Dictionary>>(getError<Nothing>(t).exception)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Follows the same mapping as getDeliveryRegions: the single price object on success, or the
     * mapped exception on failure.
     */
    override fun getDeliveryPrice(): Single<DeliveryPrice> =
        api.getDeliveryPrice().onErrorResumeNext { t: Throwable ->
                Single.error<DeliveryPrice>(getError<Nothing>(t).exception)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Follows the same mapping as getDeliveryRegions, so an empty list is a success and failures
     * carry getError's exception.
     */
    override fun getReasons(): Single<ArrayList<Dictionary>> =
        api.getReasons().onErrorResumeNext { t: Throwable ->
                Single.error<ArrayList<Dictionary>>(getError<Nothing>(t).exception)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * Every failure is replaced by getError<Nothing>(t).exception, so callers get the repository's mapped
     * exception, not the transport error.
     */
    override fun getChangeSimOrderInfo(account: String, orderId: String): Single<OrderInfo> =
        api.getOrderInfo(account, orderId).onErrorResumeNext { t: Throwable ->
                Single.error<OrderInfo>(getError<Nothing>(t).exception)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    // Parses the raw response body; an empty body yields an empty OrderInfo
    override fun getChangeSimOrderInfoUnauthorized(account: String): Single<OrderInfo> =
        api.getReplaceSimOrder(account).flatMap { r ->
                    Single.just(
                        gson.fromJson(r.string(), OrderInfo::class.java) ?: OrderInfo()
                    )
                }.onErrorResumeNext { t: Throwable ->
                Single.error<OrderInfo>(getError<Nothing>(t).exception)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Lives in the companion so the emit logic can be called without a repository instance.
     */
    companion object {
        /**
         * The availability answer becomes a MessageScreen: an empty one when the check passed.
         */
        fun emitBooleanSuccess(emiter: SingleEmitter<MessageScreen>, result: BooleanSuccess) {
            // Comparing with true treats a null success value as a failed check. For example,
            // success = null falls into the else branch and shows the failure screen.
            if (result.success == true) {
                // The pass signal is a default-constructed screen, so callers must tell pass from
                // fail by the screen's contents, not by success versus error.
                emiter.onSuccess(MessageScreen())
            } else {
                // The failure screen reuses the key "checking.did.not.passed" for two of its
                // arguments and carries one ActionButton, with false as its last argument.
                emiter.onSuccess(
                    MessageScreen(
                        null,
                        "checking.did.not.passed",
                        "checking.did.not.passed",
                        arrayListOf(
                            ActionButton(
                                "https://shortlink.example/start",
                                "https://shortlink.example/start",
                                false,
                                "default",
                                "1"
                            )
                        ),
                        false
                    )
                )
            }
        }
    }
}
