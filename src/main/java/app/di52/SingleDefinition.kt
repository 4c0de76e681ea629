package app.di52

import analytics5.AnalyticsTracker

/**
 * Both arguments are cast and ignored. Every call builds a new AnalyticsTracker(0).
 */
object SingleDefinition : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        p1 as dJ.b_2
        p2 as aJ.a_2
        return AnalyticsTracker(0)
    }
}
