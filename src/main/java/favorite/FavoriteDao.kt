package favorite

/**
 * The favourites part of the event database. Nothing in the program reads or writes favourites through it:
 * the collections "MyActivities" and "MySchedule" keep them in the local storage, which outlives each import.
 */
interface FavoriteDao
