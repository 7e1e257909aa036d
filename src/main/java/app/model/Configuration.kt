package app.model

/** A configuration a recipe publishes through its holder. */
interface Configuration<T : Configuration<T>>
