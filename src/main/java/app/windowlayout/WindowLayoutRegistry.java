/*
 * Fans window layout updates from the WindowLayoutComponent out to many consumers.
 * contextListeners holds one AccountRowClickListener per Context. consumerContexts maps each
 * consumer back to its Context, so unregistering needs only the consumer. Both maps change only
 * while lock is held. The listener's own lock is taken only inside it, so register and unregister
 * never interleave.
 */
package app.windowlayout;

import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;

import executor.CallbackExecutor;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

import windowbackend.WindowBackend;

import windowinfo.LayoutInfoConsumer;

public final class WindowLayoutRegistry implements WindowBackend {
    public final WindowLayoutComponent component;

    /**
     * Guards both maps. It is held for all of register and unregister, including the calls into
     * component.
     */
    public final ReentrantLock lock = new ReentrantLock();

    /**
     * Context to the listener shared by that context's consumers.
     */
    public final LinkedHashMap contextListeners = new LinkedHashMap();

    /**
     * Consumer to Context; unregister reads it to find the right listener.
     */
    public final LinkedHashMap consumerContexts = new LinkedHashMap();

    public WindowLayoutRegistry(WindowLayoutComponent windowLayoutComponent) {
        this.component = windowLayoutComponent;
    }

    // One listener per context is shared by all consumers registered for that context.
    @Override
    public final void registerLayoutListener(Context context, CallbackExecutor executor, LayoutInfoConsumer consumer) {
        AccountRowClickListener accountRowClickListener;
        Unit unit;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        LinkedHashMap linkedHashMap = this.contextListeners;
        try {
            accountRowClickListener = (AccountRowClickListener) linkedHashMap.get(context);
            LinkedHashMap linkedHashMap2 = this.consumerContexts;
            if (accountRowClickListener != null) {
                accountRowClickListener.addConsumer(consumer);
                linkedHashMap2.put(consumer, context);
                unit = Unit.INSTANCE;
            } else {
                // unit stays null only when no listener exists yet for this context, which sends
                // control into the creation branch below.
                unit = null;
            }
            if (unit == null) {
                // The listener is stored and given its consumer before component receives it.
                // Example: registering A then B on context C calls addWindowLayoutInfoListener
                // once, and B only joins the existing listener.
                AccountRowClickListener accountRowClickListener2 = new AccountRowClickListener(context);
                linkedHashMap.put(context, accountRowClickListener2);
                linkedHashMap2.put(consumer, context);
                accountRowClickListener2.addConsumer(consumer);
                this.component.addWindowLayoutInfoListener(context, accountRowClickListener2);
            }
            Unit unit2 = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
    }

    // The shared listener is detached once its last consumer is gone.
    @Override
    public final void unregisterLayoutListener(LayoutInfoConsumer consumer) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            LinkedHashMap linkedHashMap = this.consumerContexts;
            Context context = (Context) linkedHashMap.get(consumer);
            // A consumer never registered, or already removed, returns here and nothing changes.
            if (context == null) {
                return;
            }
            LinkedHashMap linkedHashMap2 = this.contextListeners;
            AccountRowClickListener accountRowClickListener2 = (AccountRowClickListener) linkedHashMap2.get(context);
            if (accountRowClickListener2 == null) {
                return;
            }
            // The consumer set belongs to the listener, so removing from it takes the listener's
            // lock, nested inside the registry lock.
            ReentrantLock reentrantLock2 = accountRowClickListener2.lock;
            reentrantLock2.lock();
            Set set = accountRowClickListener2.consumers;
            try {
                set.remove(consumer);
            } finally {
                reentrantLock2.unlock();
            }
            linkedHashMap.remove(consumer);
            // Example: with A and B on context C, removing A leaves B and keeps the listener.
            // Removing B then empties the set, so the listener is dropped from contextListeners
            // and from component.
            if (set.isEmpty()) {
                linkedHashMap2.remove(context);
                this.component.removeWindowLayoutInfoListener(accountRowClickListener2);
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
    }
}
