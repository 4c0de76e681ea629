package app.mobileid.di

import java.util.UUID
import my.beeline.hub.feature.mobileid.api.OAuthLauncher

/**
 * The mobile-ID feature's one shared object (a single of `mobileIdModule`): the trace id that the
 * login, OAuth and PIN screens send as "trace_id"; `start` begins a new trace.
 */
class MobileIdStore : OAuthLauncher {
    private var traceId: String = UUID.randomUUID().toString()

    override fun redirectUrl(): String = traceId

    override fun start() {
        traceId = UUID.randomUUID().toString()
    }
}
