package com.zalderio.flynetwork.di

import android.content.Context
import com.zalderio.flynetwork.ApiCalls
import com.zalderio.flynetwork.AuthApi
import com.zalderio.flynetwork.BackupApiCalls
import com.zalderio.flynetwork.FlyNetworkSdk
import dagger.BindsInstance
import dagger.Component

/**
 * The network graph of the chat SDK: the API clients and the [FlyNetworkSdk] built over them.
 */
@Component(modules = [NetworkModule::class])
interface NetworkComponent {

    val networkSdk: FlyNetworkSdk

    fun provideAuthApiCalls(): ApiCalls

    fun provideBackupApiCalls(): BackupApiCalls

    fun provideBeelineApiAuth(): AuthApi

    fun provideOpenApiCalls(): ApiCalls

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun applicationContext(applicationContext: Context): Builder

        fun build(): NetworkComponent
    }
}
