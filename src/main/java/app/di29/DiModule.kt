/*
 * Koin module that registers one InAppReviewLauncher singleton with an empty close callback.
 */
package app.di29

import app.review.InAppReviewLauncher

import org.koin.core.module.dsl.onClose
import org.koin.dsl.module

object DiModule {
    val module = module {
        single {
            InAppReviewLauncher()
        } onClose {
        }
    }
}
