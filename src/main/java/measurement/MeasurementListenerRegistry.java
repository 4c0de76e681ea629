/*
 * Registers measurement event listeners with a W0_2 service, each one at most once. A listener is
 * wrapped in M0_2 and recorded with its wrapper under a lock on the service's list. Registration
 * then goes straight to service.h when it is present; when it is absent, or if that call fails, a
 * J0_2 task is handed to service.b instead.
 */
package measurement;

import measurementevents.MeasurementEventListener;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.measurement.J0_2;
import com.google.android.gms.internal.measurement.M0_2;
import com.google.android.gms.internal.measurement.W0_2;

import java.util.ArrayList;

public final class MeasurementListenerRegistry {
    public final W0_2 measurementService;

    public interface OnEventListener extends MeasurementEventListener {
    }

    public MeasurementListenerRegistry(W0_2 measurementService) {
        this.measurementService = measurementService;
    }

    public final void registerEventListener(OnEventListener onEventListener) {
        W0_2 service = this.measurementService;
        ArrayList arrayList = service.e;
        M0_2 wrapper;
        // The duplicate scan and the add share one lock, so two threads registering the same
        // listener cannot both add it; duplicates are matched by equals and are only logged.
        synchronized (arrayList) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (onEventListener.equals(((Pair) arrayList.get(i)).first)) {
                    Log.w(service.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new M0_2(onEventListener);
            arrayList.add(new Pair(onEventListener, wrapper));
        }
        // The remote call runs outside the lock; any of the listed exceptions falls through to the
        // J0_2 path.
        if (service.h != null) {
            try {
                service.h.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
                Log.w(service.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        service.b(new J0_2(service, wrapper));
    }
}
