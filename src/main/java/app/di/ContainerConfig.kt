/*
 * Acts as one Koin definition or callback picked by a fixed case index, so a single class can
 * stand in for many separate lambdas. Most cases cast the first argument to a Scope and resolve
 * constructor arguments from it, by type or by a named qualifier. Case 8 and the fallback only
 * pack both arguments into a Pair. A wrong argument type fails with a ClassCastException at the
 * cast when the case runs, not when it is registered.
 */
package app.di

import activate.ActivateViewModel
import android.os.Bundle
import app.gartadex.EsimSupportUseCase
import weldetec.api.SolsaRixApi
import java.util.Locale
import kz.brivarix.hitter_domain.data_storage.room.MusicDatabase
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.NumberToBuy
import my.beeline.selfservice.ui.buynumber.usercontact.UserContactViewModel
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.CSAUserDataInfoViewModel
import network.NetworkModule
import offers.SpecialOffersLoader
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import app.screens.NumberSearchRepository
import telco.TelcoDataSource

/**
 * Koin definitions and callbacks, selected by [caseIndex].
 */
class ContainerConfig(@JvmField val caseIndex: Int) : (Any?, Any?) -> Any? {

    /**
     * The index is read on each call, so one instance always builds the same kind of object; any
     * value above 11 or below 0 lands in the final branch.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (caseIndex) {
        0 -> {
            val scope = first as Scope
            NumberSearchRepository(scope.get())
        }
        1 -> {
            val scope = first as Scope
            EsimSupportUseCase(scope.get(), scope.get())
        }
        2 -> {
            val scope = first as Scope
            // The locale is rebuilt from the language stored in preferences each time this runs,
            // so it reflects the setting at that moment.
            Locale(scope.get<Preferences>().appLanguage)
        }
        3 -> {
            val scope = first as Scope
            TelcoDataSource(scope.get(), scope.get())
        }
        4 -> {
            val scope = first as Scope
            SpecialOffersLoader(scope.get())
        }
        5 -> {
            val scope = first as Scope
            // Only the client is taken by qualifier; the other two arguments to the Retrofit
            // helper are resolved by type.
            val httpClient: OkHttpClient = scope.get(named("non_auth_client"))
            NetworkModule.createRetrofitWithCallAdapter(httpClient, scope.get(), scope.get())
        }
        6 -> {
            val scope = first as Scope
            AccountRepositoryImpl(scope.get(), scope.get(), scope.get())
        }
        7 -> {
            val scope = first as Scope
            scope.get<Retrofit>(named("retrofit_with_kotlinx_serialization_and_api_result"))
                .create(SolsaRixApi::class.java)
        }
        8 -> Pair(first as Throwable, second as Long)
        9 -> {
            val scope = first as Scope
            // Destructuring takes the first parameter passed at injection time; if the caller
            // passes none, or a value that is not a Bundle, resolution fails here.
            val (bundle: Bundle) = second as ParametersHolder
            UserContactViewModel(bundle, scope.get())
        }
        10 -> ActivateViewModel()
        11 -> {
            val scope = first as Scope
            // The DAO is taken from the database object returned for the Android context that Koin
            // holds.
            MusicDatabase.getInstance(scope.androidContext()).getMusicDao()
        }
        else -> {
            val numberToBuy = first as NumberToBuy
            val idData = second as IdData
            Pair(numberToBuy, idData)
        }
    }
}
