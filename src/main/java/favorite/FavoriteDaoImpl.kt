package favorite

import androidx.room.RoomDatabase

/** FavoriteDao on the Room database. */
class FavoriteDaoImpl(@Suppress("unused") private val db: RoomDatabase) : FavoriteDao
