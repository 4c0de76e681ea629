/*
 * Selects the gms review Koin module as this build's review bindings.
 */
package my.beeline.hub.app.di

import my.beeline.hub.review.gms.di.gmsReviewModule

val reviewModule = gmsReviewModule
