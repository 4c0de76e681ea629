package core

/**
 * Marker for a screen's contract: the state holder, navigator and action interfaces of one screen
 * (DevPanelScreenState) extend it; it declares no members of its own.
 */
interface ScreenContract
