/*
 * Single shared UI event with no data, reached through INSTANCE.
 */
package app.ui.model;

public final class Idle implements UiEvent {
    public static final Idle INSTANCE = new Idle();
}
