/*
 * Bridges a contacts callback to a suspended coroutine by resuming its SafeContinuation with a
 * Bundle that describes success or failure.
 */
package app.bridge.actions;

import kotlin.Pair;
import androidx.core.os.BundleKt;
import kotlin.coroutines.SafeContinuation;
import app.simply.bridge.ContactsCallback;

public final class ContactsResultCallback implements ContactsCallback {
    public final SafeContinuation continuation;

    public ContactsResultCallback(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onSuccess(String str) {
        // A second resume on the same SafeContinuation throws IllegalStateException, so only one
        // of these methods may fire, and only once.
        this.continuation.resumeWith(BundleKt.bundleOf(new Pair("result", str)));
    }

    @Override
    public void onError() {
        // Every error is reported as PERMISSION_DENIED with a null message.
        this.continuation.resumeWith(BundleKt.bundleOf(new Pair("error_code", "PERMISSION_DENIED"), new Pair("error_message", null)));
    }
}
