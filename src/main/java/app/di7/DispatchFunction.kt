/*
 * Implements one function object whose integer kind picks one of twelve branches, each casting its
 * argument to the type that branch expects, so a wrong argument type fails with
 * ClassCastException. Most branches run for their side effect and return Unit; only kind 7 returns
 * data, a list of localization entities read from the given connection. Kind is fixed at
 * construction, so one instance always takes the same branch.
 */
package app.di7

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavOptionsBuilder
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import bindings.BindingGroup
import bindings.SecondaryBindingGroup
import imei.ImeiStatusChecker
import imeidata.ImeiRepository
import app.delegate.RequesterDelegate
import imeidi.ImeiDefinitions.InteractorFactory
import imeidi.ImeiDefinitions.MapperFactory
import imeidi.ImeiDefinitions.PreferencesStoreFactory
import imeidi.ImeiDefinitions.ProviderFactory
import imeidi.ImeiDefinitions.WebViewModuleA
import imeidi.ImeiDefinitions.WebViewModuleB
import lormeno.ui.LormeNoHost
import lormeno.ui.LormeNoViewModel
import lormeno.ui.ImeiStateFactory
import lormeno.ui.ImeiViewModelFactory
import items.ItemList.ItemFactory
import localization.data.LocalizationRepository
import logging.AppLogger
import my.beeline.hub.localization.data.db.model.LocalizationEntity
import my.beeline.selfservice.ui.buynumber.payment.SmartSimPaymentViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import app.phone2.PhoneSource
import profile.ProfileScreens.ProfileScreenFactory
import screenstate.ScreenState
import singles.SingleDefinitionGroup
import statebindings.StateBindingGroup
import viewmodelbindings.ViewModelBindingGroup

/**
 * Shared function object whose behaviour is selected by [kind]: Koin definition options and a module
 * declaration, the localization table query, navigation options and a semantics block.
 */
class DispatchFunction(val kind: Int) : (Any?) -> Any? {
    /**
     * Dispatches on kind at each call; any value outside 0 to 10, including a negative one, falls
     * to the else branch.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val def = p as BeanDefinition<*>
                // Appending the interface to secondaryTypes lets Koin resolve this definition by
                // that type as well as its own; the plus builds a new list that replaces the old
                // one, and kinds 2, 5 and 9 do the same for other types.
                def.secondaryTypes = def.secondaryTypes + LocalizationRepository::class
                Unit
            }
            1 -> {
                // The cast is the whole effect: a non-String or null argument throws
                // ClassCastException, otherwise nothing happens.
                p as String
                Unit
            }
            2 -> {
                val def = p as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + ProfileScreenFactory::class
                Unit
            }
            3 -> {
                // Nullable cast, so a null throwable is accepted and simply not logged.
                val t = p as Throwable?
                if (t != null) {
                    AppLogger.instance.e(t)
                }
                Unit
            }
            4 -> {
                val core = p as NavOptionsBuilder
                // Pops the back stack up to the recommendations route while navigating; since
                // inclusive is not set, that destination itself stays on the stack.
                core.popUpTo("recommendations")
                Unit
            }
            5 -> {
                val def = p as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + ItemFactory::class
                Unit
            }
            6 -> {
                val module = p as Module
                // Registers one singleton and six factories on the passed module; four of the
                // factories also get option blocks, and the other two keep default options.
                module.single<ImeiRepository>(definition = SingleDefinitionGroup(3))
                module.factory<LormeNoHost>(definition = WebViewModuleA(2))
                    .onOptions(BindingGroup(8))
                module.factory<ImeiViewModelFactory>(definition = WebViewModuleB(2))
                    .onOptions(ViewModelBindingGroup(6))
                module.factory<LormeNoViewModel.Factory>(definition = InteractorFactory(2))
                module.factory<ImeiStateFactory>(definition = ProviderFactory(2))
                    .onOptions(StateBindingGroup(4))
                module.factory<RequesterDelegate>(definition = MapperFactory(2))
                    .onOptions(SecondaryBindingGroup(8))
                module.factory<ImeiStatusChecker>(definition = PreferencesStoreFactory(2))
                Unit
            }
            7 -> {
                val connection = p as SQLiteConnection
                // Reads every row of the localization table; an empty table yields an empty list.
                val statement = connection.prepare("SELECT * FROM localization")
                try {
                    // Column positions are resolved once before the loop; a missing key or value
                    // column throws here, and the finally block still closes the statement.
                    val keyIndex = getColumnIndexOrThrow(statement, "key")
                    val valueIndex = getColumnIndexOrThrow(statement, "value")
                    val result = ArrayList<LocalizationEntity>()
                    while (statement.step()) {
                        val key = statement.getText(keyIndex)
                        // Only value is null-checked and may become null in the entity; key is
                        // read as text directly.
                        val value = if (statement.isNull(valueIndex)) null else statement.getText(valueIndex)
                        result.add(LocalizationEntity(key, value))
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            // SmartSimPaymentViewModel's ignoreError: the error is ignored.
            8 -> {
                // Non-null cast, so a null argument throws even though the error itself is
                // discarded.
                p as Throwable
                Unit
            }
            9 -> {
                val def = p as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + PhoneSource::class
                Unit
            }
            10 -> {
                val receiver = p as SemanticsPropertyReceiver
                // Sets the test tag that Compose UI tests can use to find this container.
                receiver.testTag = "NOTIFICATIONS_COMPOSE_SCREEN_CONTAINER"
                Unit
            }
            else -> {
                // Fallback for every other kind: it only checks that the argument is a
                // ScreenState.Content.Item.
                p as ScreenState.Content.Item
                Unit
            }
        }
    }
}
