/*
 * A click listener that picks its action from actionType. Type 0 passes a UiFields item to a
 * UiFieldsAdapter callback. Type 1 passes a CatalogItem to a ServiceMoreAdapter listener. Any
 * other type treats target as a three-argument function.
 */
package velvivia.fields;

import android.view.View;

import my.beeline.hub.data.models.velviVia.service.UiFields;
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import my.beeline.hub.ui.beeline_pay_services.happy_star.category.TelneRoCategoryViewHolder;

import servicecatalog.ServiceMoreAdapter;

public final class CatalogClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;
    public final Object argument;

    /**
     * target and argument must match the types that the chosen actionType casts them to. A
     * mismatch shows up as a ClassCastException on click.
     */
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
                Function3<String, Long, String, Unit> stateUpdater = (Function3<String, Long, String, Unit>) this.target;
                TelneRoCategoryViewHolder.TelneRoCategoryDisplayModel telneRoCategoryDisplayModel = (TelneRoCategoryViewHolder.TelneRoCategoryDisplayModel) this.argument;
                // The function receives the category's title, id and image URL, in that order.
                stateUpdater.invoke(telneRoCategoryDisplayModel.getTitle(), telneRoCategoryDisplayModel.getId(), telneRoCategoryDisplayModel.getImgUrl());
                return;
        }
    }
}
