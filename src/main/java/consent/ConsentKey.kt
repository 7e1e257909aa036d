package consent

/** Names what a user's consent is given for (one analytics provider). */
data class ConsentKey(val name: String)
