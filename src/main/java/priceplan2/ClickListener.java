/*
 * Serves as one click listener shared by three screens, with $r8$classId choosing how the stored
 * owner and item are cast: a price plan action, a phone number in the numbers list, or a card in a
 * bottom sheet. Each branch forwards the click to its owner and does nothing else.
 */
package priceplan2;

import android.view.View;

import my.beeline.hub.coredata.models.TelcoAction;
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen;
import my.beeline.selfservice.entity.NumbersListItem;
import my.beeline.selfservice.ui.buynumber.adapters.NumbersAdapter;

import kotlin.Lazy;

import navigation4.Router;

import my.beeline.hub.ui.common.views.recycler_bottom_sheet.DialogAnotherCard;
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.RecyclerBottomSheetAdapter;

/** @noinspection ALL*/
public final class ClickListener implements View.OnClickListener {

    public final int $r8$classId;
    public final Object this$0;
    public final Object $item;

    /**
     * Argument order is owner, id, item; the id must match the owner and item types, because
     * onClick casts them unchecked and a mismatch throws ClassCastException.
     */
    public /* synthetic */ ClickListener(Object obj, int i, Object obj2) {
        this.$r8$classId = i;
        this.this$0 = obj;
        this.$item = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {

            case 0:
                PricePlanPageFragment pricePlanPageFragment = (PricePlanPageFragment) this.this$0;
                TelcoAction action = (TelcoAction) $item;

                // Despite its name, userRepository is the fragment's Router.
                Router mUserRepository = pricePlanPageFragment.getUserRepository();
                // The action's url is opened as a root deeplink screen, with null as its second
                // argument.
                String url = action.getUrl();

                mUserRepository.navigate(new RootDeeplinkScreen(url, null));
                break;

            case 1:
                ((NumbersAdapter.NumbersHolder) this.this$0).onNumberClick((NumbersListItem.Number) this.$item);
                break;

            default:
                // Any id other than 0 and 1 ends up here, treating the owner as a
                // RecyclerBottomSheetAdapter and passing the card to its callback.
                final DialogAnotherCard item = (DialogAnotherCard) this.$item;
                final RecyclerBottomSheetAdapter this$0 = (RecyclerBottomSheetAdapter) this.this$0;
                this$0.getRecyclerBottomSheetCallback().onItemClick(item);
                break;
        }
    }
}
