/*
 * Works as one Function1 whose integer kind picks one of several small branches used in Koin
 * module setup, in a few UI callers and in a data query. Most branches cast the argument to a
 * BeanDefinition and append one or two secondary types, so the same definition can also be
 * resolved through those types. Other branches include whole modules, register the CreatePin
 * factory definitions in the root scope, normalize a phone string, size grid items, set a test
 * tag, build a link-aware TextView, count rows over a SQLite connection or filter message screens.
 * Each branch casts p1 to the type it expects, so a wrong argument for a kind throws
 * ClassCastException, and branches without a result return Unit.
 */
package app.di17

import org.koin.core.qualifier.named
import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.di22.AppModule
import hub.mobileid.di.AuthStateFactory
import callbacks3.VoidCallback
import app.navigation2.DeeplinkComponentFactory
import navigation.CountHolder
import androidx.sqlite.SQLiteConnection
import my.beeline.hub.app.di.deeplinkModule
import my.beeline.selfservice.di.selfServiceRoomModule
import my.beeline.hub.feature.rating.di.ratingModule
import org.koin.core.definition.BeanDefinition
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import error.handling.ErrorHandler2
import dalnovia.ui.QuareTecMainComponent
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.haptics.Haptics
import issuer.IssuerLambda
import my.beeline.hub.feature.rating.api.RatingDialogApi
import my.beeline.hub.data.auth.LogoutCleanable
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.repository.velviVia.innoforce.InnoforceRepository
import my.beeline.hub.feature.pin.feature.create.root.CreatePinRootComponentFactory
import my.beeline.hub.feature.pin.feature.create.root.CreatePinRootContent
import options.BindOptions
import pindi.CreatePinDefinitions
import app.container.PreferencesHolder
import app.container.RepositoryBundle
import pin2.StateReducer
import org.koin.core.registry.ScopeRegistry
import app.settings2.SettingsSource
import app.payments.tutorial.QuickActionsTutorial
import app.viewmodel2.ScopedViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory

