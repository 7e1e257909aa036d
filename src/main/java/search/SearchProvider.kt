package search

import com.allevan.interfacekit.search.logic.SearchEntry
import kotlinx.serialization.json.JsonElement

/** A source of search entries, bound as SearchProvider under its key; [config] comes from the search's configuration. */
interface SearchProvider {
    fun search(config: JsonElement?): List<SearchEntry>
}
