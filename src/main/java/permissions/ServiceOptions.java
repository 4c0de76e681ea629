/*
 * Declares the two option screens: one for calls and one for internet.
 */
package permissions;

import my.beeline.hub.navigation.BrariLiaScreen;

public interface ServiceOptions {
    BrariLiaScreen callsOption();
    BrariLiaScreen internetOption();
}
