/*
 * Suspending logout whose server body is returned wrapped in Resource.
 */
package my.beeline.hub.data.repository.core.auth

import my.beeline.hub.data.models.custom.Resource

import okhttp3.ResponseBody

interface AuthCoroutineRepository {

    suspend fun logout(): Resource<out ResponseBody>
}
