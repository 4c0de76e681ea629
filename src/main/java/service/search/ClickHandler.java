/*
 * A single click listener shared by three screens. The variant chooses between reporting a catalog
 * item to its adapter's callback, selecting or clearing every category in a filter adapter, and
 * forwarding a gender row click to a registration form. source and argument are cast to that
 * variant's types only when a click arrives.
 */
package service.search;

import android.view.View;

import app.databinding.ItemOrderInfoBinding;

import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem;
import my.beeline.selfservice.ui.registration.RegistrationFormFragment;

import unnamed.FilterAdapter;

public final class ClickHandler implements View.OnClickListener {

    public final int variant;

    public final Object source;

    public final Object argument;

    /**
     * The constructor takes the source first and the variant second, which differs from the field
     * order.
     */
    public ClickHandler(Object obj, int i, Object obj2) {
        this.variant = i;
        this.source = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        Object obj = this.argument;
        Object obj2 = this.source;
        switch (i) {
            case 0:
                ((CatalogAdapter) obj2).getCallback().onItemSelected((CatalogItem) obj);
                break;
            case 1:
                boolean zIsChecked = ((FilterAdapter.AllCategoriesViewHolder) obj2).binding.checkBox.isChecked();
                FilterAdapter filterAdapter = (FilterAdapter) obj;
                if (zIsChecked) {
                    // When checked, every id in selectedCategoryIds is added; when unchecked, all
                    // selections are cleared, not only those ids.
                    filterAdapter.selectedIds.addAll(filterAdapter.selectedCategoryIds);
                } else {
                    filterAdapter.selectedIds.clear();
                }
                // Does a full refresh so that each row redraws its checkbox against the new
                // selection.
                filterAdapter.notifyDataSetChanged();
                break;
            // Any variant other than 0 or 1 is handled here.
            default:
                ((RegistrationFormFragment) obj2).onGenderItemClick((ItemOrderInfoBinding) obj);
                break;
        }
    }
}
