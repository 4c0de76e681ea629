/*
 * Declares drawing operations that take offsets, sizes, centers and corner radii as single long
 * values instead of float pairs, with colors also passed as longs and brushes as G_2. Most of them
 * take a DrawPaint style argument, and getCenter and getDrawSize return longs as well.
 */
package app.draw;

import Q1.m_2;

import Y0.B_2;
import Y0.G_2;
import Y0.N_2;
import Y0.X_2;
import Y0.f0_2;
import Y0.g0_2;

public interface DrawScope extends Q1.c_2 {
   RectF getDrawContext();

   long getCenter();

   m_2 getLayoutDirection();

   void drawLine(G_2 brush, float startAngle, float sweepAngle, long topLeft, long size, DrawPaint style);

   void drawRectWithBrush(G_2 brush, long topLeft, long size, float alpha, DrawPaint style);

   void drawRect(long color, long topLeft, long size, long cornerRadius, DrawPaint style, float alpha);

   /**
    * Unlike the other drawing calls, its style argument is a HelperService rather than a
    * DrawPaint.
    */
   void drawCircle(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, HelperService style);

   void drawCircleAt(long color, float radius, long center, DrawPaint style);

   void drawRoundRect(G_2 brush, long topLeft, long size, long cornerRadius, float alpha, DrawPaint style);

   void drawPathWithBrush(f0_2 path, G_2 brush, float alpha, DrawPaint style, int blendMode);

   void drawPath(f0_2 path, long color, float alpha, DrawPaint style);

   void drawImage(X_2 image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, DrawPaint style, N_2 colorFilter, int blendMode, int filterQuality);

   void drawImageRect(X_2 image, DrawPaint style, B_2 filter);

   void drawOval(long color, long topLeft, long size, float alpha, DrawPaint style, int blendMode);

   /**
    * Takes no DrawPaint; stroke width and cap are passed as plain arguments instead.
    */
   void drawArc(long color, long start, long end, float strokeWidth, int cap, g0_2 pathEffect);

   /**
    * Like drawArc, it takes stroke width and cap directly, but it draws with a brush and an alpha
    * instead of a color.
    */
   void drawPathStyled(G_2 brush, long start, long end, float strokeWidth, int cap, float alpha);

   long getDrawSize();
}
