/*
 * Suspending contract for loading a customer's multi-account list, with a refresh flag.
 */
package app.source;

import accounts.MultiAccount;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface ItemFetcher {
    Object fetch(String customer, boolean refresh, Continuation<? super List<MultiAccount>> continuation);
}
