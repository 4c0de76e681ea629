/*
 * Gathers unrelated callback implementations and static helpers in one class. The kind field,
 * fixed by whichever constructor is used, matters only to invoke: kind 1 sends state 1 to a
 * playback listener, and every other kind only casts its argument. The remaining interface methods
 * pass their work to other helpers or read process and package info from the platform. The static
 * helpers are independent of each other and need no instance. They build strings, compute a size,
 * register a provider algorithm, or release a resource by checking its runtime type.
 */
package app.callbacks5;

import android.app.ActivityManager;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.hardware.camera2.TotalCaptureResult;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import androidx.media3.session.PlayerWrapper;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionStub;

import camera.Camera2CapturePipeline;

import components.VersionComponent;

import encoding.SizeCalculator;

import io.appmetrica.analytics.impl.B6_2;
import io.appmetrica.analytics.impl.l2_2;

import java.util.List;
import java.util.concurrent.ExecutorService;

import listeners.ListenerGroup;

import media.PlaybackInfo;
import media.TrackFormat;

import messaging.BinaryMessageHandler;

import misc.AccountRowClickListener;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import playback.PlaybackListener;

import source.LoadData;
import source.LoadDetails;

public final class CompositeCallback implements BinaryMessageHandler, ListenerGroup.Action, MediaSessionStub.MediaItemPlayerTask, VersionComponent.Extractor, B6_2, io.sentry.util.e_2.a_2, Camera2CapturePipeline.ResultWaiter.Condition {
    /**
     * The constructors set it to 0, 10, 11 or the value passed in; invoke is the only method that
     * reads it.
     */
    public final int kind;

    public CompositeCallback(final int kind) {
        this.kind = kind;
    }

    public static int computeSize(final int n, final int n2, final int n3, final int k, final int n4) {
        // The first three values are summed before being passed with k; n4 is added to the result
        // afterwards.
        return SizeCalculator.compute(n + n2 + n3, k) + n4;
    }

    public static String appendFlag(final String prefix, final String suffix, final boolean flag) {
        // The boolean is written as "true" or "false" between the two strings; for example, ("a=",
        // ";", true) gives "a=true;".
        return new StringBuilder(prefix).append(flag).append(suffix).toString();
    }

    public static StringBuilder registerAlgorithm(final String first, final String second, final String key, final StringBuilder builder, final ConfigurableProvider provider) {
        // The builder's whole contents, including anything it held before, are registered under
        // key. The caller's builder keeps that text, and a new empty builder is returned for the
        // next registration.
        builder.append(first);
        builder.append(second);
        provider.addAlgorithm(key, builder.toString());
        return new StringBuilder();
    }

    public static void release(final AutoCloseable autoCloseable) throws Exception {
        // The parameter type is AutoCloseable, so any non-null argument takes this branch. A null
        // argument fails every instanceof test and ends in IllegalArgumentException.
        if (autoCloseable instanceof AutoCloseable) {
            autoCloseable.close();
        }
        else if (autoCloseable instanceof ExecutorService) {
            final ExecutorService executorService = (ExecutorService) autoCloseable;
            AccountRowClickListener.shutdown(executorService);
        }
        else if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
        }
        else if (autoCloseable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) autoCloseable).release();
        }
        else if (autoCloseable instanceof MediaDrm) {
            ((MediaDrm) autoCloseable).release();
        }
        else if (autoCloseable instanceof DrmManagerClient) {
            ((DrmManagerClient) autoCloseable).release();
        }
        else {
            if (!(autoCloseable instanceof ContentProviderClient)) {
                throw new IllegalArgumentException();
            }
            ((ContentProviderClient) autoCloseable).release();
        }
    }

    @Override
    public boolean a(final Throwable t) {
        return l2_2.a(t);
    }

    @Override
    public void accept(final Object o) {
        // The cast is the only effect: an argument that isn't a Throwable throws
        // ClassCastException, and any other argument is ignored.
        final Throwable t = (Throwable) o;
    }

    @Override
    public boolean check(final TotalCaptureResult totalCaptureResult) {
        // The check is passed on with the flag set to false.
        return Camera2CapturePipeline.checkResult(totalCaptureResult, false);
    }

    @Override
    public void run(final PlayerWrapper e2_2, final MediaSession.ControllerInfo d_2, final List list) {
        // Only the list is used; it goes to the player wrapper, and the controller info is
        // ignored.
        e2_2.y0(list);
    }

    @Override
    public void invoke(final Object o) {
        // In the branches that only cast, getClass still throws on a null argument, and the cast
        // throws on an argument of the wrong type.
        switch (this.kind) {
            case 10: {
                ((PlaybackListener) o).getClass();
                break;
            }
            case 1: {
                ((PlaybackInfo.Listener) o).onStateChanged(1);
                break;
            }
            default: {
                ((PlaybackListener) o).getClass();
                break;
            }
        }
    }

    @Override
    public Object j() {
        try {
            final ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            // Fills the info object for this process.
            ActivityManager.getMyMemoryState(runningAppProcessInfo);

            // Check if the application is in the foreground
            return runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        } catch (Throwable e) {
            // Any failure, including errors, is reported as not in the foreground rather than
            // passed on.
            return Boolean.FALSE;
        }
    }

    public CompositeCallback(final CallbackSource source) {
        // The source is ignored, and kind 0 makes invoke take its default branch.
        this.kind = 0;
    }

    /**
     * Get current minimal supported API level
     */
    @Override
    public String extract(final Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // The minSdkVersion field of ApplicationInfo exists only from API 24, so older devices,
        // and a null ApplicationInfo, get an empty string.
        if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
            return String.valueOf(applicationInfo.minSdkVersion);
        }
        return "";
    }

    public CompositeCallback(final PlaybackListener.EventInfo eventInfo, final TrackFormat format, final int index) {
        // The arguments are ignored; the constructor only sets the kind.
        this.kind = 10;
    }

    public CompositeCallback(final PlaybackListener.EventInfo eventInfo, final LoadDetails loadDetails, final LoadData loadData) {
        // The arguments are ignored; kind 11 has no case of its own, so invoke takes its default
        // branch.
        this.kind = 11;
    }
}