@OptIn(KoinInternalApi::class)
class DiModuleBlock(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val definition = p1 as BeanDefinition<Any?>
                // Appending with + builds a new list that holds the old entries plus the new type,
                // so types added earlier stay registered alongside ErrorHandler2.
                definition.secondaryTypes = definition.secondaryTypes + ErrorHandler2::class
                return Unit
            }
            1 -> {
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + QuickActionsTutorial::class
                // Each assignment reads the list that the previous line produced, so both types
                // end up in secondary types.
                definition.secondaryTypes = definition.secondaryTypes + LogoutCleanable::class
                return Unit
            }
            2 -> {
                val prefixed = p1 as String
                // removePrefix strips only an exact leading +7; input starting with 8 or a space
                // keeps all its characters and then only loses non-digits. For example, "+7 12-34"
                // becomes " 12-34" and then "1234", and an empty string gives "".
                val prefix = prefixed.removePrefix("+7")
                val b = StringBuilder()
                for (ch in prefix) {
                    // Character.isDigit also accepts non-ASCII decimal digits, so those pass
                    // through as well.
                    if (Character.isDigit(ch)) {
                        b.append(ch)
                    }
                }
                return b.toString()
            }
            3 -> {
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + RatingDialogApi::class
                return Unit
            }
            4 -> {
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + QuareTecMainComponent.Factory::class
                return Unit
            }
            5 -> {
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + StateReducer::class
                return Unit
            }
            6 -> {
                val scope = p1 as LazyGridItemSpanScope
                // maxLineSpan is the number of columns in the current line, so the item fills the
                // whole row; with 3 columns it gets span 3.
                return GridItemSpan(scope.maxLineSpan)
            }
            7 -> {
                // The deeplink definitions: the main app's deeplink module.
                (p1 as Module).includedModules.add(deeplinkModule)
                return Unit
            }
            8 -> {
                val module = p1 as Module
                // The two included modules are added before this module's own definitions are
                // indexed.
                module.includedModules.addAll(arrayOf(DeeplinkComponentFactory.module, AppModule.module))
                // named("_root_") is the qualifier Koin uses for its root scope, so the
                // definitions below belong to the root scope rather than to a child scope.
                val scopeQualifier = named("_root_")
                run {
                    // Kind.Factory with a FactoryInstanceFactory means each resolution runs the
                    // definition lambda again and returns a new instance; indexPrimaryType stores
                    // the factory under a key built from primary type, qualifier and scope.
                    val definition = BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AuthStateFactory::class,
                        qualifier = null,
                        definition = CreatePinDefinitions.AuthState(2),
                        kind = Kind.Factory
                    )
                    module.indexPrimaryType(FactoryInstanceFactory(definition))
                }
                run {
                    val definition = BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = PreferencesHolder::class,
                        qualifier = null,
                        definition = CreatePinDefinitions.Preferences(2),
                        kind = Kind.Factory
                    )
                    module.indexPrimaryType(FactoryInstanceFactory(definition))
                }
                run {
                    val definition = BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = RepositoryBundle::class,
                        qualifier = null,
                        definition = CreatePinDefinitions.Repositories(2),
                        kind = Kind.Factory
                    )
                    module.indexPrimaryType(FactoryInstanceFactory(definition))
                }
                run {
                    val definition = BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = CreatePinRootContent.Factory::class,
                        qualifier = null,
                        definition = CreatePinDefinitions.ContentFactory(2),
                        kind = Kind.Factory
                    )
                    module.indexPrimaryType(FactoryInstanceFactory(definition))
                }
                // These options apply only to the last definition, and only after that definition
                // has already been indexed once.
                val options: Function1<Any?, Any?> = BindOptions(6)
                val binding = FactoryInstanceFactory(
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = CreatePinRootComponentFactory::class,
                        qualifier = null,
                        definition = CreatePinDefinitions.RootComponentFactory(2),
                        kind = Kind.Factory
                    )
                ).also { module.indexPrimaryType(it) }
                val definition = binding.beanDefinition
                // The qualifier is saved before the options run so that a change made by them can
                // be detected afterwards.
                val primaryQualifier = definition.qualifier
                options.invoke(definition)
                // The index key includes the qualifier, so if the options changed it, the factory
                // is indexed again under the new key, and the key built from the old qualifier
                // also stays in the map.
                if (definition.qualifier != primaryQualifier) {
                    module.indexPrimaryType(binding)
                }
                // Each secondary type gets its own key pointing at the same factory, so resolving
                // any of them reaches this one definition; put replaces any binding already stored
                // under that key.
                if (definition.secondaryTypes.isNotEmpty()) {
                    for (type in definition.secondaryTypes) {
                        val mapping = indexKey(type, definition.qualifier, definition.scopeQualifier)
                        module.mappings.put(mapping, binding)
                    }
                }
                return Unit
            }
            9 -> {
                val scope = p1 as SemanticsPropertyReceiver
                // UI tests can find this container through the tag, so changing the string breaks
                // lookups that use it.
                scope.testTag = "initium_tooltip_container"
                return Unit
            }
            10 -> {
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + Haptics::class
                return Unit
            }
            11 -> {
                val slotId = p1 as Int
                return Unit
            }
            12 -> {
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + VoidCallback::class
                return Unit
            }
            13 -> {
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + InnoforceRepository::class
                return Unit
            }
            14 -> {
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + IssuerLambda::class
                return Unit
            }
            15 -> {
                // PortationDao_Impl.count's query on the connection.
                val statement = (p1 as SQLiteConnection).prepare("SELECT COUNT(id) FROM portation")
                try {
                    // step() moves to the first result row and returns false when there is none,
                    // which gives 0; the finally block closes the statement on that path and also
                    // when reading the value throws.
                    return if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
            16 -> {
                val screen = p1 as MessageScreen
                // MNPLoaderViewModel's silent status filter.
                return screen.actions?.firstOrNull()?.url != "https://bee.gg/mnp-status"
            }
            17 -> {
                // The self-service database and its DAOs: the main app's Room module.
                (p1 as Module).includedModules.add(selfServiceRoomModule)
                return Unit
            }
            18 -> {
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + CountHolder::class
                return Unit
            }
            19 -> {
                // The rating API, repository, preferences, dialog and view model: the main app's rating module.
                (p1 as Module).includedModules.add(ratingModule)
                return Unit
            }
            20 -> {
                val context = p1 as Context
                val result = TextView(context)
                // Without a movement method, link spans in the text are drawn but do not react to
                // taps; getInstance returns one shared instance that is reused across views.
                result.movementMethod = LinkMovementMethod.getInstance()
                return result
            }
            21 -> {
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + SettingsSource::class
                return Unit
            }
            else -> {
                // Any kind outside 0 to 21 ends up here and adds ScopedViewModel as a secondary
                // type.
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + ScopedViewModel::class
                return Unit
            }
        }
    }
}
