/*
 * Tears down the CaptureSession held in task when an async result fails: it releases the session,
 * then each registry result listed ahead of it, and finally removes the session from the
 * registry's sessions. Success does nothing.
 */
package app.client;

import capture.CaptureRegistry;
import capture.CaptureResult;
import capture.CaptureSession;
import futures.ResultListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class FailureHandler implements ResultListener {
  public Object task;

  @Override
  public final void onSuccess(Object obj) {}

  public FailureHandler(Object obj) {
    this.task = obj;
  }

  @Override
  public final void onFailure(Throwable th) {
    CaptureResult captureResult;
    // task must hold a CaptureSession; after the no-argument constructor it is null and this line
    // throws NullPointerException.
    CaptureSession captureSession = (CaptureSession) this.task;
    captureSession.release();
    CaptureRegistry captureRegistry = captureSession.registry;
    // Release every result registered before the failed session
    Iterator<?> it = ((ArrayList<?>) captureRegistry.getResults()).iterator();
    while (true) {
      if (!it.hasNext()) {
        break;
      }
      captureResult = (CaptureResult) it.next();
      // The loop stops at the failed session, which was already released above, and leaves later
      // results alone.
      if (captureResult == captureSession) {
        break;
      } else {
        captureResult.release();
      }
    }
    // The removal holds the registry's lock, the same lock that other code uses to guard sessions.
    synchronized (captureRegistry.lock) {
      captureRegistry.sessions.remove(captureSession);
    }
  }

  public FailureHandler() {}
}
