/*
 * Abstract binding for the card screen: it holds the card, content layout, list and text input
 * views plus the bindable editor model, and leaves setEditor to CardScreenBindingImpl, which
 * tracks the model and keeps these views updated.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import servicecatalog.EditorModel;

public abstract class CardScreenBinding extends ViewDataBinding {
  public final CardView cardView;

  public final RelativeLayout contentLayout;

  public final RecyclerView recycler;

  public final TextView input;

  @Bindable
  public EditorModel mEditor;

  public CardScreenBinding(DataBindingComponent _bindingComponent, View _root,
      CardView cardView, RelativeLayout contentLayout, RecyclerView recycler, TextView input) {
    // Two local fields are reserved because the implementation observes two values, editor.locked
    // and editor.text.
    super((Object) _bindingComponent, _root, 2);
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.recycler = recycler;
    this.input = input;
  }

  public abstract void setEditor(EditorModel editor);
}
