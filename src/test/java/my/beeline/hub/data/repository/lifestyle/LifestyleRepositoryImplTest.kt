/*
 * Checks how LifestyleRepositoryImpl maps LifestyleService results: successful DTO lists become
 * domain categories, and a failure passes through. The service object returns whatever response
 * holds, so a test can change the answer between calls on the same repository.
 */
package my.beeline.hub.data.repository.lifestyle

import app.lifestyle.LifestyleCategories
import app.lifestyle.LifestyleCategoryInfo
import app.lifestyle.LifestyleItem
import app.lifestyle.LifestyleLabels
import app.money.ApiResult
import app.money.Failure
import app.money.Success
import app.network4.LifestyleService
import kotlinx.coroutines.runBlocking
import my.beeline.hub.data.models.lifestyle.LifestyleCategoriesDto
import my.beeline.hub.data.models.lifestyle.LifestyleItemDto
import my.beeline.hub.data.models.lifestyle.LifestyleLabelsDto
import org.junit.Assert.assertEquals
import org.junit.Test

class LifestyleRepositoryImplTest {
    private var response: ApiResult<List<LifestyleCategoriesDto>> = Success(listOf(
        LifestyleCategoriesDto(items = listOf(LifestyleItemDto(code = "cinema", label = LifestyleLabelsDto(title = "New"))))))
    private val repository = LifestyleRepositoryImpl(object : LifestyleService {
        override suspend fun getCategories() = response
    })

    @Test
    fun categoriesAreFilledWithBlanksAndAFailureKeepsItsCode() = runBlocking {
        // Fields the DTOs leave out come back as nulls in the category info, and as 0 and "" in
        // the item. The label keeps its title "New" with 0 for its number.
        assertEquals(
            listOf(LifestyleCategories(LifestyleCategoryInfo(null, null, null), listOf(LifestyleItem("cinema", 0, "", "", "", "", LifestyleLabels(0, "New"))))),
            (repository.getCategories() as Success<*>).data
        )
        response = Failure(503, "down")
        // The failure's HTTP code 503 survives the repository unchanged.
        assertEquals(503, (repository.getCategories() as Failure<*>).code)
    }
}
