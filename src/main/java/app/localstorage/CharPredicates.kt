package app.localstorage

/** Owner of the isAlpha and isNumeric function references that the placeholder grammar's character tests name. */
object CharPredicates
