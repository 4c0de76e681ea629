/*
 * One game category: code, title and icon URL, each nullable.
 */
package my.beeline.hub.data.games.data

class GameCategoryDto(

	val code:String?,
	val title:String?,

	val iconUrl:String?,
)
