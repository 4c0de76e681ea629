package story.model

/**
 * Orders story categories with the unvisited ones first, as the dashboard path's sortedBy does.
 */
class CategoryComparator : Comparator<StoryCategory> {
    override fun compare(a: StoryCategory, b: StoryCategory): Int = a.isVisited.compareTo(b.isVisited)
}
