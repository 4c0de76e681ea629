/*
 * Abstract marker type with a nested Default subtype held as one shared instance.
 */
package app.model.problem;

public abstract class Sentinel {
    public static final class Default extends Sentinel {
        public static final Default instance = new Default();
    }
}
