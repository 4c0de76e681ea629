/*
 * Registers GmsInAppReviewService in Koin as one shared instance, so callers depend only on
 * InAppReviewService.
 */
package my.beeline.hub.review.gms.di

import my.beeline.hub.review.gms.GmsInAppReviewService
import my.beeline.hub.review.shared.InAppReviewService

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val gmsReviewModule = module {
    singleOf(::GmsInAppReviewService) { bind<InAppReviewService>() }
}
