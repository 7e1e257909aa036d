@file:JvmName("SearchRanking")

package search2

import com.allevan.interfacekit.search.logic.SearchEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The entries of the view model ranked for its search text as it changes. */
@Suppress("UNCHECKED_CAST")
val SearchViewModel.results: Flow<List<SearchEntry>>
    get() = searchState.map { rank(entries as List<SearchEntry>, it as String) }

/**
 * The entries that match [query], best first: a title equal to the query, then one starting with it, then one with
 * a word starting with it, then one or a subtitle containing it; equal ranks by sort key. A blank query keeps
 * every entry, by sort key.
 */
fun rank(entries: List<SearchEntry>, query: String): List<SearchEntry> {
    val text = query.trim().lowercase()
    return entries.map { score(it.viewData, text) to it }
        .filter { text.isEmpty() || it.first > 0 }
        .sortedWith(FallbackComparator<Any>(DescendingComparator<Any>()) as Comparator<Pair<Int, SearchEntry>>)
        .map { it.second }
}

private fun score(viewData: SearchEntry.ViewData, text: String): Int {
    val title = viewData.title.lowercase()
    return when {
        title == text -> 4
        title.startsWith(text) -> 3
        title.split(' ', '-').any { it.startsWith(text) } -> 2
        title.contains(text) || viewData.subtitle?.lowercase()?.contains(text) == true -> 1
        else -> 0
    }
}
