/*
 * Loads the technical stub state from the non-auth API and returns it as a success Resource, or as
 * the base repository's error Resource.
 */
package my.beeline.hub.data.repository.core.stub

import com.google.gson.Gson
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.stub.StubResponse
import my.beeline.hub.data.repository.BaseRepositoryImpl
import my.beeline.hub.network.NonAuthApi
import java.util.concurrent.CancellationException

class TechStubStubRepositoryImpl(
    private val api: NonAuthApi
) : BaseRepositoryImpl(Gson()), TechStubRepository {

    /**
     * Any Throwable other than cancellation becomes an error Resource instead of propagating.
     */
    override suspend fun getTechStubState(): Resource<StubResponse> = try {
        val response = api.getSubState()
        Resource.success(response)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        getError(e)
    }
}
