/*
 * Holds one static final object, created when the class loads and shared by every user of the
 * class.
 */
package app.sync2;

public final class Sentinel {
    public static final Object LOCK = new Object();
}
