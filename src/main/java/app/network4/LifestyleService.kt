/*
 * Fetches the public showcase category list as a suspend call wrapped in ApiResult.
 */
package app.network4

import retrofit2.http.GET

import app.money.ApiResult

import my.beeline.hub.data.models.lifestyle.LifestyleCategoriesDto

interface LifestyleService {
    @GET("api/v1/public/showcase/categories")
    suspend fun getCategories(): ApiResult<List<LifestyleCategoriesDto>>
}
