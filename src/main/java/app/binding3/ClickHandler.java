/*
 * Click listener tied to one fixed position. The index given at construction is passed to the
 * IndexListener on every click, so each index needs its own handler.
 */
package app.binding3;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final ClickHandler.IndexListener listener;

    public final int index;

    public ClickHandler(ClickHandler.IndexListener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        listener.onIndexSelected(index);
    }

    public interface IndexListener {
        void onIndexSelected(int index);
    }
}
