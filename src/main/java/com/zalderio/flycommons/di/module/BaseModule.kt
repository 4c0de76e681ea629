/*
 * Dagger module that supplies one BaseClass and one Gson, both @Singleton so the component keeps
 * and reuses the first instance.
 */
package com.zalderio.flycommons.di.module

import com.zalderio.flycommons.BaseClass
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class BaseModule {

    @Provides
    @Singleton
    fun provideBaseClass(): BaseClass {
        return BaseClass()
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // Plain Gson with default settings, with no custom type adapters or naming policy.
        return GsonBuilder().create()
    }

}
