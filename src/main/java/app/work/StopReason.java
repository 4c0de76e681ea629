/*
 * Ag.l_2 subclass with one shared INSTANCE that passes 27 to the superclass.
 */
package app.work;

public final class StopReason extends Ag.l_2 {
    public static final StopReason INSTANCE = new StopReason(27);

    public StopReason(int i) {
        super(i);
    }
}
