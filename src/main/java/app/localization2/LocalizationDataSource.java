/*
 * Contract for reading and saving a localization map through Kotlin suspending calls. A read
 * yields a LocalizationResult, which is either the single shared ErrorResult or a SuccessResult
 * wrapping the loaded map. Both result types compare by value, so callers can test results with
 * equals instead of by identity.
 */
package app.localization2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.LinkedHashMap;
import java.util.Map;

public interface LocalizationDataSource {

    public interface LocalizationResult {

        public final class ErrorResult implements LocalizationResult {
            /**
             * Shared singleton; the equals below also treats any other ErrorResult instance as
             * equal to it.
             */
            public static final ErrorResult INSTANCE = new ErrorResult();

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ErrorResult)) {
                    return false;
                }
                return true;
            }

            /**
             * A constant hash agrees with equals, because every ErrorResult is equal to every
             * other one.
             */
            @Override
            public final int hashCode() {
                return 1514590052;
            }

            @Override // java.lang.Object
            public final String toString() {
                return "Error";
            }
        }

        public final class SuccessResult implements LocalizationResult {
            public final LinkedHashMap localizations;

            public SuccessResult(LinkedHashMap linkedHashMap) {
                this.localizations = linkedHashMap;
            }

            /**
             * Two successes are equal when their maps hold equal entries. A null map makes equals
             * and hashCode throw NullPointerException.
             */
            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof SuccessResult)) {
                    return false;
                }
                SuccessResult successResult = (SuccessResult) obj;
                return this.localizations.equals(successResult.localizations);
            }

            @Override
            public final int hashCode() {
                return this.localizations.hashCode();
            }

            @Override // java.lang.Object
            public final String toString() {
                return "Success(localizations=" + this.localizations + ")";
            }
        }
    }

    /**
     * Suspending-style signature: the returned Object is the result or the coroutine suspension
     * marker, and the continuation receives the value when the call resumes later.
     */
    Object getLocalizations(ContinuationImpl continuation);

    /**
     * Same pattern as getLocalizations: the map to store is passed in, and the continuation is
     * resumed once the save finishes.
     */
    Object saveLocalizations(Map map, ContinuationImpl continuation);
}
