/*
 * Joins ComponentRoot and AppComponent into one type without adding members.
 */
package app.config4;

import core.ComponentRoot;

public interface B2BRoamingDetailsComponent extends ComponentRoot, AppComponent {
}
