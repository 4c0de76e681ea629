/*
 * String constants for the two call modes, one-to-one and one-to-many, checked at lint time
 * through StringDef.
 */
package com.zalderio.webrtc;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({CallMode.ONE_TO_ONE, CallMode.ONE_TO_MANY}) public @interface CallMode {

    String ONE_TO_ONE="onetoone";
    String ONE_TO_MANY="onetomany";

}
