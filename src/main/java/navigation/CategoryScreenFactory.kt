package navigation

import notifications2.CategoryScreen

interface CategoryScreenFactory {
    fun create(args: Args): CategoryScreen

    /**
     * unreadMessages travels with the category so the screen can show it without another lookup.
     */
    data class Args(val categoryId: Long, val categoryName: String, val unreadMessages: Int)
}
