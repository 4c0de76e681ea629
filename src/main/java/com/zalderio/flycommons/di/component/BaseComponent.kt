/*
 * Dagger singleton component over BaseModule. Callers must pass the application Context to the
 * builder before build(), then read the single shared BaseClass through getBaseClass().
 */
package com.zalderio.flycommons.di.component

import android.content.Context
import com.zalderio.flycommons.BaseClass
import com.zalderio.flycommons.di.module.BaseModule
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * The DI Base class component
 *
 */
@Singleton
@Component(modules = [(BaseModule::class)])
interface BaseComponent {

    fun getBaseClass(): BaseClass

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun applicationContext(context: Context): Builder

        fun build(): BaseComponent

    }

}
