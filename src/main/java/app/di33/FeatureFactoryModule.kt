/*
 * Registers fifteen Koin factory definitions, each backed by a small Function2 class that ignores
 * its Scope and ParametersHolder and returns a freshly built provider that takes no arguments.
 * Koin keys each definition by the declared return type of invoke, so callers resolve these
 * objects by provider type, and the factory class names play no part in lookup. Nothing is taken
 * from the scope, so the definitions have no dependencies and can be resolved in any order once
 * the module is loaded.
 */
package app.di33

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import providers.BalanceActionProvider
import providers.BalanceEffectProvider
import providers.BalanceStateProvider
import app.di.provider2.ChatProvider
import app.di.provider2.DocumentsProvider
import app.di.provider2.EmptyProvider
import app.di.provider2.MarkerProvider
import app.di.provider2.NoOpProvider
import providers.ProfileActionProvider
import app.di.provider2.ReservedProvider
import providers.SessionActionProvider
import providers.SessionEventProvider
import providers.TariffProvider
import providers.TariffStateProvider

/**
 * Groups the module with the factory classes it uses; each factory object is built once, when the
 * module block runs, and Koin then calls it on every lookup.
 */
object FeatureFactoryModule {
    // Every definition creates a new instance on each lookup.
    @JvmField
    val featureFactoryModule: Module = module {
        // Passing a Function2 instance as the definition works like passing a lambda; the return
        // type of invoke decides the registered type, BalanceActionProvider in this case.
        factory(definition = BalanceActionFactory())
        factory(definition = BalanceEffectFactory())
        factory(definition = BalanceEventFactory())
        factory(definition = BalanceStateFactory())
        factory(definition = ProfileActionFactory())
        factory(definition = ProfileEffectFactory())
        factory(definition = ProfileEventFactory())
        factory(definition = ProfileStateFactory())
        factory(definition = SessionActionFactory())
        factory(definition = SessionEffectFactory())
        factory(definition = SessionEventFactory())
        factory(definition = SessionStateFactory())
        factory(definition = TariffStateFactory())
        factory(definition = TariffActionFactory())
        factory(definition = TariffEventFactory())
    }

    /**
     * Both arguments are ignored, so any parameters a caller supplies at injection time are
     * discarded.
     */
    class BalanceActionFactory : Function2<Scope, ParametersHolder, BalanceActionProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BalanceActionProvider {
        return BalanceActionProvider()
    }
    }

    class BalanceEffectFactory : Function2<Scope, ParametersHolder, BalanceEffectProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BalanceEffectProvider {
        return BalanceEffectProvider()
    }
    }

    /**
     * Registers ChatProvider rather than a balance type, so a lookup for ChatProvider reaches this
     * factory whatever the class is called.
     */
    class BalanceEventFactory : Function2<Scope, ParametersHolder, ChatProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatProvider {
        return ChatProvider()
    }
    }

    class BalanceStateFactory : Function2<Scope, ParametersHolder, BalanceStateProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BalanceStateProvider {
        return BalanceStateProvider()
    }
    }

    class ProfileActionFactory : Function2<Scope, ParametersHolder, ProfileActionProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileActionProvider {
        return ProfileActionProvider()
    }
    }

    /**
     * The produced type, EmptyProvider, differs from what the class name suggests; the same holds
     * for the profile event, profile state, session effect and session state factories below.
     */
    class ProfileEffectFactory : Function2<Scope, ParametersHolder, EmptyProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmptyProvider {
        return EmptyProvider()
    }
    }

    class ProfileEventFactory : Function2<Scope, ParametersHolder, NoOpProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NoOpProvider {
        return NoOpProvider()
    }
    }

    class ProfileStateFactory : Function2<Scope, ParametersHolder, DocumentsProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DocumentsProvider {
        return DocumentsProvider()
    }
    }

    class SessionActionFactory : Function2<Scope, ParametersHolder, SessionActionProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionActionProvider {
        return SessionActionProvider()
    }
    }

    class SessionEffectFactory : Function2<Scope, ParametersHolder, ReservedProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReservedProvider {
        return ReservedProvider()
    }
    }

    class SessionEventFactory : Function2<Scope, ParametersHolder, SessionEventProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionEventProvider {
        return SessionEventProvider()
    }
    }

    class SessionStateFactory : Function2<Scope, ParametersHolder, MarkerProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MarkerProvider {
        return MarkerProvider()
    }
    }

    /**
     * TariffActionFactory and TariffEventFactory both return TariffProvider, so both definitions
     * use the same Koin type key.
     */
    class TariffActionFactory : Function2<Scope, ParametersHolder, TariffProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TariffProvider {
        return TariffProvider()
    }
    }

    class TariffEventFactory : Function2<Scope, ParametersHolder, TariffProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TariffProvider {
        return TariffProvider()
    }
    }

    class TariffStateFactory : Function2<Scope, ParametersHolder, TariffStateProvider> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): TariffStateProvider {
            return TariffStateProvider()
        }
    }
}
