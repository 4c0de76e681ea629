package app.dashboard4

import localization.Translator

/**
 * Texts of the Hitter referral result sheet, read from the app's translations.
 */
fun Translator.hitterReferralLocalization(): HitterReferralResultDialog.HitterReferralLocalization =
    HitterReferralResultDialog.HitterReferralLocalization(
        title = translate("hitter_referral_title"),
        description = translate("hitter_referral_description"),
        btnTitle = translate("hitter_referral_btn_title")
    )
