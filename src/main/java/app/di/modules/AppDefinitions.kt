/*
 * Acts as one dispatching function object: the kind fixed at construction picks which unrelated
 * definition runs each time it is called with two untyped arguments. Most branches treat the first
 * argument as a Koin Scope and resolve collaborators from it to build Retrofit API proxies, DAOs,
 * repositories, preferences and view models. The two view model branches also read a Bundle from
 * the second argument as a ParametersHolder. Other branches read a key from an ItemSource, render
 * a composable against a Composer, or build a string from a MessengerContact. Every cast is
 * unchecked, so passing the wrong argument types for a kind throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.modules

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.Composer
import app.analytics3.AnalyticsTracker
import app.config.BaseUrlProvider
import app.data.HomeInternetApi
import localization.Translator
import app.data.storage.StorageRepository
import profile.OfflineListenedWriter
import app.endpoints.Endpoint
import app.environment.Storage
import app.network.converter.JsonConverterFactory
import app.selfservice.flow.NumberPurchaseUseCase
import app.superpower.ui.ComposeSurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import app.ui.list.ItemSource
import chat.notifications.ui.TimeLabelShimmer
import my.beeline.hub.data.games.GamesAPI
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.SelfServicePreferencesImpl
import my.beeline.hub.data.repository.core.OnboardingRepositoryImpl
import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.ui.buynumber.priceplan.CatalogViewModel
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

// Each value of kind selects one definition.
class AppDefinitions(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Ignores its first argument and delegates to the primary constructor with kind.
     */
    constructor(unused: Int, kind: Int) : this(kind)

    /**
     * The result is Any?, so the caller must cast it to whatever the selected branch builds; any
     * kind outside 0 to 13, negatives included, falls through to the else branch.
     */
    override operator fun invoke(first: Any?, second: Any?): Any? = when (kind) {
    // Returns the key of the item at the position passed as the second argument.
    0 -> {
        (first as ItemSource).keyAt(second as Int)
    }
    1 -> {
        // The flags argument is updateChangedFlags(1) rather than the raw value 1; the branch
        // then returns Unit, so the composable's own result is discarded.
        ComposeSurface.Content(first as Composer, updateChangedFlags(1))
        Unit
    }
    2 -> {
        val scope = first as Scope
        // Fetches the Retrofit registered under this qualifier and has it generate the
        // HomeInternetApi proxy; Koin throws if no definition exists under that name.
        scope.get<Retrofit>(named("retrofit_with_moshi_and_api_result"))
            .create(HomeInternetApi::class.java)
    }
    3 -> {
        val scope = first as Scope
        // The DAO comes from the database registered as selfServiceDB, not from an unqualified
        // DataBase.
        scope.get<DataBase>(named("selfServiceDB")).numberDao()
    }
    4 -> {
        val scope = first as Scope
        // Wraps the unqualified AuthDao.
        OfflineListenedWriter(scope.get<AuthDao>())
    }
    5 -> {
        val scope = first as Scope
        StorageRepository(scope.get<Storage>())
    }
    6 -> {
        val scope = first as Scope
        // Uses the OkHttpClient registered as okhttp_default; the base URL is whatever
        // BaseUrlProvider returns for Endpoint.Default.
        val client = scope.get<OkHttpClient>(named("okhttp_default"))
        val converterFactory = scope.get<JsonConverterFactory>()
        val baseUrl = scope.get<BaseUrlProvider>().getUrl(Endpoint.Default)
        // Retrofit.Builder.build throws if no base URL is set, so baseUrl must stay in the chain;
        // NetworkResultCallAdapterFactory adapts the return types of service methods.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
            .build()
    }
    7 -> {
        val scope = first as Scope
        // GamesAPI is generated from the Retrofit registered under the coroutines qualifier.
        scope.get<Retrofit>(named("coroutines"))
            .create(GamesAPI::class.java)
    }
    8 -> {
        val scope = first as Scope
        val application = scope.get<Application>()
        val preferences = scope.get<Preferences>()
        // Both constructor arguments are resolved unqualified from the same scope.
        SelfServicePreferencesImpl(
            application,
            preferences
        )
    }
    9 -> {
        val scope = first as Scope
        OnboardingRepositoryImpl(scope.get<Translator>())
    }
    10 -> {
        val scope = first as Scope
        // Builds the same way as kind 6, but uses the client under its own qualifier and the URL
        // for Endpoint.ASim.
        val client = scope.get<OkHttpClient>(named("httpClient_ASimManagerModuleModule"))
        val converterFactory = scope.get<JsonConverterFactory>()
        val urlProvider = scope.get<BaseUrlProvider>()
        Retrofit.Builder()
            .baseUrl(urlProvider.getUrl(Endpoint.ASim))
            .client(client)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
            .build()
    }
    11 -> {
        val scope = first as Scope
        // The Bundle must be supplied as a parameter when the definition is resolved; Koin's
        // ParametersHolder.get looks it up by type.
        val bundle = (second as ParametersHolder).get<Bundle>()
        CatalogViewModel(bundle, scope.get<NumberPurchaseUseCase>(), scope.get<AnalyticsTracker>())
    }
    12 -> {
        val scope = first as Scope
        val bundle = (second as ParametersHolder).get<Bundle>()
        // Same inputs as kind 11, but builds the purchase loader view model.
        NumberPurchaseLoaderViewModel(bundle, scope.get<NumberPurchaseUseCase>(), scope.get<AnalyticsTracker>())
    }
    // Casts a composable lambda to a (Composer, Int) function and calls it directly to render
    // TimeLabelShimmer, then returns Unit as kind 1 does.
    13 -> {
        (@Composable { TimeLabelShimmer() } as (Composer, Int) -> Unit)(first as Composer, updateChangedFlags(1))
        Unit
    }
    else -> {
        // Here the first argument is an Int index and the second a contact; for example, jid a
        // with index 3 gives the string a + 3.
        val index = first as Int
        val contact = second as MessengerContact
        "${contact.jid} + $index"
    }
}
}
