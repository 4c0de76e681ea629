/*
 * Root interface with one getter returning an Ag.G_2; ProvidedBinding, Scoped and TypeProvider
 * extend it.
 */
package app.di43;

public interface Typed {
    Ag.G_2 getType();
}
