/*
 * Responds to a camera session error by tearing down the capture state held on reflection and
 * building a fresh session. It then makes that session's single output the only repeating target
 * and signals that the session is ready. Everything goes through the shared Reflection object,
 * which owns the device, pending capture, surface, controller and config.
 */
package app.tasks;

import androidx.camera.core.impl.A0_2;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.F0_2;
import androidx.camera.core.impl.X_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import util.Threads;

public final class CameraStateCallback implements A0_2.d_2 {

    public final Reflection reflection;

    public CameraStateCallback(Reflection reflection) {
        this.reflection = reflection;
    }

    @Override // androidx.camera.core.impl.A0_2.d_2
    public final void a(A0_2 sessionConfig, A0_2.g_2 sessionError) {
        Reflection reflection = this.reflection;
        // With no device there is nothing to rebuild, so the method returns before touching any
        // state.
        if (reflection.getDevice() == null) {
            return;
        }
        Threads.checkMain();
        // The pending capture and the surface are each released and then nulled, so a later error
        // finds nothing left to release again.
        A0_2.c_2 pendingCapture = reflection.pendingCapture;
        if (pendingCapture != null) {
            pendingCapture.b();
            reflection.pendingCapture = null;
        }
        DeferrableSurface deferrableSurface = reflection.deferrableSurface;
        if (deferrableSurface != null) {
            deferrableSurface.a();
            reflection.deferrableSurface = null;
        }
        // The old controller is closed and reset before createSession, so the new session is not
        // built on top of the previous state.
        reflection.captureController.close();
        reflection.reset();
        X_2 cameraDevice = (X_2) reflection.cameraDevice;
        F0_2 config = reflection.config;
        // getClass() acts as a null check: a null config throws a NullPointerException here,
        // before a session is created.
        config.getClass();
        // The new session is stored on reflection, and its c() result becomes the sole repeating
        // target; requireNonNull below rejects a null output.
        Object[] objArr = {(reflection.session = reflection.createSession(cameraDevice, config)).c()};
        ArrayList arrayList = new ArrayList(1);
        Object obj = objArr[0];
        Objects.requireNonNull(obj);
        arrayList.add(obj);
        reflection.setRepeatingTargets(Collections.unmodifiableList(arrayList));
        reflection.onSessionReady();
    }
}
