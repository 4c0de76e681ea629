/*
 * Registers two view types with the shared ViewHolderFactory. The date and transaction-details
 * model classes are the item types. Each holder class is paired with an integer constant. Both
 * methods build fresh arrays on every call.
 */
package navigation3;

import app.display.DisplayItem;
import app.display.DisplayViewHolder;
import app.ui.transactions.DateViewHolder;
import app.ui.transactions.DetailsTransactionViewHolder;
import factory.ViewHolderFactory;

import kotlin.Pair;

public final class NavigationConfig extends ViewHolderFactory {
    /**
     * Item model classes handled by this adapter.
     */
    @Override
    public final Class<? extends DisplayItem>[] getViewTypes() {
        return new Class[]{DateViewHolder.DateModel.class, DetailsTransactionViewHolder.DetailzTransactionModel.class};
    }

    /**
     * Maps each view holder class to its layout resource.
     */
    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderEntries() {
        Class dateHolderClass = DateViewHolder.class;
        // The constants are boxed into Integer for the Pair and used exactly as written.
        Integer dateLayout = 2131558773;
        Pair datePair = new Pair<>(dateHolderClass, dateLayout);
        Class detailsHolderClass = DetailsTransactionViewHolder.class;
        Integer detailsLayout = 2131558774;
        return new Pair[]{datePair, new Pair<>(detailsHolderClass, detailsLayout)};
    }

    public NavigationConfig(int type) {
        super();
    }
}
