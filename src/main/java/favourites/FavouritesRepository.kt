package favourites

/** The favourites of the event database (its FavoriteDao); nothing in the program reads them yet. */
interface FavouritesRepository
