package store

/** The check-in (fanscan) screen's store; the check-in reads nothing of it yet. */
class FanscanStore
