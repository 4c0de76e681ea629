package ui.action;

// Marker interface
public interface Effect {
}
