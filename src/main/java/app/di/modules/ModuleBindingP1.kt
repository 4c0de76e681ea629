/*
 * Builds one object per call, choosing what to build by the caseIndex fixed at construction. Case
 * 0 calls t on an o1.o_2 with an Int size. Every other index treats the arguments as a Koin Scope
 * and ParametersHolder, which stays unused. These branches resolve dependencies from the scope to
 * create Retrofit service interfaces from named instances, the self-service auth DAO, preference
 * holders, repositories, an interceptor and MNP view models. Each named lookup throws when no
 * definition exists under that qualifier.
 */
package app.di.modules

import android.content.Context
import android.content.SharedPreferences
import app.account.PhonePreferences
import app.data.TorlaNixApi
import my.beeline.hub.exchangedata.ExchangeAPI
import navigation.destinations.RootComponentProvider
import exchange2.ExchangeApiDelegate
import app.device.HitterAuthMode
import app.numbers.repository.NumberPurchaseApi
import app.prefs.PreferencesHolder
import app.resolve.ConfigProvider
import navigation4.Router
import selfservice.welrenor.RefreshTokenApi
import app.di35.RefreshTokenInterceptor
import app.selfservice.flow.MnpDependencies
import app.network4.FttbAuthService
import app.network4.LifestyleService
import weldetec.api.WeldeTecStatusApi
import genres.GenresRepository
import genres.api.GenresApi
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.weldetec.connectionstatus.WeldeTecConnectionStatusRepositoryImpl
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.ui.mnp.deliverytypes.MNPDeliveryTypesViewModel
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.create

/**
 * Indexes 0 to 12 have their own branches; 13 and every other value go to the delivery-types view
 * model.
 */
class ModuleBindingP1(val caseIndex: Int) : Function2<Any?, Any?, Any?> {
  override operator fun invoke(p1: Any?, p2: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val measurable = p1 as o1.o_2
        val size = p2 as Int
        // This is the only branch that does not use a Koin scope.
        return measurable.t(size)
      }
      1 -> {
        val scope = p1 as Scope
        val it = p2 as ParametersHolder
        // Each Retrofit branch picks its instance by a qualifier string, so a rename here must
        // match the name used where the Retrofit was declared.
        return scope.get<Retrofit>(named("fix_connectivity_retrofit")).create(TorlaNixApi::class.java)
      }
      2 -> {
        val scope = p1 as Scope
        val it = p2 as ParametersHolder
        // The purchase API comes from the "buy_number_retrofit_with_api_result" instance.
        return scope.get<Retrofit>(named("buy_number_retrofit_with_api_result")).create(NumberPurchaseApi::class.java)
      }
      3 -> {
        val scope = p1 as Scope
        val it = p2 as ParametersHolder
        // The DAO is taken from the database registered as "selfServiceDB", so it shares that
        // database's lifetime.
        return scope.get<DataBase>(named("selfServiceDB")).authDao()
      }
      4 -> {
        val scope = p1 as Scope
        val it = p2 as ParametersHolder
        // The SharedPreferences lookup is discarded, yet it must resolve before the holder is
        // created.
        scope.get<SharedPreferences>()
        return PreferencesHolder()
      }
      5 -> {
        val scope = p1 as Scope
        val it = p2 as ParametersHolder
        // The qualifier is read from HitterAuthMode.HitterAuth, so it must match the key that
        // Retrofit was registered under.
        val genresApi = scope.get<Retrofit>(named(HitterAuthMode.HitterAuth.retrofitKey)).create<GenresApi>()
        // The repository gets the service created from the Retrofit keyed by
        // HitterAuthMode.HitterAuth, together with the scope's ConfigProvider.
        return GenresRepository(genresApi, scope.get<ConfigProvider>())
      }
      6 -> {
        val scope = p1 as Scope
        val it = p2 as ParametersHolder
        return scope.get<Retrofit>(named("PartnersRetrofit")).create(LifestyleService::class.java)
      }
      7 -> {
        val scope = p1 as Scope
        val it = p2 as ParametersHolder
        // Created from the "non_auth_retrofit_rx" instance.
        return scope.get<Retrofit>(named("non_auth_retrofit_rx")).create(FttbAuthService::class.java)
      }
      8 -> {
        val scope = p1 as Scope
        val it = p2 as ParametersHolder
        val context = scope.get<Context>()
        return PhonePreferences().apply {
          // Mode 0 is Context.MODE_PRIVATE; the "PreferencesImpl" file is opened and assigned
          // after construction.
          this.preferences = context.getSharedPreferences("PreferencesImpl", 0)
        }
      }
      9 -> {
        val scope = p1 as Scope
        val it = p2 as ParametersHolder
        return ExchangeApiDelegate(scope.get<ExchangeAPI>())
      }
      10 -> {
        val scope = p1 as Scope
        val it = p2 as ParametersHolder
        return WeldeTecConnectionStatusRepositoryImpl(scope.get<WeldeTecStatusApi>())
      }
      11 -> {
        val scope = p1 as Scope
        val it = p2 as ParametersHolder
        // The refresh API uses the "selfServiceRefreshApi" qualifier, so an unqualified
        // RefreshTokenApi definition would not match this lookup.
        val refreshTokenApi = scope.get<RefreshTokenApi>(named("selfServiceRefreshApi"))
        val preferences = scope.get<Preferences>()
        val router = scope.get<Router>()
        val notificationSystemService = scope.get<NotificationSystemService>()
        val rootComponentProvider = scope.get<RootComponentProvider>()
        // Arguments are passed in the order the five lookups run, and any missing definition
        // throws before construction.
        return RefreshTokenInterceptor(refreshTokenApi, preferences, router, notificationSystemService, rootComponentProvider)
      }
      12 -> {
        val scope = p1 as Scope
        val it = p2 as ParametersHolder
        // Both MNP view models in this class take only the MnpDependencies from the scope.
        return MNPOrderContentV2ViewModel(scope.get<MnpDependencies>())
      }
      else -> {
        val scope = p1 as Scope
        val it = p2 as ParametersHolder
        return MNPDeliveryTypesViewModel(scope.get<MnpDependencies>())
      }
    }
  }
}
