/*
 * A Typed element that also hands out a jg.f_2 value through provider().
 */
package app.di43;

public interface ProvidedBinding extends app.di43.Typed {
    jg.f_2 provider();
}
