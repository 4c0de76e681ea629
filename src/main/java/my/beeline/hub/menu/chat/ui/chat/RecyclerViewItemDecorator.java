/*
 * Adds equal spacing around RecyclerView items while keeping the gap between neighbouring items
 * single-width.
 */
package my.beeline.hub.menu.chat.ui.chat;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewItemDecorator extends RecyclerView.ItemDecoration {

    public final int spacing;

    public RecyclerViewItemDecorator(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;

        // Only the item at layout position 0 gets top spacing. Every other item relies on the
        // bottom offset of the item above, so with spacing 8 the gap between two items is 8 rather
        // than 16. A view with no layout position (-1) also gets 0.
        int itemPosition = parent.getChildLayoutPosition(view);
        if (itemPosition == 0)
            outRect.top = spacing;
        else
            outRect.top = 0;
    }
}
