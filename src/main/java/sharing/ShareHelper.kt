package sharing

/** Shares an item out of the app; nothing in the program shares through it yet. */
interface ShareHelper
