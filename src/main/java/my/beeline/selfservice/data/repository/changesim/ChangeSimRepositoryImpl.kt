package my.beeline.selfservice.data.repository.changesim

import io.reactivex.Single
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
 * Each method wraps one API call in the same scheduling chain. Check and replace calls report
 * errors as a MessageScreen, and the lookup and order calls report them as mapped exceptions.
 */
class ChangeSimRepositoryImpl(gson: Gson, private val api: API) :
    BaseRepositoryImpl(gson), ChangeSimRepository {


    // Never fails: API errors are delivered as a MessageScreen
    override fun checkChangeSimAvailable(account: String): Single<MessageScreen> =
        Te.k_2(
            Te.a_2<MessageScreen> { emiter ->
                api.checkChangeSimAvailable(account).a(Ne.g_2<BooleanSuccess>({
                    // A null success counts as a failed check, the same as false, so the user gets
                    // the "did not pass" screen instead of an empty MessageScreen.
                    if (it.success == true) {
                        (emiter as Te.a_2.a_3<MessageScreen>).b(MessageScreen())
                    } else {
                        (emiter as Te.a_2.a_3<MessageScreen>).b(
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
                                false,
                                icon = true
                            )
                        )
                    }
                }, { error ->
                    (emiter as Te.a_2.a_3<MessageScreen>).b(
                        getError(error).exception.parseErrorToMessageScreen()
                    )
                }))
            }.h(cf.a_2.b),
            Ge.a_2.a()
        )


    /**
     * Errors from api.checkExists are not passed through getError, unlike the other calls here.
     * Subscribers see the raw throwable.
     */
    override fun checkExists(account: String): Single<CheckExistsResponse> {
        return Te.k_2(
            api.checkExists(account).h(cf.a_2.b),
            Ge.a_2.a()
        )
    }


    /**
     * Unlike replaceSim, a failed order is not turned into a screen. The error goes to the
     * subscriber as the exception from getError, so callers must handle the error path.
     */
    override fun createOrder(account: String, order: DeliverySimOrder): Single<MessageScreen> =
        Te.k_2(
            Te.Single(api.createDeliverySimOrder(account, order)) { t: Throwable ->
                Single.c<MessageScreen>(getError(t).exception)
            }.h(cf.a_2.b),
            Ge.a_2.a()
        )

    // Never fails: API errors are delivered as a MessageScreen
    override fun replaceSim(account: String, data: HashMap<String, String>): Single<MessageScreen> =
        Te.k_2(
            Te.a_2<MessageScreen> { emiter ->
                api.replaceSim(account, data).a(Ne.g_2<MessageScreen>({
                    (emiter as Te.a_2.a_3<MessageScreen>).b(it)
                }, { error ->
                    (emiter as Te.a_2.a_3<MessageScreen>).b(
                        getError(error)
                            .exception
                            .parseErrorToMessageScreen()
                    )
                }))
            }.h(cf.a_2.b),
            Ge.a_2.a()
        )


    /**
     * Failures are re-emitted as getError(t).exception. An empty list is a normal result, not an
     * error.
     */
    override fun getDeliveryRegions(): Single<ArrayList<Dictionary>> =
        Te.k_2(
            Te.Single(api.getDeliveryRegions()) { t: Throwable ->
                Single.c<ArrayList<Dictionary>>(getError(t).exception)
            }.h(cf.a_2.b),
            Ge.a_2.a()
        )

    /**
     * Follows the same rule as getDeliveryRegions: any failure is re-emitted after mapping through
     * getError.
     */
    override fun getDeliveryPrice(): Single<DeliveryPrice> =
        Te.k_2(
            Te.Single(api.getDeliveryPrice()) { t: Throwable ->
                Single.c<DeliveryPrice>(getError(t).exception)
            }.h(cf.a_2.b),
            Ge.a_2.a()
        )

    /**
     * Failures are mapped through getError like the other dictionary lookups. An empty list is
     * passed on unchanged.
     */
    override fun getReasons(): Single<ArrayList<Dictionary>> =
        Te.k_2(
            Te.Single(api.getReasons()) { t: Throwable ->
                Single.c<ArrayList<Dictionary>>(getError(t).exception)
            }.h(cf.a_2.b),
            Ge.a_2.a()
        )


    /**
     * Every failure is replaced by getError(t).exception, so callers get the repository's mapped
     * exception, not the transport error.
     */
    override fun getChangeSimOrderInfo(account: String, orderId: String): Single<OrderInfo> =
        Te.k_2(
            Te.Single(api.getOrderInfo(account, orderId)) { t: Throwable ->
                Single.c<OrderInfo>(getError(t).exception)
            }.h(cf.a_2.b),
            Ge.a_2.a()
        )

    // Parses the raw response body; an empty body yields an empty OrderInfo
    override fun getChangeSimOrderInfoUnauthorized(account: String): Single<OrderInfo> =
        Te.k_2(
            Te.Single(
                Te.g_2(api.getReplaceSimOrder(account)) { r ->
                    Single.d(
                        gson.b<OrderInfo>(
                            OrderInfo::class.java,
                            r.string()
                        ) ?: OrderInfo()
                    )
                }
            ) { t: Throwable ->
                Single.c<OrderInfo>(getError(t).exception)
            }.h(cf.a_2.b),
            Ge.a_2.a()
        )

}
