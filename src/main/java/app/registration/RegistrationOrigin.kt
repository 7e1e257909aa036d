package app.registration

/** Where a navigation was asked from; NONE replaces the screen without a back-stack entry. */
enum class RegistrationOrigin {
    NONE
}
