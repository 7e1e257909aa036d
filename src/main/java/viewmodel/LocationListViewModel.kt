package viewmodel

/** The location list's view model, under the name its fragment uses. */
typealias LocationListViewModel = locationlist2.LocationListViewModel
