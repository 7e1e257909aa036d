package favourites

import database.EventDatabase
import kotlinx.coroutines.CoroutineDispatcher

/** FavouritesRepository on the event database in use. */
class FavouritesRepositoryImpl(
    @Suppress("unused") private val database: EventDatabase,
    @Suppress("unused") private val dispatcher: CoroutineDispatcher,
) : FavouritesRepository
