package ui.showcase.news

import app.datasource.AccountDataSource
import app.money.Success
import app.news3.NewsData
import localization.Translator
import app.showcase.util.ExchangeValueMapper
import my.beeline.hub.showcase.models.news.ShowcaseNewsResponse

class NewsDataSource(
    private val api: AccountDataSource,
    private val mapper: Translator,
) {

    /**
     * Never throws: a non-Success response and any exception both become NewsResult.Error, so the
     * caller cannot tell the causes apart.
     */
    suspend fun fetchNews(): NewsResult {
        return try {
            when (val apiResponse = api.getBanners()) {
                is Success<*> -> {
                    // Mapping runs inside the try, so a failure there also gives Error.
                    val newsData = ExchangeValueMapper.toNewsBlock(apiResponse.value as ShowcaseNewsResponse, mapper)
                    NewsResult.Success(newsData = newsData)
                }

                else -> NewsResult.Error
            }
        } catch (e: Exception) {
            NewsResult.Error
        }
    }

    sealed interface NewsResult {
        data class Success(val newsData: NewsData) : NewsResult
        data object Error : NewsResult
    }
}
