package app.binding2;

import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

/**
 * Holds only the RecyclerView of its layout.
 */
public final class RecyclerHolderBinding implements LayoutBinding {

    public final RecyclerView recyclerView;

    public RecyclerHolderBinding( RecyclerView rcList) {
        this.recyclerView = rcList;
    }
}
