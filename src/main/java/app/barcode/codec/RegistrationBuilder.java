/*
 * Mutable holder for a settings snapshot, a priority and a handler; every field starts null.
 */
package app.barcode.codec;

public final class RegistrationBuilder {

    public SettingsSnapshot codec;

    public Integer priority;

    public RegistrationHandler handler;

    public RegistrationBuilder() {
    }
}
