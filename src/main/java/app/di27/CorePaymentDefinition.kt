/*
 * Uses the same kind-switched dispatch to build objects, but its two arguments are typed Any?, so
 * each branch casts them itself. Most branches treat first as a Koin Scope and resolve their
 * dependencies from it. Kind 6 also reads second as a ParametersHolder. Kind 5 only pairs up its
 * two arguments, and kinds 1 and 2 ignore both.
 */
package app.di27

import app.analytics7.LikeEvents
import android.os.Bundle
import com.google.gson.Gson
import my.beeline.hub.data.payment.PaymentNetworkApi
import my.beeline.hub.data.payment.repository.CorePaymentRepositoryImpl
import my.beeline.hub.network.chat.ChatWebSocketEventResolver
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel as LoaderViewModel
import newsfeed.NewsfeedStore
import notification.NotificationConfig
import orderimpl.ImsOrderRepository
import orders.api.OrderRepository2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import profile.PreferenceStoreAdapter
import retrofit2.Retrofit
import my.beeline.selfservice.domain.ASimManagerInteractor
import app.selfservice.flow.ChangeSimDependencies
import selfservice.welrenor.RefreshTokenApi

/**
 * With Any? parameters the compiler cannot check callers, so a wrong argument fails at runtime at
 * the cast in whichever branch runs.
 */
class CorePaymentDefinition(private val kind: Int) : Function2<Any?, Any?, Any> {
    // Kind 5 is called with a Throwable and a Long; all other kinds with a Koin scope and parameters.
    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                // A null or non-Scope first argument throws at this cast before any lookup
                // happens.
                val scope = first as Scope
                val notificationConfig = scope.get(NotificationConfig::class, null, null) as NotificationConfig
                return PreferenceStoreAdapter(notificationConfig)
            }
            1 -> {
                return LikeEvents.INSTANCE
            }
            2 -> {
                // A fresh NewsfeedStore is made on every call, with nothing taken from the scope.
                return NewsfeedStore()
            }
            3 -> {
                val scope = first as Scope
                val gson = scope.get(Gson::class, null, null) as Gson
                return ChatWebSocketEventResolver(gson)
            }
            4 -> {
                val scope = first as Scope
                val paymentNetworkApi = scope.get(PaymentNetworkApi::class, null, null) as PaymentNetworkApi

                return CorePaymentRepositoryImpl(paymentNetworkApi)
            }
            5 -> {
                // For example, invoke(error, 30L) returns Pair(error, 30L), but a boxed Int passed
                // as second fails the Long cast.
                return Pair(first as Throwable, second as Long)
            }
            6 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // Destructuring takes the first injected parameter as the Bundle, and Koin throws
                // if no parameter was passed or if it is not a Bundle.
                val (bundle: Bundle) = params
                val changeSimDependencies = scope.get(ChangeSimDependencies::class, null, null) as ChangeSimDependencies
                // This resolves the same ASimManagerInteractor type that CardsDefinition kind 6
                // constructs.
                val authSimManagerInteractor = scope.get(ASimManagerInteractor::class, null, null) as ASimManagerInteractor

                return LoaderViewModel(bundle, changeSimDependencies, authSimManagerInteractor)
            }
            7 -> {
                val scope = first as Scope
                // The "selfServiceRefreshRetrofit" qualifier picks a different Retrofit from the
                // "selfServiceRetrofit" one used for API in CardsDefinition.
                return (scope.get(
                    Retrofit::class,
                    named("selfServiceRefreshRetrofit"),
                    null
                ) as Retrofit).create(RefreshTokenApi::class.java)
            }
            else -> {
                // Any kind other than 0 to 7 lands here and builds an ImsOrderRepository.
                val scope = first as Scope
                // This matches the else branch of CardsDefinition, so both fallbacks produce an
                // ImsOrderRepository.
                val orderRepository = scope.get(OrderRepository2::class, null, null) as OrderRepository2
                return ImsOrderRepository(orderRepository)
            }
        }
    }
}
