/*
 * Contract for fetching the technical stub state wrapped in a Resource.
 */
package my.beeline.hub.data.repository.core.stub

import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.stub.StubResponse

interface TechStubRepository {
    suspend fun getTechStubState(): Resource<StubResponse>
}
