/*
 * Declares the static JNI entry points into a native library for face detection, best-shot capture
 * and liveness checks. Native PhotoMaker, ImageView and Rect objects are reached through long
 * handles. PhotoMaker and ImageView handles come from new_ calls and are released with delete_
 * calls. Most instance calls pass the handle together with a Java object of type a, b or c. The
 * liveness methods at the end take no handle.
 */
package ru.velririo.faceenginemobile.bindings;

import u2.b.a.f.a;
import u2.b.a.f.b;
import u2.b.a.f.c;

public final class WrapperJNI {

  public static native boolean initFaceEngine(String jarg1);

  /**
   * Returns a handle to a native image view built from the buffer and two ints. Release it with
   * delete_ImageView when done.
   */
  public static native long new_ImageView__SWIG_2(java.nio.ByteBuffer jarg1, int jarg2, int jarg3);

  public static native void delete_ImageView(long jarg1);

  public static native long new_PhotoMaker(String jarg1);

  public static native void delete_PhotoMaker(long jarg1);

  /**
   * Each PhotoMaker_ method expects the handle returned by new_PhotoMaker, so calling one after
   * delete_PhotoMaker passes a freed handle.
   */
  public static native boolean PhotoMaker_load(long jarg1, b jarg1_, String jarg2);

  public static native void PhotoMaker_reset(long jarg1, b jarg1_);

  public static native boolean PhotoMaker_isLoaded(long jarg1, b jarg1_);

  public static native boolean PhotoMaker_isFrontalPose(long jarg1, b jarg1_);

  public static native long PhotoMaker_getFaceDetection(long jarg1, b jarg1_);

  /**
   * The second handle and object are an image view from new_ImageView__SWIG_2 and its a wrapper.
   */
  public static native void PhotoMaker_submit(long jarg1, b jarg1_, long jarg2, a jarg2_);

  public static native void PhotoMaker_update(long jarg1, b jarg1_);

  public static native boolean PhotoMaker_haveBestShot(long jarg1, b jarg1_);

  public static native long PhotoMaker_getBestWarpedShot(long jarg1, b jarg1_);

  public static native boolean[] PhotoMaker_getQualityStates(long jarg1, b jarg1_);

  public static native boolean PhotoMaker_haveFaceDetection(long jarg1, b jarg1_);

  public static native void PhotoMaker_setPortraitMaxHeight(long jarg1, b jarg1_, int jarg2);

  public static native void PhotoMaker_setRotationThreshold(long jarg1, b jarg1_, float jarg2);

  public static native void PhotoMaker_setBestShotScoreThreshold(long jarg1, b jarg1_, float jarg2);

  public static native void PhotoMaker_setFrameScaleFactor(long jarg1, b jarg1_, float jarg2);

  public static native void PhotoMaker_disableOpenEyesCheck(long jarg1, b jarg1_, boolean jarg2);

  public static native void PhotoMaker_setSaveBestFrameEnabled(long jarg1, b jarg1_, boolean jarg2);

  public static native void PhotoMaker_setStopAfterBestShot(long jarg1, b jarg1_, boolean jarg2);

  public static native int ImageView_width_get(long jarg1, a jarg1_);

  public static native int ImageView_height_get(long jarg1, a jarg1_);

  /**
   * Fills the ByteBuffer the caller supplies rather than returning a new one.
   */
  public static native void ImageView_getRecPixels(long jarg1, a jarg1_, java.nio.ByteBuffer jarg2);

  public static native void delete_Rect(long jarg1);

  /**
   * The four Rect getters each read one edge from the handle passed with its c object.
   */
  public static native int Rect_getTop(long jarg1, c jarg1_);

  public static native int Rect_getRight(long jarg1, c jarg1_);

  public static native int Rect_getBottom(long jarg1, c jarg1_);

  public static native int Rect_getLeft(long jarg1, c jarg1_);

  /**
   * Works on a raw byte array and two ints with no handle, and returns the result as an int array.
   */
  public static native int[] getFaceBBOX(byte[] jarg1, int jarg2, int jarg3);

  /**
   * None of these liveness calls takes a handle, so any state between them is kept inside the
   * native library.
   */
  public static native int checkCurrentStage();

  public static native void resetLiveness();

  public static native void setEyeLiveness();

  public static native int getLivenessAction();

  public static native void startCheck();

}
