package app.screens

/** A screen that tells which feature contents it shows, under the name the full-screen media screen uses. */
typealias ScreenTrackable = redirection.RedirectionHashProvider
