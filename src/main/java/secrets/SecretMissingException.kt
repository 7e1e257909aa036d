package secrets

/** A secret that a server needs is not configured. */
class SecretMissingException(message: String) : IllegalStateException(message)
