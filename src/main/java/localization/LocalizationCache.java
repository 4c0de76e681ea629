/*
 * Defines a suspending cache refresh for a language, which reports how it went through one of
 * three LoadResult singletons: Success, NetworkError or UnknownError. Callers can branch on the
 * result with instanceof or equals, since each case has a single instance.
 */
package localization;

import kotlin.coroutines.Continuation;

public interface LocalizationCache {
    /**
     * Suspends until the refresh ends, then returns one of the LoadResult cases below through the
     * continuation.
     */
    Object update(String language, boolean force, Continuation<? super LoadResult> continuation);

    interface LoadResult {

        final class NetworkError implements LoadResult {
            public static final NetworkError INSTANCE = new NetworkError();

            @Override
            public final boolean equals(Object obj) {
                if (this != obj) {
                    return obj instanceof NetworkError;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Fixed hash codes fit these equals methods, which treat any two instances of the
                // same case as equal, so each case hashes the same wherever it appears.
                return 1647115839;
            }

            @Override
            public final String toString() {
                return "NetworkError";
            }
        }

        final class Success implements LoadResult {
            public static final Success INSTANCE = new Success();

            @Override
            public final boolean equals(Object obj) {
                if (this != obj) {
                    return obj instanceof Success;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return 1048588062;
            }

            @Override
            public final String toString() {
                return "Success";
            }
        }

        final class UnknownError implements LoadResult {
            public static final UnknownError INSTANCE = new UnknownError();

            @Override
            public final boolean equals(Object obj) {
                if (this != obj) {
                    return obj instanceof UnknownError;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return 347315619;
            }

            @Override
            public final String toString() {
                return "UnknownError";
            }
        }
    }
}
