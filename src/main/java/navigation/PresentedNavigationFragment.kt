package navigation

/** A navigation container presented modally over the root one (see NavigationController.showWhenReady). */
class PresentedNavigationFragment : NavigationFragment()
