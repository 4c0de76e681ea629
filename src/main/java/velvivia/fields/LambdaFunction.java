/*
 * Supplies a ViewHolderFactory with four display model types in one array, and in a second array
 * the holder class and layout resource id for each of them. Each instance returns the same fixed
 * arrays.
 */
package velvivia.fields;

import factory.ViewHolderFactory;

import kotlin.Pair;

import app.click.FieldHolder;
import app.click.TwoFieldsHolder;
import app.click.CancelActionHolder;
import app.click.CancelItemHolder;
import app.display.DisplayItem;
import app.display.DisplayViewHolder;

import my.beeline.hub.R;

public final class LambdaFunction extends ViewHolderFactory {
    @Override
    public final Class<? extends DisplayItem>[] getViewTypes() {
        // The models are listed in the same order as their holders in getViewHolderEntries; keep
        // both lists aligned when adding an entry.
        return new Class[]{FieldHolder.FieldModel.class, TwoFieldsHolder.TwoFieldsModel.class, CancelActionHolder.CancelModel.class, CancelItemHolder.CancelModel.class};
    }

    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderEntries() {
        // Each Pair joins a holder class with a layout resource id. The fourth entry's
        // CancelItemHolder is a different class from CancelActionHolder, even though both of their
        // models are named CancelModel.
        return new Pair[]{new Pair(FieldHolder.class, Integer.valueOf(R.layout.btn_text_field)), new Pair(TwoFieldsHolder.class, Integer.valueOf(R.layout.item_dortedor_field_two)), new Pair(CancelActionHolder.class, Integer.valueOf(R.layout.item_header)), new Pair(CancelItemHolder.class, Integer.valueOf(R.layout.item_dortedor_field_cancel_red))};
    }

    public LambdaFunction(int i) {
        super();
    }
}
