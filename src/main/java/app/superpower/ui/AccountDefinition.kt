/*
 * Builds one of several objects chosen by caseIndex, behind a single two-argument function. Case 1
 * folds one coroutine context element into a ThreadState accumulator. Every other case reads p1 as
 * a Koin Scope and p2 as its ParametersHolder, resolves constructor dependencies through Scope.get
 * (some by named qualifier), and returns the built object. Indexes without their own branch,
 * including 5, fall into the else branch.
 */
package app.superpower.ui

import android.os.Bundle
import app.device.HitterAuthMode
import app.core.CoreInteractor
import app.core.CoreSettings
import app.core.data.LocalDataSource
import app.analytics.EventTracker
import app.news.NewsApi
import app.network.api.AccountApi
import my.beeline.hub.coredata.api.BannerApi
import notification.NotificationConfig
import app.offers.OfferMapper
import app.recommendations.api.Item2ItemService
import app.resolve.ClassDataContext
import app.resolve.expr.StaticCallExpr
import app.selfservice.flow.MnpDependencies
import app.selfservice.flow.NumberPurchaseUseCase
import app.session.SessionObserver
import app.session.SessionRepository
import app.track.SimilarTracksLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState
import my.beeline.hub.data.banner.BannerRepositoryImpl
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.auth.AuthCoroutineRepositoryImpl
import my.beeline.hub.network.chat.ChatWebSocketLifecycle
import my.beeline.selfservice.ui.buynumber.priceplan.ready.VelveRiaV2ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import profile.SessionStoreAdapter
import retrofit2.Retrofit
import my.beeline.selfservice.network.ASimManagerApi
import my.beeline.selfservice.ASimManagerRepositoryImpl
import my.beeline.selfservice.RetrofitResultWrapper

// Definitions selected by caseIndex.
class AccountDefinition(val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts its arguments first, so a call with arguments of the wrong type throws
     * ClassCastException before any work is done.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // Returns the same ThreadState it received, which suits use as the accumulator of
        // CoroutineContext.fold. Elements that are not ThreadContextElement pass through without
        // changing it.
        1 -> {
            p1 as ThreadState
            p2 as CoroutineContext.Element
            // Saves the element's thread state so it can be restored later.
            if (p2 is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                val element = p2 as ThreadContextElement<Any?>
                // updateThreadContext installs the element on the current thread and returns the
                // previous value. That value is stored at the same index as its element so the
                // pair can be matched up later.
                val value = element.updateThreadContext(p1.context)
                val index = p1.i
                p1.values[index] = value
                // The cursor moves only after a write, so values and elements must have room for
                // every ThreadContextElement in the context, or the writes go out of bounds.
                p1.i = index + 1
                p1.elements[index] = element
            }
            p1
        }
        2 -> {
            p1 as Scope
            p2 as ParametersHolder
            SessionStoreAdapter(p1.get(NotificationConfig::class, null, null))
        }
        3 -> {
            p1 as Scope
            p2 as ParametersHolder
            // The Retrofit instance is the one registered under the qualifier returned by
            // HitterAuthMode.HitterAuth.getRetrofitKey(). The service interface created from it is
            // handed straight to SimilarTracksLoader.
            p1.get<Retrofit>(Retrofit::class, named(HitterAuthMode.HitterAuth.getRetrofitKey()), null)
                .create(Item2ItemService::class.java)
                .let(::SimilarTracksLoader)
        }
        4 -> {
            p1 as Scope
            p2 as ParametersHolder
            // The string qualifier must match the name used when the Retrofit was registered, or
            // resolution fails.
            p1.get<Retrofit>(Retrofit::class, named("NewsFeedRetrofit"), null)
                .create(NewsApi::class.java)
        }
        6 -> {
            p1 as Scope
            p2 as ParametersHolder
            p1.get<BannerApi>(BannerApi::class, null, null)
                .let(::BannerRepositoryImpl)
        }
        7 -> {
            p1 as Scope
            p2 as ParametersHolder
            ChatWebSocketLifecycle()
        }
        8 -> {
            p1 as Scope
            p2 as ParametersHolder
            // Dependencies are passed in the constructor's order: AccountApi first, then
            // Preferences.
            AuthCoroutineRepositoryImpl(
                p1.get(
                    AccountApi::class,
                    null,
                    null
                ), p1.get(Preferences::class, null, null)
            )
        }
        9 -> {
            p1 as Scope
            p2 as ParametersHolder
            ASimManagerRepositoryImpl(
                p1.get(ASimManagerApi::class, named("ASimManagerApi_ASimManagerModuleModule"), null),
                p1.get(RetrofitResultWrapper::class, null, null)
            )
        }
        10 -> {
            p1 as Scope
            // Destructuring takes the first parameter supplied at resolution time as the Bundle,
            // so the caller must pass one when requesting this view model.
            val (bundle: Bundle) = p2 as ParametersHolder
            VelveRiaV2ViewModel(
                bundle,
                p1.get(NumberPurchaseUseCase::class, null, null),
                p1.get(MnpDependencies::class, null, null),
                p1.get(OfferMapper::class, null, null)
            )
        }
        11 -> {
            p1 as Scope
            p2 as ParametersHolder
            CoreInteractor(
                p1.get(LocalDataSource::class, null, null),
                p1.get(SessionRepository::class, null, null),
                p1.get(EventTracker::class, null, null),
                p1.get(SessionObserver::class, null, null),
                p1.get(CoreSettings::class, null, null)
            )
        }
        else -> {
            p1 as Scope
            p2 as ParametersHolder
            // Used for caseIndex 5 and any index not listed above.
            p1.get<ClassDataContext>(ClassDataContext::class, null, null)
                .let(::StaticCallExpr)
        }
    }
}
