/*
 * Read-only view of the pager's latest layout: its paddings, spacing, page size, orientation, snap
 * position, viewport size packed into a long, and the visible pages.
 */
package compose.pager;

import java.util.List;

import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.foundation.gestures.snapping.SnapPosition;

public interface PagerLayoutInfo {
   int getAfterContentPadding();

   int getBeforeContentPadding();

   SnapPosition getSnapPosition();

   Orientation getOrientation();

   int getMainAxisSpacing();

   boolean isReverseLayout();

   long getSize();

   int getPageSize();

   List<PageInfo> getVisiblePages();
}
