package callbacks2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * A suspending check that takes a continuation and returns an Object.
 */
public interface PhoneValidator {
    Object validate(SuspendLambda continuation);
}
