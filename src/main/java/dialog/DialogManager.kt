package dialog

/** Presents a feature over the current screen (bound by navigation's NavigationFeatureModule). */
interface DialogManager
