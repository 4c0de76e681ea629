/*
 * Defines the experiment that chooses the PRICEPLAN top action's title: only the BaseVariant value
 * keeps the regular title.
 */
package my.beeline.hub.ui.showcase.feature.topActions.domain.model

import my.beeline.hub.experiments.Experiment

object TopActionsPricePlanABTestExperiment : Experiment {
    const val AB_TEST_TOP_ACTIONS_PRICE_PLAN_BASE = "BaseVariant"

    override val key = "ab_test_top_actions_price_plan"
    override val description = "AB-тестирование экрана TopActionsPricePlan"
    override val defaultValue = "VariantA"
}
