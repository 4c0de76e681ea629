package app.widgets;

/**
 * Common type of the widget resolvers (the radio list's among them); its subtypes add the members
 * they draw with.
 */
public interface WidgetRenderer {
}
