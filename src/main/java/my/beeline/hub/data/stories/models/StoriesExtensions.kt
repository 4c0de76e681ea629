/*
 * Flattens story ids from a list of categories into one list, in category order and then story
 * order. Null categories, null story lists and null ids are skipped, and duplicates are kept.
 */
package my.beeline.hub.data.stories.models

import my.beeline.hub.coredata.models.dashboardStories.DashboardStoryCategoryDto

fun List<DashboardStoryCategoryDto>.mapDashboardStoriesIds(): List<String> {
    return mapNotNull { category ->
        category.stories
    }.flatMap { items ->
        items.mapNotNull { it.id }
    }
}

fun List<StoryCategoryDto?>.mapStoriesIds(): List<String> {
    return mapNotNull { category ->
        category?.stories
    }.flatMap { items ->
        items.mapNotNull { it.id }
    }
}
