/*
 * Implements every I_2 method by throwing UnsupportedOperationException, so any call made through
 * the shared INSTANCE fails at once instead of doing anything. Two methods, d and s, first unpack
 * the fields a, b, c and d of their d_2 argument. They then forward those values to the
 * float-based c and g, which throw, so callers get the same exception from every entry point. The
 * class keeps no fields, so the one instance can be shared freely.
 */
package app.draw;

import X0.d_2;

import Y0.I_2;
import Y0.X_2;
import Y0.e0_2;
import Y0.f0_2;
import Y0.t_2;

public final class UnsupportedCanvas implements I_2 {

   /**
    * Single shared instance; with no fields, sharing it carries no state between callers.
    */
   public static final UnsupportedCanvas INSTANCE = new UnsupportedCanvas();

   @Override
   public final void a() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void b(float dx, float dy) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void c(float left, float top, float right, float bottom, e0_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void d(d_2 rect, t_2 paint) {
      // Expands the rectangle's a, b, c and d fields into the four-float call c, which throws
      // UnsupportedOperationException, so the exception comes from c.
      this.c(rect.a, rect.b, rect.c, rect.d, paint);
      throw null;
   }

   @Override
   public final void e(f0_2 path, e0_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void f(d_2 rect, e0_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void g(float left, float top, float right, float bottom, int clipOp) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void h(float sx, float sy) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void i() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void j(X_2 image, long topLeftOffset, long srcSize, long dstOffset, long dstSize, e0_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void k(X_2 image, e0_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void l() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void m(float degrees, long pivot, e0_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void n(float degrees) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void o(f0_2 path, int clipOp) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void p() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void q(float[] matrix) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void r(float x1, float y1, float x2, float y2, float x3, float y3, e0_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void s(d_2 rect) {
      // Forwards the rectangle's fields to g with 1 as the clipOp argument; g throws
      // UnsupportedOperationException, so this call fails the same way.
      this.g(rect.a, rect.b, rect.c, rect.d, 1);
      throw null;
   }

   @Override
   public final void t(float x1, float y1, float x2, float y2, float x3, float y3, e0_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void u(long from, long to, e0_2 paint) {
      throw new UnsupportedOperationException();
   }
}
