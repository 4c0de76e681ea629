package app.di

import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.CoroutineDispatcher
import zenlalin.ZenlaLinPresenter
import app.buynumber.delivery.DeliveryComponent
import app.device3.IdSource
import mnp.MnpDefinitions
import my.beeline.selfservice.data.CacheDao_Impl
import options.BindingOptions
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import pin.CheckPinComponent
import app.pin.check.DefaultCheckPinComponentFactory
import app.theme.AppearanceSource
import usertype.MnpAction
import usertype.MnpFlow
import usertype.MnpGateway
import usertype.MnpPresenter
import usertype.MnpProvider
import usertype.MnpState
import usertype.MnpStore
import usertype.MobileIdProvider
import usertype.PreferencesStore
import my.beeline.hub.data.repository.core.settings.SettingsRepository

/**
 * Koin module setup and definition options, selected by [caseIndex].
 */
class ModuleSetup(@JvmField val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Cases 0, 3, 6 and the else branch are definition options. They let the same instance also be
     * resolved by an extra type.
     */
    override fun invoke(argument: Any?): Any? = when (caseIndex) {
        0 -> {
            val definition = argument as BeanDefinition<*>
            // The set is extended, not replaced, so earlier secondary types stay bound.
            definition.secondaryTypes = definition.secondaryTypes + DeliveryComponent::class
            Unit
        }
        // Options with no effect.
        1 -> Unit
        // True only for a non-empty string. A null argument throws on the cast.
        2 -> (argument as String).length > 0
        3 -> {
            val definition = argument as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + AppearanceSource::class
            Unit
        }
        4 -> {
            val module = argument as Module
            // All of these are factories, so each get builds a new instance.
            module.factory<MnpGateway>(definition = MnpDefinitions.MnpGatewayFactory(2))
            module.factory<MnpPresenter>(definition = MnpDefinitions.MnpPresenterFactory(2))
            module.factory<PreferencesStore>(definition = MnpDefinitions.PreferencesStoreFactory(2))
            module.factory<MnpStore>(definition = MnpDefinitions.StoreFactory(2))
            module.factory<SettingsRepository>(definition = MnpDefinitions.SettingsRepositoryFactory(2))
            module.factory<MnpState>(definition = MnpDefinitions.StateFactory(2))
            module.factory<MobileIdProvider>(definition = MnpDefinitions.MobileIdFactory(2))
            module.factory<MnpProvider>(definition = MnpDefinitions.ProviderFactory(2))
            module.factory<MnpAction>(definition = MnpDefinitions.ActionFactory(2))
            module.factory<MnpFlow>(definition = MnpDefinitions.MnpFlowFactory(2))
            module.factory<CheckPinComponent.Dependencies>(definition = MnpDefinitions.MnpViewModelFactory(2))
            val bindingOptions = BindingOptions(5)
            // Options may change the qualifier or add secondary types, which re-indexes the factory.
            module.factory<DefaultCheckPinComponentFactory>(definition = MnpDefinitions.MnpStatusFactory(2))
                .onOptions(bindingOptions)
            Unit
        }
        // A safe cast: any other argument type yields null instead of throwing.
        5 -> argument as? CoroutineDispatcher
        6 -> {
            val definition = argument as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + ZenlaLinPresenter::class
            Unit
        }
        7 -> CacheDao_Impl.deleteAllAction(argument as SupportSQLiteDatabase)
        else -> {
            val definition = argument as BeanDefinition<*>
            definition.secondaryTypes = definition.secondaryTypes + IdSource::class
            Unit
        }
    }
}
