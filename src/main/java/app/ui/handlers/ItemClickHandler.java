/*
 * Click listener covering five item types, chosen by kind. Category "more" clicks and category
 * clicks go to the CategoriesAdapter listener. Kind 2 builds a create-order link for a service
 * toggle and opens it in the order dialog. Kind 3 hands a PredictWord to its adapter's click
 * listener, and any other kind reports a Card to the manage-cards callback. target and item must
 * match the casts for their kind, or onClick throws ClassCastException.
 */
package app.ui.handlers;

import kotlin.Pair;
import android.view.View;

import my.beeline.hub.coredata.models.BlsOffer;
import my.beeline.hub.coredata.models.OfferData;
import my.beeline.hub.data.models.velviVia.category.CategoryModel;
import my.beeline.hub.data.models.velviVia.category.CategoryMoreModel;
import my.beeline.hub.data.models.chat.PredictWord;
import my.beeline.hub.data.models.payment.Card;
import my.beeline.hub.ui.dialog.OrderDialogActivity;
import my.beeline.hub.ui.dialog.OrderDialogCommand;

import my.beeline.hub.utils.Event;
import app.ui.offers.ServiceToggleViewHolder;
import chat.messages.PredictWordAdapter;
import kotlin.Lazy;
import navigation4.Router;
import my.beeline.hub.ui.oldsettings.managecards.ManageCardsAdapter;

public final class ItemClickHandler implements View.OnClickListener {

    public final Object target;
    public final Object item;
    public final int kind;

    public ItemClickHandler(Object target, int kind, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {

        switch (kind) {
            case 0: {
                CategoriesAdapter adapter = (CategoriesAdapter) target;
                CategoryMoreModel categoryModel = (CategoryMoreModel) item;
                adapter.listener.onMoreClick(categoryModel);
                break;
            }
            case 1: {
                CategoriesAdapter adapter = (CategoriesAdapter) target;
                CategoryModel categoryModel = (CategoryModel) item;
                adapter.listener.onCategoryClick(categoryModel);
                break;
            }
            case 2: {
                // For kind 2 the roles are swapped compared with the other kinds: target is the
                // ServiceModel and item is the ServiceToggleViewHolder.
                ServiceToggleViewHolder.ServiceModel serviceModel = (ServiceToggleViewHolder.ServiceModel) target;
                ServiceToggleViewHolder viewHolder = (ServiceToggleViewHolder) item;

                // A connected service is offered for removal and an unconnected one for adding, so
                // the action is REMOVE or ADD.
                String action = serviceModel.connected ? "REMOVE" : "ADD";

                Router router = (Router) ((Lazy) viewHolder.router).getValue();
                OfferData offer = serviceModel.service;
                String idToOrder = offer.getIdToOrder();
                String blsChannelId = offer.getBlsChannelId();
                String catalog = offer.getCatalog();
                BlsOffer product = offer.getProduct();
                // getProduct may return null, in which case productType and name are passed to
                // buildUrl as null.
                String productType = product != null ? product.getProductType() : null;
                BlsOffer productForName = offer.getProduct();
                String name = productForName != null ? productForName.getName() : null;
                // A null offerId becomes an empty string and a null blsChannelId defaults to app,
                // while catalog and blsSalesChannelId are passed unchanged. For example, a
                // connected service whose id and channel are both null yields action REMOVE, an
                // empty offerId and blsChannelId app.
                String url = OrderDialogActivity.UrlBuilder.buildUrl(
                        "https://links.example/createOrder",
                        new Pair<>("action", action),
                        new Pair<>("offerId", idToOrder == null ? "" : idToOrder),
                        new Pair<>("blsChannelId", blsChannelId == null ? "app" : blsChannelId),
                        new Pair<>("catalog", catalog),
                        new Pair<>("productType", productType),
                        new Pair<>("name", name),
                        new Pair<>("blsSalesChannelId", offer.getBlsSalesChannelId())
                );

                router.navigate(new OrderDialogCommand(url, 6, null));
                break;
            }
            case 3: {
                PredictWordAdapter adapter = (PredictWordAdapter) target;
                PredictWord predictWord = (PredictWord) item;
                adapter.getItemClickListener().invoke(predictWord);
                break;
            }
            // Any kind other than 0 to 3 lands here, so an unexpected kind is treated as a card
            // click.
            default: {
                ManageCardsAdapter adapter = (ManageCardsAdapter) target;
                Card card = (Card) item;
                // The cards screen's callback posts the click as an Event, so observers handle
                // each click once, even after they resubscribe.
                adapter.getManageCardsCallback().onItemClick(card);
                break;
            }
        }

    }
}
