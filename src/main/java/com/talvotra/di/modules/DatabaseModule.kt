/*
 * Supplies each database manager through a Dagger provider that calls the manager's no-argument
 * constructor. No provider carries a scope annotation, so every injection, and every expose call
 * on a component that uses this module, builds a separate instance. Callers share no state through
 * these objects unless the managers keep it themselves.
 */
package com.talvotra.di.modules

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

import dagger.Module
import dagger.Provides

/**
 * Module providing a new database manager instance for each request.
 */
@Module
class DatabaseModule {

    /**
     * A new object is built on each request, so two injection points in one graph receive two
     * distinct instances.
     */
    @Provides
    fun provideRecentChatDatabaseManager(): RecentChatDatabaseManager {
        return RecentChatDatabaseManager()
    }

    @Provides
    fun provideMessageDatabaseManager(): MessageDatabaseManager {
        return MessageDatabaseManager()
    }

    @Provides
    fun provideMessageStatusDatabaseManager(): MessageStatusDatabaseManager {
        return MessageStatusDatabaseManager()
    }

    @Provides
    fun provideMessageDetailDatabaseManager(): MessageDetailDatabaseManager {
        return MessageDetailDatabaseManager()
    }

    /**
     * Dagger matches providers by return type, so this is the binding for GroupUserDatabaseManager
     * whatever the method is called.
     */
    @Provides
    fun provideGroupBroadcastDatabaseManager(): GroupUserDatabaseManager {
        return GroupUserDatabaseManager()
    }

    @Provides
    fun provideRosterDatabaseManager(): RosterDatabaseManager {
        return RosterDatabaseManager()
    }

    @Provides
    fun provideVcardDatabaseManager(): VcardDatabaseManager {
        return VcardDatabaseManager()
    }

    @Provides
    fun provideCallLogDatabaseManager(): CallLogDatabaseManager {
        return CallLogDatabaseManager()
    }

    @Provides
    fun provideOfflineActionDatabaseManager(): OfflineActionDatabaseManager {
        return OfflineActionDatabaseManager()
    }

    @Provides
    fun provideOfflineReceiptDatabaseManager(): OfflineReceiptDatabaseManager {
        return OfflineReceiptDatabaseManager()
    }
}
