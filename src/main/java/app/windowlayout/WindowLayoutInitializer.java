package app.windowlayout;

import android.content.Context;

import executor.CallbackExecutor;

import kotlin.collections.EmptyList;

import windowbackend.WindowBackend;

import windowinfo.LayoutInfo;
import windowinfo.LayoutInfoConsumer;

/**
 * Backend used when no layout source is available: every consumer gets one feature-less layout at
 * registration and nothing further.
 */
public final class WindowLayoutInitializer implements WindowBackend {
    // Reports a layout without any features right away; nothing is kept for later removal.
    @Override // WindowBackend
    public final void registerLayoutListener(Context context, CallbackExecutor executor, LayoutInfoConsumer consumer) {
        consumer.accept(new LayoutInfo(EmptyList.INSTANCE));
    }

    /**
     * Nothing is stored at registration, so there is nothing to remove here.
     */
    @Override // WindowBackend
    public final void unregisterLayoutListener(LayoutInfoConsumer consumer) {
    }
}
