/*
 * Acts as a Sentry logger, an uploader and an instance factory, and each role reads the untyped
 * fields services and logger as a different type. As ILogger, each log overload forwards to logger
 * only when logger is set and isEnabled passes, and isEnabled takes its threshold from services
 * read as SentryOptions. upload reads services as SebService and logger as AccountInfo2 to create
 * an invite, while get picks what to build by type. After reset clears both fields, the log
 * overloads return without logging.
 */
package telemetry.logging

import android.net.Uri
import app.account.AccountInfo2
import app.auth.session.LazyProvider
import app.config.ConfigProvider
import app.core.InstanceFactory
import app.di.Provider
import app.info.AppInfo
import app.module.ModuleHelper
import app.scope.ScopeModule
import app.scope.ScopedFactory
import app.state.StateStore
import app.tracking.Tracker
import app.upload.OrderUploader
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import my.beeline.hub.sebdata.dto.SebCreateInviteRequestDto
import seb.SebService

// Serves several roles; which fields hold what depends on the constructor used and on [type].
class DelegatingLogger(providers: Any?, @JvmField val type: Int, @JvmField var logger: Any?) :
    InstanceFactory,
    ILogger,
    ScopedFactory,
    OrderUploader {

    @JvmField
    var services: Any? = providers

    constructor() : this(null, 3, null)

    /**
     * Type 4 is not 0, so get on an instance built this way returns a Tracker made from these two
     * arguments.
     */
    constructor(logger: Provider, services: ScopeModule) : this(services, 4, logger)

    override fun log(level: SentryLevel, throwable: Throwable?, message: String, vararg args: Any?) {
        // Returns silently when no logger is set, without consulting isEnabled.
        val i = logger as ILogger? ?: return
        if (isEnabled(level)) {
            i.log(level, throwable, message, *args)
        }
    }

    override fun log(level: SentryLevel, message: String, throwable: Throwable?) {
        val i= logger as ILogger? ?: return
        if (isEnabled(level)) {
            i.log(level, message, throwable)
        }
    }

    override fun log(level: SentryLevel, message: String, vararg args: Any?) {
        val i = logger as ILogger? ?: return
        if (isEnabled(level)) {
            i.log(level, message, *args)
        }
    }

    override fun isEnabled(level: SentryLevel?): Boolean = run {
        val options = services as SentryOptions
        val optionsLevel = options.diagnosticLevel
        // Returns false when level is null or debug mode is off; otherwise compares enum ordinals.
        // For example, with diagnosticLevel WARNING, ERROR passes and INFO does not.
        if (level == null || !options.isDebug) {
            false
        } else level.ordinal>=optionsLevel.ordinal
    }

    fun reset() {
        services = null
        logger = null
    }

    override suspend fun upload(uri: Uri): Any? {
        // Both query parameters are required; a missing one throws at its !! before the service is
        // called.
        val account = uri.getQueryParameter("extraAccount")!!
        val accountName = uri.getQueryParameter("extraAccountName")!!
        val accountInfo = logger as AccountInfo2
        return (services as SebService).createInvite(
            accountInfo.mainAccount,
            accountInfo.subAccount,
            SebCreateInviteRequestDto(account, accountName)
        )
    }

    // Type 0 builds a messages entry; every other type builds a tracker.
    override fun get(): Any? =
        when (type) {
            // The session store comes from services read as LazyProvider, and logger is passed on
            // as a Provider.
            0 -> TachyonMessagesEntry(
                ModuleHelper(2),
                AppInfo(3),
                ResourcesJsonSerializer.ServiceInfoSerializer.provider.get() as ServiceSerializer,
                (services as LazyProvider).get() as SessionStore,
                logger as Provider
            )
            else -> Tracker(
                (logger as Provider).get() as ConfigProvider,
                (services as ScopeModule).value as StateStore
            )
        }
}
