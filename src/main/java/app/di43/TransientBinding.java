/*
 * Passes a type and its Typed source to e0.Q_2; toString prints "{Transient} : " followed by
 * getType().
 */
package app.di43;

public final class TransientBinding extends e0.Q_2 {
    public TransientBinding(Ag.G_2 kotlinType, app.di43.Typed typed) {
        super(kotlinType, typed);
    }

    @Override
    public final String toString() {
        return "{Transient} : " + getType();
    }
}
