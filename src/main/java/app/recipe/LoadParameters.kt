package app.recipe

/** Passed to ContentRecipe.load; the recipes read nothing from it. */
class LoadParameters
