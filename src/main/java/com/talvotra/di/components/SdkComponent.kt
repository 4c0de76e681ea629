package com.talvotra.di.components

import android.content.Context

import com.zalderio.flynetwork.ApiCalls
import com.zalderio.flynetwork.AuthApi
import com.zalderio.flynetwork.BackupApiCalls
import com.zalderio.flynetwork.di.NetworkModule
import com.talvotra.controllers.CallLogDatabaseManager
import com.talvotra.controllers.GroupUserDatabaseManager
import com.talvotra.controllers.MessageDatabaseManager
import com.talvotra.controllers.MessageDetailDatabaseManager
import com.talvotra.controllers.MessageStatusDatabaseManager
import com.talvotra.controllers.OfflineActionDatabaseManager
import com.talvotra.controllers.OfflineReceiptDatabaseManager
import com.talvotra.controllers.RecentChatDatabaseManager
import com.talvotra.controllers.RosterDatabaseManager
import com.talvotra.controllers.VcardDatabaseManager
import com.talvotra.di.modules.DatabaseModule
import com.talvotra.di.modules.SdkModule
import com.talvotra.service.OfflineActionServiceHandler

import dagger.BindsInstance
import dagger.Component

import javax.inject.Named

/**
 * Dagger Component aggregating all SDK dependencies (Network, Database, Business Logic).
 * Provides external access to exposed APIs and database managers.
 */
@Component(
    modules = [
        NetworkModule::class,
        DatabaseModule::class,
        SdkModule::class
    ]
)
/**
 * The graph binds no scope, so every call to an expose method builds a fresh object from its
 * module's provider rather than returning a shared instance.
 */
interface SdkComponent {

    /**
     * Dagger generates the implementation of this builder, and the application context is the only
     * runtime input it takes.
     */
    @Component.Builder
    interface Builder {
        fun build(): SdkComponent
        /**
         * Calling build without first supplying the context makes the generated builder fail,
         * because the context is bound with BindsInstance and is not nullable.
         */
        @BindsInstance
        fun applicationContext(context: Context): Builder
    }

    /**
     * Exposes the [ApiCalls] interface for making network requests.
     */
    fun exposeApiCalls(): ApiCalls

    /**
     * Exposes the [BackupApiCalls] interface for making network requests.
     */
    fun exposeBackupApiCalls(): BackupApiCalls

    /**
     * Exposes the [RecentChatDatabaseManager] for accessing recent chats.
     */
    fun exposeRecentChatDatabaseManager(): RecentChatDatabaseManager

    /**
     * Exposes the [MessageDatabaseManager] for message database operations.
     */
    fun exposeMessageDatabaseManager(): MessageDatabaseManager

    /**
     * Exposes the [MessageStatusDatabaseManager] for message status database operations.
     */
    fun exposeMessageStatusDatabaseManager(): MessageStatusDatabaseManager

    /**
     * Exposes the [MessageDetailDatabaseManager] for message detail database operations.
     */
    fun exposeMessageDetailDatabaseManager(): MessageDetailDatabaseManager

    /**
     * Exposes the [GroupUserDatabaseManager] for group user database operations.
     */
    fun exposeGroupUserDatabaseManager(): GroupUserDatabaseManager

    /**
     * Exposes the [RosterDatabaseManager] for roster database operations.
     */
    fun exposeRosterDatabaseManager(): RosterDatabaseManager

    /**
     * Exposes the [VcardDatabaseManager] for vcard database operations.
     */
    fun exposeVcardDatabaseManager(): VcardDatabaseManager

    /**
     * Exposes the [CallLogDatabaseManager] for call log database operations.
     */
    fun exposeCallLogDatabaseManager(): CallLogDatabaseManager

    /**
     * Exposes the [OfflineActionDatabaseManager] for offline action database operations.
     */
    fun exposeOfflineActionDatabaseManager(): OfflineActionDatabaseManager

    /**
     * Exposes the [OfflineReceiptDatabaseManager] for offline receipt database operations.
     */
    fun exposeOfflineReceiptDatabaseManager(): OfflineReceiptDatabaseManager

    /**
     * Exports the [AuthApi] instance qualified as "beeline".
     */
    @Named("beeline")
    fun exportBeelineAuthApu(): AuthApi

    /**
     * Exports the qualified [ApiCalls] instance configured for open network.
     */
    @Named("open")
    fun exposeOpenApiCalls(): ApiCalls

    /**
     * Each call creates a new handler from SdkModule, which is built from the ApiCalls binding and
     * a fresh DeleteApiUtils.
     */
    fun getOfflineActionServiceHandler(): OfflineActionServiceHandler

}
