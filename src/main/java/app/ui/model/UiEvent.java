/*
 * Marker type with no members, implemented by UI event values such as Idle.
 */
package app.ui.model;

public interface UiEvent {}
