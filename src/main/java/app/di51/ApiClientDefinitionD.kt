/*
 * Supplies nine function bodies chosen by index, most of them Koin definitions that cast first to
 * a Scope and second to a ParametersHolder and build repositories, Retrofit services, an
 * interceptor and a view model. Two branches take other inputs: branch 3 runs a composable with a
 * Composer, and branch 4 merges a coroutine context element into an accumulated context. The
 * file-level Suppress is what allows calling Compose's updateChangedFlags and building
 * CombinedContext, both internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di51

import app.analytics3.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composer
import app.device.HitterAuthMode
import androidx.compose.runtime.updateChangedFlags
import app.dislike.DislikeApi
import app.dislike.DislikeRepository
import app.analytics7.SessionEvents
import androidx.compose.runtime.Composable
import app.torralin.ui.WeldeTecOrderDetailsLoadingView
import app.selfservice.flow.MnpDependencies
import app.selfservice.flow.OtpDependencies
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.ui.changesim.old.otp.OTPTimer
import my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.player.ComponentBinder
import app.domain.api.QueueHolder
import retrofit2.Retrofit
import app.network4.PushReceiptService
import selfservice.welrenor.AuthInterceptor
import selfservice.welrenor.RefreshTokenApi
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ApiClientDefinitionD(marker: Byte, @JvmField val index: Int) : Function2<Any?, Any?, Any?> {

    // Always builds the composable entry, whatever value is passed
    constructor(ignored: Int) : this(0, 3)

    /**
     * Any index other than 0 to 7 runs the else branch.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (index) {
        0 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            // The resources come from the Android context bound in Koin, so they follow that
            // context's configuration.
            scope.androidContext().resources
        }

        1 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            DislikeRepository(
                scope.get<Retrofit>(named(HitterAuthMode.HitterAuth.retrofitKey)).create(
                    DislikeApi::class.java
                )
            )
        }

        2 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            SessionEvents.INSTANCE
        }

        3 -> {
            val composer = first as Composer
            second as Int
            (@Composable { WeldeTecOrderDetailsLoadingView() } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
            // Unit is returned because invoke must yield a value.
            Unit
        }

        4 -> {
            // Adds an element to a context, keeping the continuation interceptor last
            val acc = first as CoroutineContext
            val element = second as CoroutineContext.Element
            val removed = acc.minusKey(element.key)
            // When acc held only an element with the same key, the new element replaces it and
            // stands alone.
            if (removed === EmptyCoroutineContext) {
                element
            } else {
                val interceptor = removed.get(ContinuationInterceptor.Key)
                if (interceptor == null) {
                    CombinedContext(removed, element)
                } else {
                    val left = removed.minusKey(ContinuationInterceptor.Key)
                    if (left === EmptyCoroutineContext) {
                        // Example: acc is a dispatcher and element is a Job; left is empty, so the
                        // result is the Job followed by the dispatcher.
                        CombinedContext(element, interceptor)
                    } else {
                        // Example: acc is a Job plus a dispatcher and element is a name; the Job
                        // and the name are combined first, and the dispatcher is then added on the
                        // outside.
                        CombinedContext(
                            CombinedContext(left, element),
                            interceptor
                        )
                    }
                }
            }
        }

        5 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            scope.get<Retrofit>(named("push_retrofit")).create(PushReceiptService::class.java)
        }

        6 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            AuthInterceptor(
                scope.get<RefreshTokenApi>(named("selfServiceRefreshApi")),
                scope.get<AuthDao>(named("selfServiceAuthDao"))
            )
        }

        7 -> {
            val scope = first as Scope
            // The first parameter must be a Bundle; calling without parameters or with another
            // type fails at this destructuring.
            val (bundle: Bundle) = second as ParametersHolder
            MNPOtpViewModel(
                bundle,
                scope.get<OtpDependencies>(),
                scope.get<MnpDependencies>(),
                scope.get<SelfServicePreferences>(),
                scope.get<AnalyticsTracker>(),
                scope.get<Preferences>(),
                scope.get<OTPTimer>()
            )
        }

        else -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            ComponentBinder(
                scope.get<QueueHolder>(),
                scope.get<Context>()
            )
        }
    }
}
