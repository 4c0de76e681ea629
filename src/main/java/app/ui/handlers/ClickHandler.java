/*
 * Click listener for two cases picked by kind. Kind 0 passes a CategoryModel to its
 * CategoriesAdapter's listener. Any other kind navigates to the destination that a
 * ServiceOneTimeViewHolder's getBalanceSource returns for the item's balanceCategoryId.
 */
package app.ui.handlers;

import android.view.View;

import my.beeline.hub.data.models.velviVia.category.CategoryModel;

import app.ui.offers.ServiceOneTimeViewHolder;
import kotlin.Lazy;
import navigation4.Router;

public final class ClickHandler implements View.OnClickListener {

    public final Object target;
    public final Object item;
    public final int kind;

    public ClickHandler(Object target, int kind, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {

        if(kind == 0) {

            CategoriesAdapter adapter = (CategoriesAdapter) target;
            CategoryModel categoryModel = (CategoryModel) item;
            adapter.listener.onItemSelected(categoryModel);

        } else {

            // The holder's usageRepository field holds a Lazy whose value is cast to Router; if it
            // has not been created yet, getValue creates it on this first click.
            ServiceOneTimeViewHolder viewHolder = (ServiceOneTimeViewHolder) target;
            ServiceOneTimeViewHolder.ServiceOneTime item = (ServiceOneTimeViewHolder.ServiceOneTime) this.item;
            ((Router) ((Lazy) viewHolder.usageRepository).getValue()).navigate(viewHolder.getBalanceSource(item.balanceCategoryId));

        }
    }
}
