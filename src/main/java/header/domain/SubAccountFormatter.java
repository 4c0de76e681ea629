/*
 * Builds the header's account info from the current sub-account. The raw value is run through a
 * masked-text transformer with two phone-style patterns, and the result pairs the masked text with
 * the raw value.
 */
package header.domain;

import app.account.AccountInfo2;
import app.bonus.HeaderAccountInfo;
import app.collections2.ArrayUtils;
import app.di.ModuleDispatcher;
import app.di.modules2.ModuleLambda;
import app.di4.ModuleInitializer;
import androidx.compose.ui.text.AnnotatedString;
import text.mask.MaskRule;
import text.mask.MaskedTextTransformer;

import java.util.List;

public final class SubAccountFormatter {
    public final AccountInfo2 subAccountProvider;

    public SubAccountFormatter(AccountInfo2 subAccountProvider) {
        this.subAccountProvider = subAccountProvider;
    }

    public final HeaderAccountInfo format() {
        // This value may be null. The raw value, null included, goes into HeaderAccountInfo, while
        // the masking step sees an empty string instead.
        String subAccountOrNull = subAccountProvider.getSubAccount();
        // Both rules are rebuilt on every call. Each pattern has ten placeholder positions, and
        // the second is preceded by +7.
        MaskRule maskRule1 = new MaskRule("### ### ## ##",
                new ModuleLambda(2),
                new ModuleDispatcher(4),
                8);
        MaskRule maskRule2 = new MaskRule("+7 ### ### ## ##",
                new ModuleInitializer(5),
                null,
                12);
        List<MaskRule> maskRules = ArrayUtils.asList(maskRule1, maskRule2);
        String maskedText = new PhoneMaskList(maskRules).transform(new AnnotatedString(subAccountOrNull != null ? subAccountOrNull : "")).masked.text;
        return new HeaderAccountInfo(maskedText, subAccountOrNull);
    }

    /**
     * Adds nothing to MaskedTextTransformer; it only fixes the rule list at construction.
     */
    public static final class PhoneMaskList extends MaskedTextTransformer {
        public PhoneMaskList(List<MaskRule> list) {
            super(list);
        }
    }
}
