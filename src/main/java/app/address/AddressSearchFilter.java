/*
 * Coroutine body that filters a list of AddressModel items by a search query. invoke copies the
 * query and list into a new instance and runs invokeSuspend at once. An empty query returns the
 * list unchanged; otherwise the result is a new list of the items whose name contains the query,
 * ignoring case.
 */
package app.address;

import my.beeline.hub.feature.torlanix.screen.address.component.AddressModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "my.beeline.hub.feature.torlanix.screen.address.AddressViewModel$searchResult$2", f = "AddressViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddressSearchFilter extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public String query;
    public List items;

    public AddressSearchFilter(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object queryArg, Object itemsArg, Object completionArg) {
        String queryValue = (String) queryArg;
        List itemList = (List) itemsArg;
        Continuation completion = (Continuation) completionArg;
        // Each call gets a new instance because the query and list live in fields; sharing one
        // instance would let concurrent calls overwrite each other's inputs.
        AddressSearchFilter filter = new AddressSearchFilter(3, completion);
        filter.query = queryValue;
        filter.items = itemList;
        return filter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String query = this.query;
        Iterable items = this.items;
        // Example: query "len" over names "Lenina 5" and "Abay 2" keeps only the first, while
        // query "" returns the original list object itself.
        if (query.length() > 0) {
            ArrayList destination = new ArrayList();
            for (Object item : items) {
                if (kotlin.text.StringsKt.contains(((AddressModel) item).getName(), query, true)) {
                    destination.add(item);
                }
            }
            items = destination;
        }
        return items;
    }
}
