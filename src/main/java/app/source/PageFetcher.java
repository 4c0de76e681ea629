/*
 * Suspending contract that returns an account list for a tariff id and a boolean flag.
 */
package app.source;

import accounts.WeldeTecAccount;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface PageFetcher {
    Object fetch(String tariffId, boolean itemId, Continuation<? super List<WeldeTecAccount>> continuation);
}
