package app.localstorage

/** The key of a placeholder in text, e.g. user/name in {user/name}. */
data class PlaceholderKey(val name: String)
