package app.binding2;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.LayoutBinding;

/**
 * Binding with two Compose hosts and a list between them in the layout.
 */
public final class ComposeHolder implements LayoutBinding {
    public final ComposeView firstComposeView;
    public final ComposeView secondComposeView;
    public final RecyclerView recyclerView;

    public ComposeHolder(ComposeView firstComposeView, RecyclerView recyclerView, ComposeView secondComposeView) {
        this.firstComposeView = firstComposeView;
        this.recyclerView = recyclerView;
        this.secondComposeView = secondComposeView;
    }


}
