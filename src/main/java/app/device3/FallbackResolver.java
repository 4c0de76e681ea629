/*
 * Resolves a device id from two sources and keeps the result. The IdStore is asked first and the
 * IdSource only on null, inside a synchronized Kotlin lazy, so concurrent getDeviceId callers
 * share one lookup.
 */
package app.device3;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class FallbackResolver implements TokenProvider {
    public final IdMarker fallbackStore;
    public final IdSource prefsStore;
    public final IdStore installationStore;
    // Computed once, on first access.
    public final Object lazyId;

    public FallbackResolver(IdMarker fallbackStore, IdSource prefsStore, IdStore installationStore) {
        this.fallbackStore = fallbackStore;
        this.prefsStore = prefsStore;
        this.installationStore = installationStore;
        this.lazyId = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
            // The fallback is asked only when the primary returns null.
            String id = this.installationStore.getDeviceId();
            return id != null ? id : this.prefsStore.getDeviceId();
        });
    }

    @Override
    public final String getDeviceId() {
        // Kotlin lazy caches whatever the initializer returned, null included, so if both sources
        // give null this instance keeps returning null.
        return (String) ((Lazy) this.lazyId).getValue();
    }
}
