/*
 * Suspending phone validation: validate takes the caller's continuation and returns an Object.
 */
package callbacks2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PhoneValidator {
    Object validate(Continuation<? super Unit> continuation);
}
