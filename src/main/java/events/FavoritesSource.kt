package events

/** The items the user keeps, as the schedule screens read them. */
interface FavoritesSource
