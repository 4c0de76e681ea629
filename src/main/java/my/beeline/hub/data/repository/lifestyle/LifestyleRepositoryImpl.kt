/*
 * Turns the lifestyle service's category response into app-level lifestyle models, passing
 * failures through unchanged in content. Each DTO layer is mapped in turn: a category, its info,
 * its items and each item's optional label. Missing text fields become empty strings, and missing
 * numbers become 0.
 */
package my.beeline.hub.data.repository.lifestyle

import my.beeline.hub.data.models.lifestyle.LifestyleCategoriesDto
import my.beeline.hub.data.models.lifestyle.LifestyleCategoryInfoDto
import my.beeline.hub.data.models.lifestyle.LifestyleItemDto
import my.beeline.hub.data.models.lifestyle.LifestyleLabelsDto
import app.lifestyle.LifestyleCategories
import app.lifestyle.LifestyleCategoryInfo
import app.lifestyle.LifestyleItem
import app.lifestyle.LifestyleLabels
import app.money.ApiResult
import app.money.Failure
import app.money.Failure2
import app.money.Success
import app.network4.LifestyleService

/**
 * The service is injected, so a test can pass a fake LifestyleService.
 */
class LifestyleRepositoryImpl(
    private val api: LifestyleService
) : LifestyleRepository {

    /**
     * Items keep the server order; the order field is copied, not used for sorting. A missing
     * items list becomes an empty list. An absent label stays null. A missing category block
     * becomes LifestyleCategoryInfo(null, null, null), while a present block with null fields gets
     * empty strings instead. Any ApiResult subtype other than the three handled throws
     * NoWhenBranchMatchedException.
     */
    override suspend fun getCategories(): ApiResult<List<LifestyleCategories>> {
        // Failure and Failure2 are rebuilt with the same code, message or error, because
        // their type parameter changes with the mapped list.
        return when (val response = api.getCategories()) {
            is Failure -> Failure(response.code, response.message)

            is Failure2 -> Failure2(response.error)

            is Success -> Success(
                response.value.map { categories: LifestyleCategoriesDto ->
                    LifestyleCategories(
                        category = categories.category?.let { info: LifestyleCategoryInfoDto ->
                            LifestyleCategoryInfo(
                                info.code ?: "",
                                info.title ?: "",
                                info.iconUrl ?: ""
                            )
                        } ?: LifestyleCategoryInfo(null, null, null),
                        items = categories.items?.map { dto: LifestyleItemDto ->
                            LifestyleItem(
                                code = dto.code ?: "",
                                order = dto.order ?: 0,
                                background = dto.background ?: "",
                                image = dto.image ?: "",
                                title = dto.title ?: "",
                                link = dto.link ?: "",
                                label = dto.label?.let { labels: LifestyleLabelsDto ->
                                    LifestyleLabels(
                                        type = labels.type ?: 0,
                                        title = labels.title ?: "",
                                    )
                                }
                            )
                        } ?: emptyList()
                    )
                }
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }



}
