/*
 * Wraps one untyped target whose type depends on the constructor: an ArrayList for the collecting
 * methods, a TorchFlashRequiredFor3aUpdateQuirk for the torch check, or a Builder for release.
 * Each method casts the target to the type it needs, so it works only on an instance built with
 * the matching constructor. add2 and addAll fill the list. shouldUseFlashModeTorch decides and
 * logs whether torch flash mode is used, and release passes the builder's callback to
 * Builder.checkInitialized and then runs it.
 */
package app.camera5;

import app.tasks.CameraLog;

import mlkit.barcode.ResourcesHelper;

import capture.Builder;
import capture.Callback;
import capture.CaptureSource;
import capture.Surface2;

import app.parcel.ParcelChecks;

import app.format.Container;

import timing.Timeline;

import camerautil.FlashUtils;

import android.content.Context;
import android.os.Build;

import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class CameraCaptureHelper implements CaptureSource {

  public final Object target;

  public CameraCaptureHelper(Object target) {
    this.target = target;
  }

  public CameraCaptureHelper(Container container) {
    // If the container yields null, the target is null and shouldUseFlashModeTorch returns false.
    this.target = (TorchFlashRequiredFor3aUpdateQuirk) container.get(TorchFlashRequiredFor3aUpdateQuirk.class);
  }

  public CameraCaptureHelper(int type) {
    // The int sets the list's initial capacity.
    target = new ArrayList(type);
  }

  public void add2(Object obj) {
    ((ArrayList) this.target).add(obj);
  }

  /**
   * Appends the contents of an array, Collection, Iterable or Iterator, checked in that order.
   * Null and empty arrays add nothing, and any other type throws UnsupportedOperationException.
   */
  public void addAll(Object obj) {
    if (obj != null) {
      ArrayList arrayList = (ArrayList) this.target;
      if (obj instanceof Object[]) {
        Object[] arr = (Object[]) obj;
        int len = arr.length;
        if (len > 0) {
          // Grows the backing array once before copying, so a 2-element array added to a 3-element
          // list reserves room for 5.
          arrayList.ensureCapacity(arr.length + arrayList.size());
          Collections.addAll(arrayList, arr);
        }
      } else {
        // Collection is tested before Iterable, so collections take the bulk addAll path instead
        // of element-by-element iteration.
        if (obj instanceof Collection) {
          arrayList.addAll((Collection) obj);
          return;
        }
        if (obj instanceof Iterable) {
          Iterator it = ((Iterable) obj).iterator();
          while (it.hasNext()) {
            arrayList.add(it.next());
          }
          return;
        }
        if (obj instanceof Iterator) {
          Iterator it2 = (Iterator) obj;
          while (it2.hasNext()) {
            arrayList.add(it2.next());
          }
          return;
        }
        throw new UnsupportedOperationException("Don't know how to spread " + obj.getClass());
      }
    }
  }

  public CameraCaptureHelper(Builder builder) {
    ParcelChecks.checkNotNull(builder);
    this.target = builder;
  }

  /**
   * Returns true when the API level is below 28, or when FlashUtils.getSupportedMode reports
   * something other than 5 for the requested mode 5. Returns false when the target is null or mode
   * 5 comes back, and logs the result either way.
   */
  public boolean shouldUseFlashModeTorch() {
      boolean useFlashModeTorch = false;
      TorchFlashRequiredFor3aUpdateQuirk mode = (TorchFlashRequiredFor3aUpdateQuirk) target;
      if (mode != null) {
          boolean modeSupported;
          // Below API 28 the mode counts as unsupported, so the torch is always chosen.
          if (Build.VERSION.SDK_INT < 28) {
              mode.getClass();
              modeSupported = false;
            } else {
              int mode2 = FlashUtils.getSupportedMode(mode.a, 5);
              boolean matches = mode2 == 5;
              modeSupported = matches ? true : false;
            }

          if (!modeSupported ? true : false) {
                useFlashModeTorch = true;
        }
            CameraLog.debug("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: " + useFlashModeTorch);

            return useFlashModeTorch;
          }
      CameraLog.debug("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: " + useFlashModeTorch);

      return useFlashModeTorch;
  }


    @Override
    public ResourcesHelper getResourcesHelper() {
        throw null;
    }

    public void release() {
      Callback callback = ((Builder) this.target).callback;
      Builder.checkInitialized(callback);
      callback.run();
    }


    @Override
    public Surface2 getSurface() {
        throw null;
    }

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public Timeline getTimeline() {
        throw null;
    }


    @Override
    public Callback getCallback() {
        throw null;
    }
}
