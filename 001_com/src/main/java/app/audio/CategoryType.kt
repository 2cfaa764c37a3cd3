/*
 * Maps category strings to four singleton category objects, each carrying the name sent as a
 * request parameter. The companion offers a lenient lookup that falls back to the recommend
 * category and a strict one that returns null. Lookup wraps both, so callers can invoke it
 * directly or call find.
 */
package app.audio

sealed class CategoryType(val name: String) {

    companion object CategoryLookup {
        /**
         * Unknown or empty input, such as "music", falls back to RecommendCategory instead of
         * failing.
         */
        fun of(category: String) = when (category)  {
            RecommendCategory.name -> RecommendCategory
            FollowCategory.name -> FollowCategory
            BoardCategory.name -> BoardCategory
            LastCategory.name -> LastCategory
            else -> RecommendCategory
        }

        fun ofOrNull(category: String) = when (category)  {
            RecommendCategory.name -> RecommendCategory
            FollowCategory.name -> FollowCategory
            BoardCategory.name -> BoardCategory
            LastCategory.name -> LastCategory
            else -> null
        }

        /** Call forms of the callers: lookup(category) = of, lookup.find(category) = ofOrNull. */
        val lookup = Lookup
    }

    object Lookup {
        operator fun invoke(category: String) = of(category)

        fun find(category: String) = ofOrNull(category)
    }

    /** The category object itself, for callers writing `FollowCategory.instance`. */
    val instance: CategoryType get() = this

    object RecommendCategory : CategoryType("recommend")

    object FollowCategory : CategoryType("follow")

    object BoardCategory : CategoryType("board")

    object LastCategory : CategoryType("last")
}
