package navigator

/** The check-in's way to other screens; the check-in opens none yet. */
class Navigator
