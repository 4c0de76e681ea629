/*
 * A Typed element that exposes a second Ag.G_2 through getProvidedType, besides getType.
 */
package app.di43;

public interface TypeProvider extends app.di43.Typed {
    Ag.G_2 getProvidedType();
}
