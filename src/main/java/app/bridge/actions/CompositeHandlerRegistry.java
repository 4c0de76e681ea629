/*
 * Routes bridge method calls by name to one of several MethodHandler instances. The constructor
 * indexes the handlers by name(). handle looks up the incoming method name and forwards the call,
 * and name() reports all registered names.
 */
package app.bridge.actions;

import bridgehandlers.MethodHandler;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class CompositeHandlerRegistry implements MethodHandler {
    public final LinkedHashMap handlersByName;

    public CompositeHandlerRegistry(List<? extends MethodHandler> list) {
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
        // Capacity never drops below 16. For example, 3 handlers give mapCapacity 5, which is
        // raised to 16.
        LinkedHashMap map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator<? extends MethodHandler> it = list.iterator();
        while (it.hasNext()) {
            MethodHandler next = it.next();
            // If two handlers share a name, the later one replaces the earlier, but the entry
            // keeps the first insertion position.
            map.put(next.name(), next);
        }
        this.handlersByName = map;
    }

    @Override
    public String name() {
        // Joins the names with ", " and no limit, for example "getContacts, other". An empty
        // registry yields "".
        return CollectionsKt.joinToString(this.handlersByName.keySet(), ", ", "", "", -1, "...", null);
    }

    @Override
    public Object handle(String str, Map map, Continuation methodCallContinuation) {
        MethodHandler methodHandler = (MethodHandler) this.handlersByName.get(str);
        if (methodHandler != null) {
            return methodHandler.handle(str, map, methodCallContinuation);
        }
        // An unknown method name returns null instead of throwing.
        return null;
    }
}
