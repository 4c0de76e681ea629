/*
 * Loads one genre page from ApiService and maps it with ProductMapper. Each resulting track is
 * then tagged with where it came from: genre origin, page, position, its index within the page,
 * category and the page's explicit flag.
 */
package app.network.mapper

import app.domain.repository.GenrePageSource
import app.mapping.product.ProductContent
import app.mapping.product.ProductMapper
import app.model2.ContentMetadata
import app.network.api.ApiService
import result.ContentOrigin

/**
 * Загрузчик страниц произведений.
 * Использует ApiService для загрузки страницы жанра и присваивает каждому треку extraState с метаданными.
 */
class TrackLoader(
    private val api: ApiService
) : GenrePageSource {

    override suspend fun loadPage(
        genrePage: Int,
        positionInPage: Int,
        musicCategory: String
    ): ProductContent {
        val contentDto = api.fetchContent(musicCategory, genrePage, positionInPage)
        val domain = ProductMapper.toDomain(contentDto)
        // The index is the track's place in the mapped list, so the third track gets 2.
        domain.tracks.forEachIndexed { index, insightContent ->
            insightContent.extraState = ContentMetadata(
                ContentOrigin.Genre,
                genrePage,
                positionInPage,
                index,
                musicCategory,
                domain.isExplicit
            )
        }
        return domain
    }
}
