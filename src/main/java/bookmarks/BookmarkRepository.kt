package bookmarks

import kotlinx.coroutines.flow.Flow

/** The schedule items the user keeps (my schedule), by id. */
interface BookmarkRepository {
    fun observeBookmarkIds(): Flow<Set<Long>>
}
