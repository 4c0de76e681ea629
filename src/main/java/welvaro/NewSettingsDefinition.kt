/*
 * Bundles several two-argument lambdas behind one class, chosen by id. Ids 0 and 1 emit composable
 * content from a Composer. Id 2 is one step over coroutine context elements. Ids 3 and above take
 * a Koin Scope and ParametersHolder and build one object each from dependencies resolved in that
 * scope. Arguments are cast per branch, so each caller must pass the pair its id expects, or the
 * cast throws.
 */
package welvaro

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.Composer
import my.beeline.selfservice.network.ASimManagerApi
import com.google.gson.Gson
import common.CommonScreens
import core.CoreRepository
import core.CoreService
import facephoto.FacePhotoRepository
import interactor.CoreInteractor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import my.beeline.data.settings.NewSettingsRepositoryImpl
import my.beeline.data.settings.SettingsApi
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.repository.ErrorHandler
import my.beeline.selfservice.ui.buynumber.deliveryinfo.DeliveryInfoNumberPurchaseViewModel
import my.beeline.selfservice.ui.buynumber.face.NumberPurchaseFacePhotoViewModel
import numberpurchase.DeliveryAddressRepository
import numberpurchase.NumberPurchaseRepository
import my.beeline.hub.data.repository.core.order.OrderRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import qualifiers.QualifierHelper
import repository.RemoteRepository
import retrofit2.Retrofit
import source.RemoteSource
import state.StateHolder

class NewSettingsDefinition(val id: Int) : (Any?, Any?) -> Any? {

    // The first argument is not used.
    constructor(ignored: Int, id: Int) : this(id)

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (id) {
            0 -> {
                val composer = first as Composer
                // The cast only checks the type of the second argument; its value is not used.
                second as Int
                WeldeTecSection.content(composer, Tg.B_2.t(7))
                Unit
            }
            1 -> {
                val composer = first as Composer
                second as Int
                CommonScreens.content(composer, Tg.B_2.t(1))
                Unit
            }
            2 -> {
                // Counts thread context elements of a coroutine context.
                val element = second as CoroutineContext.Element?
                if (element is ThreadContextElement<*>) {
                    // A non-Int accumulator counts as 1. Starting from 0, the first thread context
                    // element is returned as itself, the next one turns that into 2, then 3, and
                    // so on. Elements of other kinds pass the accumulator through unchanged.
                    val count = first as? Int ?: 1
                    if (count == 0) element else count + 1
                } else {
                    first
                }
            }
            3 -> {
                val scope = first as Scope
                second as ParametersHolder
                // Each call builds a new repository from the RemoteSource resolved in the scope;
                // resolution throws if the scope cannot provide one.
                RemoteRepository(scope.get<RemoteSource>())
            }
            4 -> {
                first as Scope
                second as ParametersHolder
                // Needs nothing from the scope or the parameters.
                StateHolder(0)
            }
            5 -> {
                val scope = first as Scope
                second as ParametersHolder
                ErrorHandler(scope.get<Gson>())
            }
            6 -> {
                val scope = first as Scope
                second as ParametersHolder
                val application = scope.get<Application>()
                val gson = scope.get<Gson>()
                PreferencesImpl(application, gson)
            }
            7 -> {
                val scope = first as Scope
                second as ParametersHolder
                val api = scope.get<SettingsApi>()
                NewSettingsRepositoryImpl(api)
            }
            8 -> {
                val scope = first as Scope
                // The Retrofit instance is picked by a qualifier, so the service is built from
                // that specific Retrofit rather than from an unqualified one.
                val qualifier = QualifierHelper.qualifierOf(
                    scope,
                    "\$this\$factory",
                    second as ParametersHolder,
                    "it",
                    "retrofit_ASimManagerModuleModule"
                )
                // Retrofit.create returns a proxy that implements the service interface from its
                // annotations.
                scope.get<Retrofit>(qualifier).create(ASimManagerApi::class.java)
            }
            9 -> {
                val scope = first as Scope
                second as ParametersHolder
                NumberPurchaseFacePhotoViewModel(
                    scope.get<NumberPurchaseRepository>(),
                    scope.get<FacePhotoRepository>()
                )
            }
            10 -> {
                val scope = first as Scope
                // Destructuring takes the first injected parameter and expects it to be a Bundle;
                // a missing or differently typed first parameter makes this branch fail.
                val (bundle: Bundle) = second as ParametersHolder
                DeliveryInfoNumberPurchaseViewModel(
                    bundle,
                    scope.get<NumberPurchaseRepository>(),
                    scope.get<DeliveryAddressRepository>(),
                    scope.get<OrderRepository>()
                )
            }
            else -> {
                val scope = first as Scope
                second as ParametersHolder
                // Ids not matched above, including negative ones, build a CoreInteractor.
                CoreInteractor(scope.get<CoreRepository>(), scope.get<CoreService>())
            }
        }
    }
}
