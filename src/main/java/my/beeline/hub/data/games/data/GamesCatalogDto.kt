/*
 * Game catalog payload holding a category list and a game list, both nullable.
 */
package my.beeline.hub.data.games.data

class GamesCatalogDto(
    val categories:List<GameCategoryDto>?,
    val games:List<GameDto>?
)
