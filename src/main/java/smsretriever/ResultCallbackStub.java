/*
 * Binder callback object that holds the TaskCompletionSource StatusCallbackStub settles when a
 * Status arrives from the service.
 */
package smsretriever;

import gmstasks.TaskCompletionSource;

public final class ResultCallbackStub extends StatusCallbackBase {
    public final TaskCompletionSource callback;

    public ResultCallbackStub(TaskCompletionSource taskCompletionSource) {
        super();
        this.callback = taskCompletionSource;
        // Attaching this descriptor makes getInterfaceDescriptor return it, and onTransact
        // enforces that descriptor on each incoming user call.
        attachInterface(this, "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
    }
}
