/*
 * Declares the single accessor getFeatureDependencies, which returns a LormeNoFragmentFactory.
 */
package app.imei;

import lormeno.ui.LormeNoFragmentFactory;

public interface SharedComponentProvider {
    LormeNoFragmentFactory getFeatureDependencies();
}
