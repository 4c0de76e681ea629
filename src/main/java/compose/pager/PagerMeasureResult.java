/*
 * Holds one measure pass of the pager: visible and extra pages, page size and spacing, viewport
 * offsets and scroll position. It forwards size, alignment lines, rulers and placement to the
 * wrapped MeasureResult. copyWithScrollOffset lets a small scroll reuse the pass by shifting the
 * existing pages in place, and returns null when that is not possible. The short constructor
 * describes a pass with no pages and no scroll offset.
 */
package compose.pager;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.gestures.Orientation;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import measure.AlignmentLine;
import measure.MeasureResult;
import measure.RulerScope;

import androidx.compose.foundation.gestures.snapping.SnapPosition;

/**
 * The result of the measure pass for the pager.
 */
public final class PagerMeasureResult implements PagerLayoutInfo, MeasureResult {
   /**
    * Typed as Object, but getVisiblePages and copyWithScrollOffset cast it to a List of
    * MeasuredPage, so it must hold one.
    */
   public final Object visiblePages;
   public final int pageSize;
   public final int pageSpacing;
   public final int afterContentPadding;
   public final Orientation orientation;
   public final int viewportStartOffset;
   public final int viewportEndOffset;
   public final MeasuredPage firstVisiblePage;
   public final MeasuredPage currentPage;

   /**
    * Fractional offset of the current page.
    */
   public final float currentPageOffsetFraction;
   public final int firstVisiblePageScrollOffset;
   public final boolean canScrollForward;
   public final SnapPosition.Start snapPosition;
   public final MeasureResult measureResult;
   public final boolean remeasureNeeded;
   public final List<MeasuredPage> extraPagesBefore;
   public final List<MeasuredPage> extraPagesAfter;
   public final CoroutineScope coroutineScope;

   public PagerMeasureResult(int pageSize, int pageSpacing, int afterContentPadding, Orientation orientation, int viewportStartOffset, int viewportEndOffset, SnapPosition.Start snapPosition, MeasureResult measureResult, CoroutineScope coroutineScope) {
      // The short form passes empty lists, null pages, zero fraction and offset, and false for
      // canScrollForward and remeasureNeeded.
      this(EmptyList.INSTANCE, pageSize, pageSpacing, afterContentPadding, orientation, viewportStartOffset, viewportEndOffset, null, null, 0.0F, 0, false, snapPosition, measureResult, false, EmptyList.INSTANCE, EmptyList.INSTANCE, coroutineScope);
   }

   @Override
   public final long getSize() {
      MeasureResult measureResult = this.measureResult;
      // Width goes in the high 32 bits and height in the low 32. The mask keeps a negative height
      // from filling the high half; width 1080 and height 1920 give (1080 << 32) | 1920.
      return (long) measureResult.getWidth() << 32 | measureResult.getHeight() & 0xffffffffL;
   }

   @Override
   public final int getAfterContentPadding() {
      return this.afterContentPadding;
   }

   @Override
   public final Orientation getOrientation() {
      return this.orientation;
   }

   @Override
   public final int getBeforeContentPadding() {
      // A viewportStartOffset of -24 yields a before-content padding of 24.
      return -this.viewportStartOffset;
   }

   @Override
   public final boolean isReverseLayout() {
      // This result carries no reverse-layout flag, so the answer is always false.
      return false;
   }

   @Override
   public final int getPageSize() {
      return this.pageSize;
   }

   @Override
   public final List getVisiblePages() {
      return (List) this.visiblePages;
   }

   @Override
   public final int getHeight() {
      return this.measureResult.getHeight();
   }

   @Override
   public final int getWidth() {
      return this.measureResult.getWidth();
   }

   @Override
   public final int getMainAxisSpacing() {
      return this.pageSpacing;
   }

   @Override
   public final SnapPosition getSnapPosition() {
      return this.snapPosition;
   }

