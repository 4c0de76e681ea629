/*
 * Acts as one function object whose kind, fixed at construction, picks one of fourteen behaviours
 * for the argument given to invoke. Most kinds take a Koin BeanDefinition and append one extra
 * type to its secondary types, so the bean can also be resolved by that type. Kind 3 instead fills
 * a Koin Module with five root-scope singletons. The other kinds read a subscription title, build
 * a nullable serializer for a class, or strip a string down to its digits. Each branch casts its
 * argument directly, so an argument of the wrong type throws ClassCastException.
 */
package app.di5

import org.koin.core.qualifier.named
import android.content.SharedPreferences
import android.content.res.Resources
import app.di51.ApiClientDefinitionA
import app.di51.ApiClientDefinitionB
import app.di51.ApiClientDefinitionC
import app.di51.ApiClientDefinitionD
import apiclient.ApiClientDefinitionE
import app.device.DeviceInfo
import app.di30.NetworkProvider
import kotlinx.serialization.serializerOrNull
import app.rewards.RewardsManager
import com.google.gson.Gson
import org.koin.core.definition.BeanDefinition
import androidx.compose.ui.layout.Placeable
import org.koin.core.definition.Kind
import esim.ESimComponentFactory
import header.HeaderRouter
import identification.ElementFactory
import kotlin.reflect.KClass
import navigation.ChatScreenFactory
import notification.NotificationConfig
import onboarding.OnboardingPreferences
import permissions.ServiceOptions
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import showcase2.ShowcaseRouter
import app.fmc.constructor.TvSubscription
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.registry.ScopeRegistry
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

@OptIn(KoinInternalApi::class, InternalSerializationApi::class)
class ModuleInitializer(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        // Kind never changes after construction, so an instance always takes the same branch. Any
        // value outside 0 to 12, including a negative one, falls to the last branch, which binds
        // ChatScreenFactory.
        when (kind) {
            0 -> {
                val definition = o as BeanDefinition<*>
                // The extra type is appended to any secondary types already present, so
                // the bean can also be resolved as HeaderRouter. The other branches that take a
                // BeanDefinition do the same with their own type.
                definition.secondaryTypes = definition.secondaryTypes + HeaderRouter::class
                return Unit
            }
            1 -> {
                val definition = o as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + RewardsManager::class
                return Unit
            }
            2 -> {
                // Only the cast happens here. A PlacementScope yields Unit with no other effect,
                // and any other argument throws.
                val scope = o as Placeable.PlacementScope
                return Unit
            }
            3 -> {
                val module = o as Module
                val preferencesDefinition = ApiClientDefinitionA(0)
                // _root_ is the qualifier Koin uses for its root scope, so all five definitions
                // below belong to the root scope rather than a named one.
                val scopeQualifier = named("_root_")
                // The null third argument means the bean has no qualifier, so it is found by class
                // alone. With Kind.Singleton and SingleInstanceFactory, Koin creates the instance
                // once, on the first request, and reuses it afterwards.
                val preferencesBeanDefinition = BeanDefinition(
                    scopeQualifier,
                    SharedPreferences::class,
                    null,
                    preferencesDefinition,
                    Kind.Singleton
                )
                // indexPrimaryType stores the factory in the module's mappings under a key built
                // from the primary type, the qualifier and the scope qualifier.
                module.indexPrimaryType(SingleInstanceFactory(preferencesBeanDefinition))
                val notificationConfigDefinition = ApiClientDefinitionB(0)
                val notificationConfigBeanDefinition = BeanDefinition(
                    scopeQualifier,
                    NotificationConfig::class,
                    null,
                    notificationConfigDefinition,
                    Kind.Singleton
                )
                val notificationConfigFactory = SingleInstanceFactory(notificationConfigBeanDefinition).also { module.indexPrimaryType(it) }
                // Bind NotificationConfig as an additional type of the registered factory
                val boundType = NotificationConfig::class
                val boundDefinition = notificationConfigFactory.beanDefinition
                boundDefinition.secondaryTypes = boundDefinition.secondaryTypes + boundType
                // The bound type equals the primary type and the qualifiers are unchanged. This
                // key therefore matches the one indexPrimaryType just stored, and put replaces
                // that entry with the same factory.
                val mapping = indexKey(boundType, boundDefinition.qualifier, boundDefinition.scopeQualifier)
                module.mappings.put(mapping, notificationConfigFactory)
                val gsonDefinition = ApiClientDefinitionC(0)
                val gsonBeanDefinition = BeanDefinition(scopeQualifier, Gson::class, null, gsonDefinition, Kind.Singleton)
                module.indexPrimaryType(SingleInstanceFactory(gsonBeanDefinition))
                val resourcesDefinition = ApiClientDefinitionD(0.toByte(), 0)
                val resourcesBeanDefinition = BeanDefinition(scopeQualifier, Resources::class, null, resourcesDefinition, Kind.Singleton)
                module.indexPrimaryType(SingleInstanceFactory(resourcesBeanDefinition))
                val deviceInfoDefinition = ApiClientDefinitionE(0)
                val deviceInfoBeanDefinition = BeanDefinition(scopeQualifier, DeviceInfo::class, null, deviceInfoDefinition, Kind.Singleton)
                module.indexPrimaryType(SingleInstanceFactory(deviceInfoBeanDefinition))
                return Unit
            }
            4 -> {
                val definition = o as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + OnboardingPreferences::class
                return Unit
            }
            5 -> {
                val definition = o as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ShowcaseRouter::class
                return Unit
            }
            6 -> {
                // Returns the title unchanged. Any argument that is not a TvSubscription throws
                // ClassCastException.
                return (o as TvSubscription).title
            }
            7 -> {
                val definition = o as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ServiceOptions::class
                return Unit
            }
            8 -> {
                val type = o as KClass<*>
                // serializerOrNull returns null instead of throwing when the class has no
                // generated or built-in serializer.
                var serializer: KSerializer<*>? = type.serializerOrNull()
                // Fall back to a class-based serializer when none is registered for the type
                if (serializer == null && type.java.isInterface) {
                    serializer = PolymorphicSerializer(type)
                }
                // nullable wraps the serializer so it can also encode and decode null. When no
                // serializer was found, the whole call returns null, so callers must check for it.
                return if (serializer != null) (serializer as KSerializer<Any>).nullable else null as Any?
            }
            9 -> {
                val definition = o as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ElementFactory::class
                return Unit
            }
            10 -> {
                val definition = o as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + NetworkProvider::class
                return Unit
            }
            11 -> {
                val definition = o as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ESimComponentFactory::class
                return Unit
            }
            12 -> {
                // Keep only the digits of the input
                val s = o as String
                // For example, "+7 (912) 345" becomes "7912345", and an empty or digit-free string
                // becomes "". Character.isDigit accepts any Unicode decimal digit, so non-ASCII
                // digits such as Arabic-Indic ones are kept as well.
                val builderx = StringBuilder()
                val len = s.length
                var i = 0
                while (i < len) {
                    val c = s.get(i)
                    if (Character.isDigit(c)) {
                        builderx.append(c)
                    }
                    i++
                }
                return builderx.toString()
            }
            else -> {
                // This branch serves every kind not matched above.
                val definition = o as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ChatScreenFactory::class
                return Unit
            }
        }
    }
}
