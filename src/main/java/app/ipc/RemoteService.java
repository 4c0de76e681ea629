/*
 * Declares an IInterface subtype that adds no methods of its own.
 */
package app.ipc;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
