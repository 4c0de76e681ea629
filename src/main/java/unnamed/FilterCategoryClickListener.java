/*
 * Keeps the filter adapter's collection of selected category ids in step with a category checkbox:
 * on each click the id is added when the box is checked and removed otherwise, then the adapter
 * refreshes item 0.
 */
package unnamed;

import android.view.View;

import my.beeline.selfservice.ui.buynumber.numbers.filter.FilterItem;

public final class FilterCategoryClickListener implements View.OnClickListener {
    public final FilterAdapter.CategoryViewHolder holder;
    public final FilterAdapter adapter;
    public final FilterItem.Category category;

    public FilterCategoryClickListener(FilterAdapter.CategoryViewHolder holder, FilterAdapter adapter, FilterItem.Category category) {
        this.holder = holder;
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        if (holder.checkBox.isChecked()) {
            FilterAdapter adapter = this.adapter;
            adapter.selectedIds.add(category.getCategory().getId());
        } else {
            FilterAdapter adapter2 = this.adapter;
            adapter2.selectedIds.remove(category.getCategory().getId());
        }
        // Runs after both branches and uses the field adapter, since the locals above exist only
        // inside their blocks.
        adapter.notifyItemChanged(0);
    }
}
