package app.recipe

/** Passed to ContentRecipe.loadMerged; the recipes read nothing from it. */
class MergeParameters
