/*
 * Implements WindowBackend on SidecarCompat by keeping one ActivityRecord per registered listener.
 * The first record for an activity passes that activity's window to the sidecar, at once or after
 * the window attaches. A later listener on the same activity is sent the layout already stored on
 * the earlier record. Removing a consumer drops its records and passes each activity left with no
 * record to the sidecar. A single static lock serializes adding and removing, and with no sidecar
 * or with a non-Activity context a consumer gets an empty layout.
 */
package app.windowlayout2;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.Window;
import android.view.WindowManager;

import androidx.window.layout.adapter.sidecar.SidecarCompat;

import backend.WindowBackend;

import app.collections3.EmptyList;

import core.Unit;

import executor.CallbackExecutor;

import layout.LayoutInfoConsumer;
import androidx.window.layout.WindowLayoutInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class SidecarWindowBackend implements WindowBackend {
    public static volatile SidecarWindowBackend instance;
    public final SidecarCompat sidecarCompat;
    /**
     * Copy-on-write, so the iterators used below walk a snapshot and never fail while records are
     * being added.
     */
    public final CopyOnWriteArrayList<ActivityRecord> activityRecords = new CopyOnWriteArrayList<>();
    /**
     * Static, so every instance of this backend shares the same lock.
     */
    public static final ReentrantLock lock = new ReentrantLock();

    public SidecarWindowBackend(SidecarCompat sidecarCompat) {
        this.sidecarCompat = sidecarCompat;
        // A StateListener is handed to the sidecar only when one exists. A null sidecar makes the
        // backend answer every add with an empty layout.
        if (sidecarCompat != null) {
            sidecarCompat.d(new StateListener());
        }
    }

    @Override
    public final void addWindowLayoutInfoListener(Context context, CallbackExecutor executor, LayoutInfoConsumer consumer) {
        // A context that is not an Activity leaves activity null. That skips the lock entirely and
        // reaches the empty-layout fallback at the end.
        Activity activity = (Activity) (!(context instanceof Activity) ? null : context);
        EmptyList emptyList = EmptyList.INSTANCE;
        Object obj = null;
        if (activity != null) {
            ReentrantLock reentrantLock = lock;
            reentrantLock.lock();
            try {
                SidecarCompat sidecarCompat = this.sidecarCompat;
                // With no sidecar the consumer is given an empty layout while the lock is still
                // held. The lock is released before the early return, since the catch below only
                // runs on a throw.
                if (sidecarCompat == null) {
                    consumer.accept(new WindowLayoutInfo(emptyList));
                    reentrantLock.unlock();
                    return;
                }
                boolean alreadyRegistered = false;
                CopyOnWriteArrayList<ActivityRecord> copyOnWriteArrayList = this.activityRecords;
                // Sets alreadyRegistered when any existing record has an activity equal to this
                // one.
                if (copyOnWriteArrayList == null || !copyOnWriteArrayList.isEmpty()) {
                    Iterator<ActivityRecord> iterator = copyOnWriteArrayList.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else if (iterator.next().activity.equals(activity)) {
                            alreadyRegistered = true;
                            break;
                        }
                    }
                }
                // The new record is appended before the replay search, so that search, starting
                // from the front, meets an older record first. For example, with the records [A1]
                // a new A2 gives [A1, A2], and A1's stored layout is copied to A2. If A1 has no
                // layout yet, nothing is sent.
                ActivityRecord activityRecord = new ActivityRecord(activity, executor, consumer);
                this.activityRecords.add(activityRecord);
                if (alreadyRegistered) {
                    // Replay the last known layout of the same activity to the new listener.
                    Iterator<ActivityRecord> iterator2 = copyOnWriteArrayList.iterator();
                    ActivityRecord existingRecord;
                    while (true) {
                        if (!iterator2.hasNext()) {
                            existingRecord = null;
                            break;
                        }
                        existingRecord = iterator2.next();
                        if (activity.equals(existingRecord.activity)) {
                            break;
                        }
                    }
                    WindowLayoutInfo windowLayoutInfo = existingRecord != null ? existingRecord.windowLayoutInfo : null;
                    if (windowLayoutInfo != null) {
                        activityRecord.windowLayoutInfo = windowLayoutInfo;
                        activityRecord.consumer.accept(windowLayoutInfo);
                    }
                } else {
                    // Register now if the window already has a token, otherwise once it is attached.
                    IBinder windowToken = null;
                    // The token comes from the window's layout params. A null window or null
                    // attributes leaves it null, which leads to the attach path.
                    Window window = activity.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        if (attributes != null) {
                            windowToken = attributes.token;
                        }
                    }
                    if (windowToken != null) {
                        sidecarCompat.c(windowToken, activity);
                    } else {
                        SidecarCompat.c_2 attachListener = new SidecarCompat.c_2(sidecarCompat, activity);
                        activity.getWindow().getDecorView().addOnAttachStateChangeListener(attachListener);
                    }
                }
                Unit unit = Unit.INSTANCE;
                reentrantLock.unlock();
                // A non-null obj marks that the Activity path finished, which suppresses the
                // empty-layout fallback below.
                obj = unit;
            } catch (Throwable throwable) {
                lock.unlock();
                throw throwable;
            }
        }
        // Reached with obj still null only when the context was not an Activity.
        if (obj == null) {
            consumer.accept(new WindowLayoutInfo(emptyList));
        }
    }

    @Override
    public final void removeWindowLayoutInfoListener(LayoutInfoConsumer consumer) {
        lock.lock();
        try {
            // Without a sidecar, add never stores a record, so there is nothing to remove.
            if (this.sidecarCompat == null) {
                return;
            }
            ArrayList arrayList = new ArrayList();
            for (ActivityRecord activityRecord : this.activityRecords) {
                // Consumers are matched by identity, so a different but equal consumer object
                // leaves its records in place.
                if (activityRecord.consumer == consumer) {
                    arrayList.add(activityRecord);
                }
            }
            // The records are removed before the check below so that the check sees only what
            // remains. For example, [A:c1, A:c2, B:c1] minus c1 leaves [A:c2]. A still has a
            // record, and only B is passed to sidecarCompat.b.
            this.activityRecords.removeAll(arrayList);
            // Stop tracking activities that no longer have any listener.
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                Activity activity = ((ActivityRecord) iterator.next()).activity;
                CopyOnWriteArrayList<ActivityRecord> copyOnWriteArrayList = this.activityRecords;
                boolean stillRegistered = false;
                if (copyOnWriteArrayList == null || !copyOnWriteArrayList.isEmpty()) {
                    Iterator<ActivityRecord> iterator2 = copyOnWriteArrayList.iterator();
                    while (true) {
                        if (!iterator2.hasNext()) {
                            break;
                        } else if (iterator2.next().activity.equals(activity)) {
                            stillRegistered = true;
                            break;
                        }
                    }
                }
                if (!stillRegistered) {
                    SidecarCompat sidecarCompat = this.sidecarCompat;
                    if (sidecarCompat != null) {
                        sidecarCompat.b(activity);
                    }
                }
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Pairs an activity with one consumer and the last layout stored for it. The executor given to
     * the constructor is not kept.
     */
    public static final class ActivityRecord {
        /**
         * Stays null until a layout is copied in, and a replay sends it only when it is not null.
         */
        public WindowLayoutInfo windowLayoutInfo;
        public final Activity activity;
        public final LayoutInfoConsumer consumer;

        public ActivityRecord(Activity activity, CallbackExecutor executor, LayoutInfoConsumer consumer) {
            this.activity = activity;
            this.consumer = consumer;
        }
    }

    public final class StateListener {
        public StateListener() {
        }
    }
}
