/*
 * Builds OfflineActionServiceHandler from the unqualified ApiCalls binding, not the "open" one,
 * plus a fresh DeleteApiUtils. Neither provider is scoped, so each request gets new objects.
 */
package com.talvotra.di.modules

import com.zalderio.flynetwork.ApiCalls
import com.talvotra.service.OfflineActionServiceHandler
import com.talvotra.utils.DeleteApiUtils

import dagger.Module
import dagger.Provides

@Module
class SdkModule {

    @Provides
    fun provideDeleteApiUtils(): DeleteApiUtils {
        return DeleteApiUtils()
    }

    @Provides
    fun provideOfflineActionServiceHandler(
        apiCalls: ApiCalls,
        deleteApiUtils: DeleteApiUtils
    ): OfflineActionServiceHandler {
        return OfflineActionServiceHandler(apiCalls, deleteApiUtils)
    }
}
