/*
 * Declares a suspending check of number purchase status, yielding an optional message screen
 * inside a Resource.
 */
package my.beeline.selfservice.selfservice

import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.Optional

interface SelfServiceRepository {

    suspend fun checkNumberPurchaseStatus(): Resource<Optional<MessageScreen>>

}
