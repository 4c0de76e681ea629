/*
 * A Typed element that also reports a Kf.e_2 value through getScope().
 */
package app.di43;

public interface Scoped extends app.di43.Typed {
    Kf.e_2 getScope();
}
