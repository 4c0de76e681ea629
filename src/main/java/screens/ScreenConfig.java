package screens;

import factory.ViewHolderFactory;

import kotlin.Pair;

import app.display.DisplayItem;
import app.display.DisplayViewHolder;

import my.beeline.hub.R;
import ui.rowholder.CategoryRowViewHolder;

/**
 * Screen settings with a single row type: CategoryRowItem, drawn by CategoryRowViewHolder with the
 * layout id given below.
 */
public final class ScreenConfig extends ViewHolderFactory {
    @Override
    public final Class<? extends DisplayItem>[] getViewTypes() {
        //noinspection unchecked
        return new Class[]{
                CategoryRowViewHolder.CategoryRowItem.class
        };
    }

    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderEntries() {
        //noinspection unchecked
        return new Pair[]{
                // layout resource of the category row
                new Pair<>(CategoryRowViewHolder.class, R.layout.group_item),
        };
    }

    /**
     * layoutId is not kept; the base factory takes no arguments.
     */
    public ScreenConfig(int layoutId) {
        super();
    }
}
