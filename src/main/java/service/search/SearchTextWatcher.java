/*
 * Feeds edits of the service search field into the fragment's view model. Text of two or more
 * characters activates search and goes into the query stream. Shorter text deactivates search and
 * posts an empty catalog list. The before-change and on-change callbacks do nothing.
 */
package service.search;

import android.text.Editable;
import android.text.TextWatcher;

import my.beeline.hub.utils.Event;

import java.util.ArrayList;

public final class SearchTextWatcher implements TextWatcher {

    public final ServiceSearchFragment fragment;

    public SearchTextWatcher(ServiceSearchFragment serviceSearchFragment) {
        this.fragment = serviceSearchFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String string = String.valueOf(editable);
        ServiceSearchViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        // For example, "a" clears the results, while "ab" sends a query.
        if (string.length() > 1) {
            viewModel.setActive(true);
            viewModel.getQueryInput().onNext(string);
        } else {
            viewModel.setActive(false);
            // Posting an empty list wrapped in an Event clears the displayed catalog results.
            viewModel.getCatalogItems().postValue(new Event(new ArrayList()));
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
