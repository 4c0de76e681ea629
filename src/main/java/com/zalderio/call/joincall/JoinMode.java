package com.zalderio.call.joincall;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The call and link call mode will be declared as String value.
 *
 */

@Retention(RetentionPolicy.SOURCE)
public @interface JoinMode {

    /**
     * Source retention only, so these are plain strings and any string value still compiles where
     * this annotation is used.
     */
    String CALL = "call";
    String LINK = "link";
}
