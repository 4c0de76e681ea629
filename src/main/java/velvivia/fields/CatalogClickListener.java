package velvivia.fields;

import android.view.View;

import my.beeline.hub.data.models.velviVia.service.UiFields;
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem;

import ui.telnero.TelneRoCategoryViewHolder;
import ui.telnero.StateUpdater;

import servicecatalog.ServiceMoreAdapter;

/**
 * Shared click listener. Type 0 is a field click, type 1 is a catalog item click, and any other
 * value is a category click. The target and argument must match the chosen type, or the casts
 * fail.
 */
public final class CatalogClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;
    public final Object argument;

    public CatalogClickListener(Object target, int actionType, Object argument) {
        this.actionType = actionType;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                ((UiFieldsAdapter) this.target).getCallback().onItemClick((UiFields) this.argument);
                return;
            case 1:
                ((ServiceMoreAdapter) this.target).listener.onItemClick((CatalogItem) this.argument);
                return;
            default:
                StateUpdater stateUpdater = (StateUpdater) this.target;
                TelneRoCategoryViewHolder.TelneRoCategoryDisplayModel telneRoCategoryDisplayModel = (TelneRoCategoryViewHolder.TelneRoCategoryDisplayModel) this.argument;
                int i = TelneRoCategoryViewHolder.viewType;
                // Passes the category's title, id and image URL to the state updater.
                stateUpdater.invoke(telneRoCategoryDisplayModel.title, telneRoCategoryDisplayModel.id, telneRoCategoryDisplayModel.imgUrl);
                return;
        }
    }
}
