package api

/** The activities' server API, which "MyActivities" is built with. Nothing in the program calls it yet, so it has no members. */
class ActivityApi
