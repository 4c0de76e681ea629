/*
 * Pairs an existing row view with its title and message text views. bind looks both up by id once,
 * the binding keeps them, and the row itself is returned as the root.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;

/**
 * Views of the country picker's "country not found" row: a title and a message under it.
 */
public final class CountryNotFoundBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView message;

    private CountryNotFoundBinding(@NonNull View root, @NonNull TextView title, @NonNull TextView message) {
        this.root = root;
        this.title = title;
        this.message = message;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CountryNotFoundBinding bind(@NonNull View view) {
        // Nothing is inflated here. The caller passes a row that already exists, and findViewById
        // searches that view and its children.
        return new CountryNotFoundBinding(view, view.findViewById(R.id.title), view.findViewById(R.id.message));
    }
}
