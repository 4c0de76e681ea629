package app.bonus2

/** Holds the bonus-spend check that `PartnerPaymentViewModel` runs when the payment sheet opens. */
class BonusSpendCheckerProvider(val checker: BonusSpendChecker)
