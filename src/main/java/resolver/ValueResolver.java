/*
 * Lookup contract that takes a query and a Kotlin Continuation and returns an Object.
 */
package resolver;

import kotlin.coroutines.Continuation;

public interface ValueResolver {
    Object resolve(String str, Continuation getSpecialOffersContinuation);
}
