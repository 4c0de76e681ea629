/*
 * Binds an EditorModel to the card screen in both directions. Setters and observable callbacks
 * only set bits in dirtyFlags and request a rebind; executeBindings then takes and clears those
 * bits and pushes editor.locked into the card's enabled state and the hint frame's visibility, and
 * editor.text into the input. Text typed into the input flows back through EditorTextListener into
 * editor.text, and card clicks reach onClick, which posts an event to editor.clicks. Bits: 0x1
 * locked changed, 0x2 text changed, 0x4 editor replaced, 0x8 full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import my.beeline.hub.utils.Event;
import callback.ClickHandler;
import servicecatalog.EditorModel;
import kotlin.Unit;

public final class CardScreenBindingImpl extends CardScreenBinding implements ClickHandler.ClickListener {
  /**
   * Maps each listed view id to its slot (4 to 8) in the bindings array, so mapBindings can find
   * those views by id.
   */
  public static final SparseIntArray sViewsWithIds;

  // Inverse Binding Event Handlers
  private class EditorTextListener implements InverseBindingListener {

        /**
         * Copies the input's current text into editor.text, and writes nothing when the editor or
         * its text field is null. Because editor.text is registered as local field 1, writing it
         * leads to onTextChanged and a pass that sets the text back onto the input.
         */
        @Override
        public void onChange() {
            // Inverse of editor.text.get()
            //         is editor.text.set((java.lang.String) callbackArg0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(CardScreenBindingImpl.this.input);
            // localize variables for thread safety
            EditorModel editor = CardScreenBindingImpl.this.mEditor;
            // editor.text
            ObservableField<String> editorText = null;
            // editor.text != null
            boolean editorTextJavaLangObjectNull = false;
            // editor != null
            boolean editorJavaLangObjectNull = false;

            editorJavaLangObjectNull = (editor) != (null);
            if (editorJavaLangObjectNull) {

                editorText = editor.text;

                editorTextJavaLangObjectNull = (editorText) != (null);
                if (editorTextJavaLangObjectNull) {

                    editorText.set(((String) callbackArg0));
                }
            }
        }
    }
  public final CardScreenBindingImpl.EditorTextListener editorTextListener = new CardScreenBindingImpl.EditorTextListener();

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
   */
  public long dirtyFlags = 0xffffffffffffffffL;

  public final FrameLayout hintFrame;

  public final ClickHandler clickHandler;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363311, 4);
    sViewsWithIds.put(2131362735, 5);
    sViewsWithIds.put(2131363106, 6);
    sViewsWithIds.put(2131361958, 7);
    sViewsWithIds.put(2131362729, 8);
  }

  public CardScreenBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Nine slots are mapped: 0 is the root, 1 the hint frame, 2 the card, 3 the input, and 4 to 8
    // the views found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private CardScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (CardView) bindings[2], (RelativeLayout) bindings[7], (RecyclerView) bindings[6], (TextView) bindings[3]);
    // Tags are cleared once mapBindings has used them to locate these views.
    this.cardView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.hintFrame = (FrameLayout) bindings[1];
    this.hintFrame.setTag(null);
    this.input.setTag(null);
    setRootTag(root);
    // listeners
    clickHandler = new ClickHandler(this, 1);
    // Sets 0x8 so the first executeBindings attaches the listeners and binds every value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 replaces any pending bits, and every mask in executeBindings includes 0x8, so the next
      // pass rebinds everything and reattaches the listeners.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Only variable id 6 is accepted, as the editor; any other id returns false so the caller
      // knows it was not set here.
      if (6 == variableId) {
        setEditor((EditorModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setEditor(EditorModel editor) {
    this.mEditor = editor;
    synchronized(this) {
      // 0x4 is in both the 0xd and 0xe masks, so a new editor re-reads locked and text while the
      // listeners stay as they are.
      this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the updateRegistration slots in executeBindings: 0 is editor.locked, 1
    // is editor.text.
    switch (localFieldId) {
        case 0 : {
            ObservableBoolean localLocked = (ObservableBoolean) object;
            return onEnabledChanged(fieldId);
        }
        case 1 :
            return onTextChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  public boolean onEnabledChanged(int fieldId) {
    // fieldId 0 is what an observable reports on set, meaning the whole value changed; other ids
    // are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onTextChanged(ObservableField<String> localText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are taken and cleared under the lock, so a change that lands during this pass sets
      // new bits and schedules another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    EditorModel editor = mEditor;
    boolean cardViewEnabled = false;
    int hintFrameVisibility = 0;
    String editorTextGet = null;

    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd means locked changed, editor replaced or full invalidation. Example: setEditor alone
        // gives 0x4, and 0x4 & 0xd is 0x4, so locked is re-read.
        if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean editorLocked = null;
                boolean editorLockedGet = false;
                if (editor != null) {
                    // read editor.locked
                    editorLocked = editor.locked;
                }
                // Registering even a null value replaces the previous observation, so a replaced
                // editor's locked field stops triggering rebinds.
                updateRegistration(0, editorLocked);

                if (editorLocked != null) {
                    editorLockedGet = editorLocked.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(editorLockedGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // the card is only clickable while the editor is not locked
                cardViewEnabled = !editorLockedGet;
                // editor.locked.get() ? View.VISIBLE : View.GONE
                hintFrameVisibility = ((editorLockedGet) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xe means text changed, editor replaced or full invalidation; a locked-only change (0x1)
        // skips the text read.
        if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> editorText = null;
                if (editor != null) {
                    // read editor.text
                    editorText = editor.text;
                }
                updateRegistration(1, editorText);

                if (editorText != null) {
                    editorTextGet = editorText.get();
                }
        }
    }
    // With a null editor or null locked field, locked reads as false, so the card stays enabled
    // and the hint frame is gone.
    if ((dirtyFlags & 0xdL) != 0) {
            this.cardView.setEnabled(cardViewEnabled);
            this.hintFrame.setVisibility(hintFrameVisibility);
    }
    // Listeners are attached only on full invalidation, which the constructor guarantees for the
    // first pass.
    if ((dirtyFlags & 0x8L) != 0) {
            this.cardView.setOnClickListener(this.clickHandler);
            // Installs editorTextListener as the inverse listener, so typed text is written back
            // to editor.text.
            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editorTextListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {
            // A null editor or null text field passes null here.
            TextViewBindingAdapter.setText(this.input, editorTextGet);
    }
  }

  /**
   * sourceId is not examined: any click posts a fresh Event to editor.clicks, and with a null
   * editor the click is dropped.
   */
  @Override
  public final void onClick(int sourceId) {
    // localize variables for thread safety
    EditorModel editor = this.mEditor;
    // editor != null
    boolean editorJavaLangObjectNull = false;

    editorJavaLangObjectNull = (editor) != (null);
    if (editorJavaLangObjectNull) {
        editor.clicks.postValue(new Event<>(Unit.INSTANCE));
    }
  }
}
