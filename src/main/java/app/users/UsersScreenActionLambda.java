/*
 * No-argument callback that asks the captured RootComponent to delete the captured user model.
 * Each instance is bound to one user at construction.
 */
package app.users;

import app.seb.root.RootComponent;
import group.SebUserModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UsersScreenActionLambda implements Function0 {
    public final RootComponent viewModel;
    public final SebUserModel item;

    public UsersScreenActionLambda(RootComponent rootComponent, SebUserModel userModel) {
        this.viewModel = rootComponent;
        this.item = userModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onDeleteClick(this.item);
        return Unit.INSTANCE;
    }
}
