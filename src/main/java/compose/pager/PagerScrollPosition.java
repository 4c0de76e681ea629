/*
 * Holds the pager's current page and its offset fraction as snapshot state, so reads of them
 * follow snapshot updates. It also holds the nearest-range state, seeded with the starting page.
 * hadFirstLayout starts false and lastKnownPageKey starts null until they are set from outside.
 */
package compose.pager;

import androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class PagerScrollPosition {
   public boolean hadFirstLayout;
   public Object lastKnownPageKey;
   public final PagerState state;
   public final MutableIntState currentPage;
   public final MutableFloatState currentPageOffsetFraction;
   public final LazyLayoutNearestRangeState nearestRangeState;

   public PagerScrollPosition(int currentPage, float currentPageOffsetFraction, PagerState state) {
      this.state = state;
      this.currentPage = SnapshotIntStateKt.mutableIntStateOf(currentPage);
      this.currentPageOffsetFraction = PrimitiveSnapshotStateKt.mutableFloatStateOf(currentPageOffsetFraction);
      this.nearestRangeState = new LazyLayoutNearestRangeState(currentPage, 30, 100);
   }
}
