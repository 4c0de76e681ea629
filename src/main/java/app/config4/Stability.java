/*
 * Three stability constants; their declaration order gives ordinals 0 to 2.
 */
package app.config4;

public enum Stability {
    STABLE,

    FIR_UNSTABLE,

    IR_UNSTABLE
}
