/*
 * Routes a callback result by its construction-time kind: 0 to
 * TelneRoCategoryRepositoryImpl.handleGamesSuccess, 1 to OrderRepositoryImpl.connectOrderLoading,
 * 2 to DorteDorRepositoryImpl.onItemsLoaded, any other value to
 * AccountRepositoryImpl.mapUpdateAccountLoading. owner is passed first each time, and the
 * handler's result comes back unchanged.
 */
package app.repository.dispatch;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl;
import my.beeline.hub.data.repository.velviVia.telneRo.category.TelneRoCategoryRepositoryImpl;
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl;
import my.beeline.hub.data.repository.core.order.OrderRepositoryImpl;

import app.disposables.DataState;
import kotlin.jvm.functions.Function1;

// Forwards a result to the repository callback picked by kind.
public final class ListCallDispatcher implements Function1 {
    public final int kind;
    public final MutableLiveData owner;

    public ListCallDispatcher(MutableLiveData owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 2 cast obj to List, the others to DataState; an object of another type fails
        // the cast before any handler runs.
        switch (this.kind) {
            case 0:
                return TelneRoCategoryRepositoryImpl.handleGamesSuccess(this.owner, (List) obj);
            case 1:
                return OrderRepositoryImpl.connectOrderLoading(this.owner, (DataState) obj);
            case 2:
                return DorteDorRepositoryImpl.onItemsLoaded(this.owner, (List) obj);
            default:
                return AccountRepositoryImpl.mapUpdateAccountLoading(this.owner, (DataState) obj);
        }
    }
}
