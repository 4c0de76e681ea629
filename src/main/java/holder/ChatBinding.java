/*
 * Holds the submit button, the input field and two lists of a chat screen, all supplied by the
 * caller.
 */
package holder;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ChatBinding implements ViewBinding {
    public final MaterialButton submitButton;
    public final EditText inputField;
    public final RecyclerView itemsRecycler;
    public final RecyclerView suggestionsRecycler;

    public ChatBinding(MaterialButton submitButton, EditText inputField, RecyclerView itemsRecycler,
            RecyclerView suggestionsRecycler) {
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.itemsRecycler = itemsRecycler;
        this.suggestionsRecycler = suggestionsRecycler;
    }

    @Override
    public View getRoot() {
        // The root is whatever view directly contains itemsRecycler when this is called; it is
        // null while the list has no parent.
        return (View) itemsRecycler.getParent();
    }
}
