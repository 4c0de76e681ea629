/*
 * Click listener shared by two kinds of view, picked by kind. Kind 0 passes a CatalogItem to its
 * CatalogAdapter's listener. Any other kind opens the price plan details screen for a
 * ServiceToggleViewHolder's service, through the holder's lazily created Router.
 */
package app.ui.handlers;

import android.view.View;

import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem;

import app.ui.offers.ServiceToggleViewHolder;
import navigation4.Router;
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsScreen;
import kotlin.Lazy;

public final class CatalogClickHandler implements View.OnClickListener {

    public final Object target;
    public final Object item;
    public final int kind;

    /**
     * target and item must match kind, or onClick throws ClassCastException: a CatalogAdapter with
     * a CatalogItem for 0, and a ServiceToggleViewHolder with a ServiceModel for any other kind.
     */
    public CatalogClickHandler(Object target, int kind, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {

        if(kind == 0) {

            CatalogAdapter adapter = (CatalogAdapter) target;
            CatalogItem categoryModel = (CatalogItem) item;
            adapter.listener.onCatalogItemClick(categoryModel);

        } else {

            ServiceToggleViewHolder viewHolder = (ServiceToggleViewHolder) target;
            Router router = (Router) ((Lazy) viewHolder.router).getValue();
            ServiceToggleViewHolder.ServiceModel serviceModel = (ServiceToggleViewHolder.ServiceModel) item;
            router.navigate(new PricePlanDetailsScreen(serviceModel.service));

        }
    }
}
