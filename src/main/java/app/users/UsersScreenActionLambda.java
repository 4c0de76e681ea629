package app.users;

import app.seb.root.RootComponent;
import group.UserModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Delete callback bound to one user item, captured so each row calls the delete action for its own
 * item.
 */
public final class UsersScreenActionLambda implements Function0 {
    public final RootComponent viewModel;
    public final UserModel item;

    public UsersScreenActionLambda(RootComponent rootComponent, UserModel userModel) {
        this.viewModel = rootComponent;
        this.item = userModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onDeleteClick(this.item);
        return Unit.INSTANCE;
    }
}
