package callbacks2;

import mf.i_2;

/**
 * A suspending check that takes a continuation and returns an Object.
 */
public interface PhoneValidator {
    Object validate(i_2 continuation);
}
