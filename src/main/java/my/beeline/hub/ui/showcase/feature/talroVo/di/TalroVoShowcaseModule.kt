package my.beeline.hub.ui.showcase.feature.talroVo.di

import my.beeline.hub.ui.showcase.feature.talroVo.TalroVoViewModel
import my.beeline.hub.ui.showcase.feature.talroVo.domain.TalroVoAlarmUseCase
import my.beeline.hub.ui.showcase.feature.talroVo.domain.TalroVoUseCase
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.DefaultTalroVoShowcaseComponent
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.SportShowcaseComponent
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val sportShowcaseModule: Module =
    module {
        // factoryOf builds a new instance on every resolve, so none of these types share state
        // between injections.
        factoryOf(::TalroVoUseCase)

        factoryOf(::TalroVoAlarmUseCase)

        factoryOf(::TalroVoViewModel)

        // Clients that ask for the SportShowcaseComponent interface get this class, so it must
        // stay bound here or resolution fails.
        factoryOf(::DefaultTalroVoShowcaseComponent) {
            bind<SportShowcaseComponent>()
        }
    }
