package screens;

import app.util3.ButtonSettings;

import kotlin.Pair;

import app.display.DisplayItem;
import app.display.DisplayViewHolder;

import ui.rowholder.CategoryRowViewHolder;

/**
 * Screen settings with a single row type: CategoryRowItem, drawn by CategoryRowViewHolder with the
 * layout id given below.
 */
public final class ScreenConfig extends ButtonSettings {
    @Override
    public final Class<? extends DisplayItem>[] itemClasses() {
        //noinspection unchecked
        return new Class[]{
                CategoryRowViewHolder.CategoryRowItem.class
        };
    }

    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] viewHolderLayouts() {
        //noinspection unchecked
        return new Pair[]{
                // layout resource of the category row
                new Pair<>(CategoryRowViewHolder.class, 2131558828),
        };
    }

    /**
     * layoutId is handed to ButtonSettings unchanged.
     */
    public ScreenConfig(int layoutId) {
        super(layoutId);
    }
}
