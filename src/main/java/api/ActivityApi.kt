package api

/**
 * The activities' server API. Nothing in the program calls it yet, so it has no calls; "MyActivities" is built
 * with it.
 */
class ActivityApi
