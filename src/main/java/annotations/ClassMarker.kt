package annotations

/**
 * Marker the app puts on holder classes such as OdpConfig; it carries no members.
 */
annotation class ClassMarker
