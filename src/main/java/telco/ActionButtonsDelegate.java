package telco;

import factory.ViewHolderFactory;

import app.ui.actions2.BorderButtonHolder;
import app.ui.actions2.DefaultButtonHolder;
import app.ui.actions2.DisclaimerHolder;
import app.ui.actions2.LinkButtonHolder;
import app.ui.actions2.RelativeButtonHolder;

import kotlin.Pair;

import app.display.DisplayItem;
import app.display.DisplayViewHolder;
import my.beeline.hub.R;

/**
 * Button settings that register the five single-button model types, each paired with a holder
 * layout.
 */
public final class ActionButtonsDelegate extends ViewHolderFactory {
    @Override
    public final Class<? extends DisplayItem>[] getViewTypes() {
        // The order here matches getViewHolderEntries. Keep the two arrays aligned when adding a type.
        return new Class[]{DefaultButtonHolder.DefaultButtonModel.class, LinkButtonHolder.LinkButtonModel.class, BorderButtonHolder.BorderButtonModel.class, DisclaimerHolder.DisclaimerButtonModel.class, RelativeButtonHolder.DefaultButtonModel.class};
    }

    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderEntries() {
        return new Pair[]{new Pair(DefaultButtonHolder.class, R.layout.item_button_default), new Pair(LinkButtonHolder.class, R.layout.item_button_link), new Pair(BorderButtonHolder.class, R.layout.item_button_border), new Pair(DisclaimerHolder.class, R.layout.item_button_disclaimer), new Pair(RelativeButtonHolder.class, R.layout.item_button_default)};
    }

    public ActionButtonsDelegate(int code) {
        super();
    }
}
