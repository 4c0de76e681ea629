/*
 * Empty final class; EventHandlerH1 casts its encoder input to this type.
 */
package app.registry;

public final class RegistrySlotO3 {}
