/*
 * Measures one page by reading its key from the item provider and having the measure scope produce
 * that index's placeables under the given constraints. Both go into a MeasuredPage with the
 * caller's offset, orientation and alignment settings. The main-axis size comes from
 * pageMainAxisSize, not from the placeables.
 */
package compose.pager;

import androidx.compose.ui.Alignment;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;

import androidx.compose.foundation.gestures.Orientation;

import java.util.List;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.ui.unit.LayoutDirection;

public final class PagerMeasureKt {
   public static final MeasuredPage measurePage(LazyLayoutMeasureScope measureScope, int index, long constraints, PagerLazyLayoutItemProvider itemProvider, long pageOffset, Orientation orientation, Alignment.Horizontal horizontalAlignment, Alignment.Vertical verticalAlignment, LayoutDirection layoutDirection, boolean reverseLayout, int pageMainAxisSize) {
      Object key = itemProvider.getKey(index);
      List<Placeable> placeables = measureScope.measure(index, constraints);
      return new MeasuredPage(index, pageMainAxisSize, placeables, pageOffset, key, orientation, horizontalAlignment, verticalAlignment, layoutDirection, reverseLayout);
   }
}
