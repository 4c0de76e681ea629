/*
 * Binds an existing LinearLayout that must contain a RecyclerView and an empty-state TextView,
 * returning a holder whose getRoot gives that layout. The bind method checks both children in
 * order and throws on the first one missing.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ListContentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    public ListContentBinding(
            LinearLayout rootView,
            RecyclerView recyclerView,
            TextView emptyText
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ListContentBinding bind(View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to one shared error path; id is updated
        // before each search, so the message names the view that was missing.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.emptyText;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The cast throws if the given root is not a LinearLayout.
            return new ListContentBinding((LinearLayout) rootView, recyclerView, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
