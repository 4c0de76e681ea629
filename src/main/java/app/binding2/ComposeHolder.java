/*
 * View binding for two ComposeView instances and a RecyclerView; getRoot returns firstComposeView,
 * so the other two are reached only through their fields.
 */
package app.binding2;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ComposeHolder implements ViewBinding {
    public final ComposeView firstComposeView;
    public final ComposeView secondComposeView;
    public final RecyclerView recyclerView;

    public ComposeHolder(ComposeView firstComposeView, RecyclerView recyclerView, ComposeView secondComposeView) {
        this.firstComposeView = firstComposeView;
        this.recyclerView = recyclerView;
        this.secondComposeView = secondComposeView;
    }

    @Override
    public ComposeView getRoot() {
        return this.firstComposeView;
    }
}
