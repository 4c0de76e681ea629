/*
 * Runs one of five jobs on target, chosen by kind. Kind 0 cancels a ScheduledFuture and allows
 * interruption. Kind 1 reads a Firebase Installations entry, processes it by registration status
 * and reports the outcome. Kind 2 builds an emoji Typeface from a fetched font and reports the
 * resulting metadata or the failure to a callback. Kind 3 syncs app locales and enables a
 * component on API 33 and above. Any other kind updates a SideSheetBehavior tracker. target must
 * have the type that the chosen branch casts it to; otherwise run throws ClassCastException.
 */
package app.adapters;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.LocaleList;
import android.os.Trace;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.installations.FirebaseInstallationsException;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.MappedByteBuffer;
import java.util.concurrent.ScheduledFuture;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; every value other than 0 to 3 takes the default branch.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fetches a font, builds its Typeface and a P2.i_2 from the font's file buffer, then passes
     * either that result or the failure to the callback held in loader.h, and calls loader.b()
     * afterwards on both paths. The labelled blocks route errors. Errors from the
     * typeface-building steps go through tracedFailed, which calls Trace.endSection once more
     * before reporting. Errors before those steps, and errors while delivering the result, go
     * straight to failed.
     */
    private final void loadMetadata() {
        androidx.emoji2.text.e_2.b_2 loader = (androidx.emoji2.text.e_2.b_2) this.target;
        synchronized (loader.d) {
            // With no callback in loader.h there is nothing to report to, so the method returns at
            // once and, unlike the other exits, does not call loader.b().
            if (loader.h == null) {
                return;
            }
        }
        Throwable failure;
        failed: {
            Throwable tracedFailure;
            tracedFailed: {
                A2.n_2 fontInfo;
                Context context;
                A2.n_2[] fonts;
                try {
                    fontInfo = loader.d();
                    int resultCode = fontInfo.e;
                    if (resultCode == 2) {
                        Object lock;
                        lock = loader.d;
                        synchronized (lock) {}
                    }
                    // Any result code other than 0 aborts through failed; for example, code 1
                    // produces the message fetchFonts result is not OK. (1).
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    try {
                        int traceState = z2.l_2.a;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.e_2.a_2 helper = loader.c;
                        context = loader.a;
                        helper.getClass();
                        fonts = new A2.n_2[]{fontInfo};
                        t2.k_2 typefaceImpl = t2.e_2.a;
                        U4.a_2.b("TypefaceCompat.createFromFontInfo");
                    } catch (Throwable e) {
                        tracedFailure = e;
                        break tracedFailed;
                    }
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                Typeface typeface;
                try {
                    typeface = t2.e_2.a.b(context, fonts, 0);
                } catch (Throwable e) {
                    // Ends the trace section before rethrowing; the rethrow lands in tracedFailed,
                    // which ends one more section.
                    try {
                        Trace.endSection();
                        throw e;
                    } catch (Throwable rethrown) {
                        tracedFailure = rethrown;
                        break tracedFailed;
                    }
                }
                P2.i_2 metadataRepo;
                try {
                    Trace.endSection();
                    Context loaderContext = loader.a;
                    MappedByteBuffer buffer = t2.l_2.e(fontInfo.a, loaderContext);
                    // A missing file buffer or a null typeface both fail with Unable to open
                    // file., which is routed through tracedFailed.
                    if (buffer == null || typeface == null) {
                        throw new RuntimeException("Unable to open file.");
                    }
                    try {
                        // This section is ended after the try on success and before the rethrow on
                        // failure, so it is closed on both outcomes.
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        metadataRepo = new P2.i_2(typeface, P2.h_2.a(buffer));
                    } catch (Throwable e) {
                        int traceState = z2.l_2.a;
                        Trace.endSection();
                        throw e;
                    }
                    Trace.endSection();
                } catch (Throwable e) {
                    tracedFailure = e;
                    break tracedFailed;
                }
                try {
                    Trace.endSection();
                    // The callback is read and invoked while synchronized on loader.d, the same
                    // monitor as the early check, so it is called only if it is still set at this
                    // moment.
                    synchronized (loader.d) {
                        androidx.emoji2.text.c_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.b(metadataRepo);
                        }
                    }
                    // loader.b() follows the callback on success; the failure path below ends the
                    // same way.
                    loader.b();
                    return;
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
            }
            try {
                int traceState = z2.l_2.a;
                Trace.endSection();
                throw tracedFailure;
            } catch (Throwable e) {
                failure = e;
            }
        }
        // Reports the failure under the same synchronization and skips the report if the callback
        // has been cleared meanwhile.
        synchronized (loader.d) {
            androidx.emoji2.text.c_2.h_2 callback = loader.h;
            if (callback != null) {
                callback.a(failure);
            }
        }
        loader.b();
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Cancels with mayInterruptIfRunning true; the returned boolean is ignored, so a
            // future that has already finished is left as it is.
            case 0:
                ((ScheduledFuture) this.target).cancel(true);
                return;
            case 1: {
                com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) this.target;
                installations.getClass();
                Qb.a_2 entry;
                // Synchronizing on a static field serializes this read across all instances.
                // Whatever Ob.b_2.a returns, if non-null, has b() called in finally, even when
                // installations.c.c() throws.
                synchronized (com.google.firebase.installations.a_2.m) {
                    gb.e_2 app = installations.a_5;
                    app.a();
                    Ob.b_2 processLock = Ob.b_2.a(app.a);
                    try {
                        entry = installations.c.c();
                    } finally {
                        if (processLock != null) {
                            processLock.b();
                        }
                    }
                }
                Qb.c_2.a_2 registerError;
                Qb.a_2 updatedEntry;
                try {
                    // Entries whose f() is neither REGISTER_ERROR nor UNREGISTERED go through
                    // installations.d, and only when installations.d.a(entry) accepts them;
                    // otherwise run ends without changes. Entries with those two statuses go
                    // through installations.h.
                    Qb.c_2.a_2 status = entry.f();
                    registerError = Qb.c_2.a_2.REGISTER_ERROR;
                    if (status != registerError && entry.f() != Qb.c_2.a_2.UNREGISTERED) {
                        if (!installations.d.a(entry)) {
                            return;
                        }
                        updatedEntry = installations.d(entry);
                    } else {
                        updatedEntry = installations.h(entry);
                    }
                } catch (FirebaseInstallationsException e) {
                    // A FirebaseInstallationsException from either path is handed to
                    // installations.i, and run ends before e or l is called.
                    installations.i(e);
                    return;
                }
                // The new entry is passed to e, and then together with the old entry to l, before
                // any outcome is reported.
                installations.e(updatedEntry);
                installations.l(entry, updatedEntry);
                // Example: an updated entry whose f() is REGISTERED has its b passed to k, then
                // reaches j unless its c is NOT_GENERATED or ATTEMPT_MIGRATION.
                if (updatedEntry.f() == Qb.c_2.a_2.REGISTERED) {
                    installations.k(updatedEntry.b);
                }
                // An entry that is still REGISTER_ERROR after processing is reported as a
                // BAD_CONFIG error instead of reaching j.
                if (updatedEntry.f() == registerError) {
                    FirebaseInstallationsException.a_2 badConfig = FirebaseInstallationsException.a_2.BAD_CONFIG;
                    installations.i(new FirebaseInstallationsException(badConfig));
                } else {
                    Qb.c_2.a_2 notGenerated = Qb.c_2.a_2.NOT_GENERATED;
                    Qb.c_2.a_2 currentStatus = updatedEntry.c;
                    // An entry whose c is NOT_GENERATED or ATTEMPT_MIGRATION is reported as an
                    // IOException that tells callers to retry, so a new Installation ID can be
                    // created.
                    if (currentStatus != notGenerated && currentStatus != Qb.c_2.a_2.ATTEMPT_MIGRATION) {
                        installations.j(updatedEntry);
                    } else {
                        installations.i(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    }
                }
                return;
            }
            case 2:
                loadMetadata();
                return;
            case 3: {
                // Below API 33 nothing is synced, but androidx.appcompat.app.j.f is still set to
                // true at the end.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    Context context = (Context) this.target;
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // The block runs only while the component's enabled setting is not 1; the
                    // setComponentEnabledSetting call at its end writes 1, so later runs skip it.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        z2.h_2 locales;
                        resolved: {
                            if (sdkInt >= 33) {
                                // Walks the weak references to delegates and skips cleared ones
                                // and those whose g() is null; the first delegate with a context
                                // decides the result.
                                androidx.collection.b_2<WeakReference<androidx.appcompat.app.j>> delegates = androidx.appcompat.app.j.g;
                                androidx.collection.g_2 iterator = delegates.new a_2();
                                while (true) {
                                    Object localeManager;
                                    if (iterator.hasNext()) {
                                        androidx.appcompat.app.j delegate = (androidx.appcompat.app.j) ((WeakReference) iterator.next())
                                                .get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = delegate.g();
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        localeManager = delegateContext.getSystemService("locale");
                                    } else {
                                        localeManager = null;
                                    }
                                    // If that context has no locale service, or no delegate has a
                                    // context, locales falls back to z2.h_2.b.
                                    if (localeManager != null) {
                                        LocaleList localeList = androidx.appcompat.app.j.b_2.a(localeManager);
                                        locales = new z2.h_2(new z2.k_2(localeList));
                                        break resolved;
                                    }
                                    break;
                                }
                                locales = z2.h_2.b;
                            } else {
                                locales = androidx.appcompat.app.j.c;
                                if (locales == null) {
                                    locales = z2.h_2.b;
                                }
                            }
                        }
                        // Only an empty resolved list leads to copying the string from p2.e_2.b
                        // into the system locale service; a non-empty list is left as it is.
                        if (locales.a.isEmpty()) {
                            String storedLocales = p2.e_2.b(context);
                            Object localeManager = context.getSystemService("locale");
                            if (localeManager != null) {
                                androidx.appcompat.app.j.b_2.b(localeManager, androidx.appcompat.app.j.a_2.a(storedLocales));
                            }
                        }
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every run of this kind, whatever the API level or the component state.
                androidx.appcompat.app.j.f = true;
                return;
            }
            default: {
                // Clears tracker.b first. If the drag helper exists and its f() returns true,
                // tracker.a is called again with its own value; otherwise x receives that value,
                // but only when sideSheetBehavior.h is 2.
                SideSheetBehavior.c_2 tracker = (SideSheetBehavior.c_2) this.target;
                tracker.b = false;
                SideSheetBehavior sideSheetBehavior = tracker.this$0;
                J2.d_2 dragHelper = sideSheetBehavior.i;
                if (dragHelper != null && dragHelper.f()) {
                    tracker.a(tracker.a);
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.x(tracker.a);
                }
                return;
            }
        }
    }
}