   /**
    * Returns a copy shifted by the given scroll delta, or null when the pages must be measured again.
    */
   public final PagerMeasureResult copyWithScrollOffset(int delta) {
      // The stride from one page start to the next: 300 px pages with 20 px spacing give 320.
      int pageSizeWithSpacing = this.pageSize + this.pageSpacing;
      if (!this.remeasureNeeded) {
         Object pages = this.visiblePages;
         if (!((List) pages).isEmpty() && this.firstVisiblePage != null) {
            // A positive delta lowers the first page's scroll offset. Offset 100 minus 40 gives
            // 60, still inside [0, 320), so the same page stays first.
            int newFirstPageOffset = this.firstVisiblePageScrollOffset - delta;
            if (newFirstPageOffset >= 0 && newFirstPageOffset < pageSizeWithSpacing) {
               // The zero-stride guard avoids dividing by zero. For 40 over 320 the fraction drops
               // by 0.125, for example from 0.1 to -0.025; that stays inside the open range (-0.5,
               // 0.5), so the current page does not change.
               float deltaFraction = pageSizeWithSpacing != 0 ? (float) delta / pageSizeWithSpacing : 0.0F;
               float newOffsetFraction = this.currentPageOffsetFraction - deltaFraction;
               if (this.currentPage != null && !(newOffsetFraction >= 0.5F) && !(newOffsetFraction <= -0.5F)) {
                  MeasuredPage first = (MeasuredPage) CollectionsKt.first((List) pages);
                  MeasuredPage last = (MeasuredPage) CollectionsKt.last((List) pages);
                  int endOffset = this.viewportEndOffset;
                  int startOffset = this.viewportStartOffset;
                  // The delta must be smaller than the room this formula gives. For delta 40 with
                  // startOffset 0, endOffset 1000, first offset -100 and last offset 860, min(100,
                  // 140) is 100, which is above 40. For a negative delta the room is measured from
                  // each page's end, its offset plus the stride.
                  if (delta < 0 ? Math.min(first.offset + pageSizeWithSpacing - startOffset, last.offset + pageSizeWithSpacing - endOffset) > -delta : Math.min(startOffset - first.offset, endOffset - last.offset) > delta) {
                     int size = ((Collection) pages).size();
                     // The pages are shifted in place, and the returned copy shares these same
                     // lists and page objects with this result.
                     for (int index = 0; index < size; index++) {
                        ((MeasuredPage) ((List) pages).get(index)).applyScrollDelta(delta);
                     }
                     List<MeasuredPage> before = this.extraPagesBefore;
                     int beforeSize = before.size();
                     for (int index = 0; index < beforeSize; index++) {
                        before.get(index).applyScrollDelta(delta);
                     }
                     List<MeasuredPage> after = this.extraPagesAfter;
                     int afterSize = after.size();
                     for (int index = 0; index < afterSize; index++) {
                        after.get(index).applyScrollDelta(delta);
                     }
                     // A positive delta sets canScrollForward; otherwise the previous value
                     // carries over.
                     boolean scrollForward = this.canScrollForward || delta > 0;
                     boolean remeasure = this.remeasureNeeded;
                     List<MeasuredPage> extraBefore = this.extraPagesBefore;
                     return new PagerMeasureResult((List) pages, this.pageSize, this.pageSpacing, this.afterContentPadding, this.orientation, this.viewportStartOffset, this.viewportEndOffset, this.firstVisiblePage, this.currentPage, newOffsetFraction, newFirstPageOffset, scrollForward, this.snapPosition, this.measureResult, remeasure, extraBefore,
                             this.extraPagesAfter, this.coroutineScope);
                  }
               }
            }
         }
      }
      // Any failed condition above ends here, so the caller gets no shifted copy.
      return null;
   }

   @Override
   public final Map<AlignmentLine, Integer> getAlignmentLines() {
      return this.measureResult.getAlignmentLines();
   }

   @Override
   public final void placeChildren() {
      this.measureResult.placeChildren();
   }

   @Override
   public final Function1<RulerScope, Unit> getRulers() {
      return this.measureResult.getRulers();
   }

   public PagerMeasureResult(List visiblePages, int pageSize, int pageSpacing, int afterContentPadding, Orientation orientation, int viewportStartOffset, int viewportEndOffset, MeasuredPage firstVisiblePage, MeasuredPage currentPage, float currentPageOffsetFraction, int firstVisiblePageScrollOffset, boolean canScrollForward, SnapPosition.Start snapPosition, MeasureResult measureResult, boolean remeasureNeeded, List extraPagesBefore, List extraPagesAfter, CoroutineScope coroutineScope) {
      this.visiblePages = visiblePages;
      this.pageSize = pageSize;
      this.pageSpacing = pageSpacing;
      this.afterContentPadding = afterContentPadding;
      this.orientation = orientation;
      this.viewportStartOffset = viewportStartOffset;
      this.viewportEndOffset = viewportEndOffset;
      this.firstVisiblePage = firstVisiblePage;
      this.currentPage = currentPage;
      this.currentPageOffsetFraction = currentPageOffsetFraction;
      this.firstVisiblePageScrollOffset = firstVisiblePageScrollOffset;
      this.canScrollForward = canScrollForward;
      this.snapPosition = snapPosition;
      this.measureResult = measureResult;
      this.remeasureNeeded = remeasureNeeded;
      this.extraPagesBefore = extraPagesBefore;
      this.extraPagesAfter = extraPagesAfter;
      this.coroutineScope = coroutineScope;
   }
}
