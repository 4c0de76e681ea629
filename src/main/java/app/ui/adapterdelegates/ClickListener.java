/*
 * Runs one of two click actions, chosen by the id. Id 0 passes the model's favorite to its onClick
 * function. Any other id invokes the action's callback. The target is cast to the type of its
 * branch without a check.
 */
package app.ui.adapterdelegates;

import android.view.View;

import click.ClickWrapper;

public final class ClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public ClickListener(final int id, final Object target) {
        this.id   = id;
        this.target = target;
    }

    @Override
    public void onClick(final View v) {
        int id  = this.id;
        Object obj = this.target;
        switch (id) {
            case 0:
                int holderViewType = RenameViewHolder.viewType;
                RenameViewHolder.RenameModel niceModel = (RenameViewHolder.RenameModel) obj;
                // The click handler receives the model's current favorite value.
                niceModel.getOnClick().invoke(niceModel.getFavorite());
                break;
            default:
                int wrapperViewType = ClickWrapper.viewType;
                ClickWrapper.Action noCheckModel = (ClickWrapper.Action) obj;
                noCheckModel.callback.invoke();
                break;
        }
    }
}
