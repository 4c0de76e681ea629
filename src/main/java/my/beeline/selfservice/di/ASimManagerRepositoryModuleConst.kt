/*
 * An empty object that declares no qualifier names.
 */
package my.beeline.selfservice.di

object ASimManagerRepositoryModuleConst
