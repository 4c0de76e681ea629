/*
 * Bridges a pending operation's status to a CompletionSource. When status.T() holds, it takes the
 * stored result out of the BasePendingResult once, under its lock, and resolves the source with
 * null. Otherwise it fails the source with the exception RemoteConfigHolder.toException builds
 * from the status.
 */
package app.parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.TimeUnit;

import api.OperationResult;
import api.PendingOperation;

import com.talvotra.AppUtils;

import callbacks.PendingCallback;

import app.remoteconfig.RemoteConfigHolder;

import tasks.CompletionSource;

public final class PendingResultCallback implements PendingOperation.StatusListener {
    public final BasePendingResult pendingResult;
    public final CompletionSource resultCallback;

    public PendingResultCallback(BasePendingResult basePendingResult, CompletionSource completionSource, AppUtils appUtils) {
        this.pendingResult = basePendingResult;
        this.resultCallback = completionSource;
    }

    @Override // api.PendingOperation.StatusListener
    public final void onComplete(Status status) {
        if (status.T()) {
            BasePendingResult basePendingResult = this.pendingResult;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // The consumed check runs here and again inside the lock, because another caller may
            // take the result between the two checks.
            ParcelChecks.checkState("Result has already been consumed.", !basePendingResult.g);
            // Takes the result without blocking
            try {
                if (!basePendingResult.b.await(0L, timeUnit)) {
                    basePendingResult.c(Status.h);
                }
            } catch (InterruptedException unused) {
                basePendingResult.c(Status.f);
            }
            ParcelChecks.checkState("Result is not ready.", basePendingResult.d());
            OperationResult result = null;
            // Reading e, clearing it and setting g all happen under the lock on a. So only one
            // caller gets the stored result, and any later call meets the consumed check with g
            // already true.
            synchronized (basePendingResult.a) {
                ParcelChecks.checkState("Result has already been consumed.", !basePendingResult.g);
                ParcelChecks.checkState("Result is not ready.", basePendingResult.d());
                OperationResult current = basePendingResult.e;
                basePendingResult.e = null;
                basePendingResult.g = true;
                result = current;
            }
            if (((PendingCallback) basePendingResult.d.getAndSet(null)) != null) {
                throw null;
            }
            ParcelChecks.checkNotNull(result);
            // The source is resolved with null. The taken result is only checked to be non-null
            // and is not passed on.
            this.resultCallback.setResult(null);
            return;
        }
        // Every status for which T() is false ends here and fails the source instead of resolving
        // it.
        this.resultCallback.setException(RemoteConfigHolder.toException(status));
    }
}
