/*
 * Holds single-argument callbacks used while building Koin modules, chosen by a case index.
 * Several cases take a BeanDefinition and append one secondary type, so the same bean can also be
 * injected as that type. Case 4 takes a Module and registers a block of factories from MnpModule.
 * The rest are small helpers: a no-op, a non-empty string test, a safe cast to CoroutineDispatcher
 * and a SQL delete. Callers must pass the argument type each case expects, because the hard casts
 * throw ClassCastException on a mismatch; only case 5 tolerates one.
 */
package app.di

import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.CoroutineDispatcher
import zenlalin.ZenlaLinPresenter
import app.buynumber.delivery.DeliveryComponent
import app.device3.IdSource
import mnp.di.MnpModule
import mobileid.usertype.ApiAndPreferences
import mobileid.usertype.CheckDependencies
import mobileid.usertype.CheckUseCases
import mobileid.usertype.DurationTrackerHolder
import mobileid.usertype.ExpirationPolicyHolder
import mobileid.usertype.PreferencesHolder
import mobileid.usertype.ResolverAndValidator
import mobileid.usertype.ScreenInputAndUserType
import mobileid.usertype.UserTypeDependencies
import mobileid.usertype.UserTypeSyncer
import options.BindingOptions
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import app.pin.check.CheckPinViewModel.CheckPinDependencies
import app.pin.check.DefaultCheckPinComponentFactory
import app.theme.AppearanceSource

/**
 * Koin module setup and definition options, selected by [caseIndex].
 */
class ModuleSetup(@JvmField val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? = when (caseIndex) {
        0 -> {
            val definition = argument as BeanDefinition<*>
            // Appending builds a new list that keeps earlier secondary types, so running this
            // twice on one definition adds the type twice rather than replacing it.
            definition.secondaryTypes = definition.secondaryTypes + DeliveryComponent::class
            // Unit is returned explicitly because an assignment is not an expression, and every
            // branch must yield a value.
            Unit
        }
        1 -> Unit
        // True for any string of one or more characters, even whitespace only; a null argument
        // throws at the cast.
        2 -> (argument as String).length > 0
        3 -> {
            val definition = argument as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + AppearanceSource::class
            Unit
        }
        4 -> {
            val module = argument as Module
            // A factory creates a new instance on every lookup of its declared type; these eleven
            // are registered without options.
            module.factory<CheckUseCases>(definition = MnpModule.MnpGatewayFactory())
            module.factory<ScreenInputAndUserType>(definition = MnpModule.MnpPresenterFactory())
            module.factory<PreferencesHolder>(definition = MnpModule.PreferencesStoreFactory())
            module.factory<DurationTrackerHolder>(definition = MnpModule.StoreFactory())
            module.factory<ApiAndPreferences>(definition = MnpModule.SettingsRepositoryFactory())
            module.factory<UserTypeDependencies>(definition = MnpModule.StateFactory())
            module.factory<UserTypeSyncer>(definition = MnpModule.MobileIdFactory())
            module.factory<ExpirationPolicyHolder>(definition = MnpModule.ProviderFactory())
            module.factory<ResolverAndValidator>(definition = MnpModule.ActionFactory())
            module.factory<CheckDependencies>(definition = MnpModule.MnpFlowFactory())
            module.factory<CheckPinDependencies>(definition = MnpModule.MnpViewModelFactory())
            // The options object is built before registration and is applied only to the last
            // factory below.
            val bindingOptions = BindingOptions(5)
            // Options may change the qualifier or add secondary types, which re-indexes the factory.
            module.factory<DefaultCheckPinComponentFactory>(definition = MnpModule.MnpStatusFactory())
                .onOptions(bindingOptions)
            Unit
        }
        // Returns null instead of throwing when the argument is null or not a dispatcher.
        5 -> argument as? CoroutineDispatcher
        6 -> {
            val definition = argument as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + ZenlaLinPresenter::class
            Unit
        }
        // The delete of CacheDao_Impl.deleteAll, run on the given database.
        7 -> (argument as SupportSQLiteDatabase).execSQL("DELETE FROM cache")
        else -> {
            // Every index not matched above, including negatives, adds IdSource as a secondary
            // type.
            val definition = argument as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + IdSource::class
            Unit
        }
    }
}
