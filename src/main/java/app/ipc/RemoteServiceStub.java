/*
 * Abstract Binder subclass used as the base for RemoteService implementations.
 */
package app.ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteServiceStub extends Binder implements RemoteService, IInterface {
    public static final int VERSION = 0;
}
