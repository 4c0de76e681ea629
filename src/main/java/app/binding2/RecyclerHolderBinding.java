package app.binding2;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the RecyclerView of its layout.
 */
public final class RecyclerHolderBinding implements ViewBinding {

    public final RecyclerView recyclerView;

    public RecyclerHolderBinding( RecyclerView rcList) {
        this.recyclerView = rcList;
    }
}
