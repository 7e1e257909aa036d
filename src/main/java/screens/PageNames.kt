package screens

/** The screens of pages, by kind. */
object PageNames
