/*
 * Formats phone input with two masks, a ten-slot local form and a +7 form with the same ten slots,
 * where '#' is the slot character each input character fills.
 */
package app.design.component;

import app.di5.FeatureModuleSetup;
import app.di5.KoinModuleInitializer;
import app.di5.ModuleInitializer;
import app.di5.ModuleInitializer2;

import kotlin.collections.CollectionsKt;

import text.mask.MaskRule;
import text.mask.MaskedTextTransformer;

public final class PhoneMaskFormats extends MaskedTextTransformer {
    public PhoneMaskFormats() {
        super(CollectionsKt.listOf(new MaskRule[]{new MaskRule("### ### ## ##", new ModuleInitializer(12), new ModuleInitializer2(16), '#'), new MaskRule("+7 (###) ### ## ##", new FeatureModuleSetup(19), new KoinModuleInitializer(11), '#')}));
    }
}
