/*
 * Keeps a form field's model in step with its text input. After each edit it stores the new text
 * in the UiFields object, turns off the input layout's error display and has the adapter clear its
 * action states.
 */
package velvivia.fields;

import android.text.Editable;
import android.text.TextWatcher;


import my.beeline.hub.data.models.velviVia.service.UiFields;

public final class TextChangeWatcher implements TextWatcher {
    public final UiFields field;
    public final UiFieldsAdapter.FieldViewHolder fieldViewHolder;
    public final UiFieldsAdapter adapter;

    public TextChangeWatcher(UiFields uiFields, UiFieldsAdapter.FieldViewHolder fieldViewHolder, UiFieldsAdapter uiFieldsAdapter) {
        this.field = uiFields;
        this.fieldViewHolder = fieldViewHolder;
        this.adapter = uiFieldsAdapter;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text "null" rather than throwing.
        this.field.setValue(String.valueOf(editable));
        this.fieldViewHolder.getBinding().tilContent.setErrorEnabled(false);
        // This runs on every edit, so any typing resets the adapter's action states.
        this.adapter.clearActionStates();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
