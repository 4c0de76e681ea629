/*
 * Client-side RemoteService that only holds the given IBinder through BinderProxy.
 */
package app.ipc;

import android.os.IBinder;

public final class RemoteServiceProxy extends BinderProxy implements RemoteService {
    public RemoteServiceProxy(IBinder binder) {
        super(binder);
    }
}
