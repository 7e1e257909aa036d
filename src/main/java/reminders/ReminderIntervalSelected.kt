/*
 * Negative intervals reset intervalState to -1 and dismiss the parent feature; others go to
 * applyInterval.
 */
package reminders

import feature.FeatureFragment

suspend fun RemindersFragment.reminderIntervalSelected(interval: Int) {
    if (interval < 0) {
        viewModel.intervalState.set(-1)
        (parentFragment as? FeatureFragment)?.dismiss()
    } else {
        applyInterval(interval)
    }
}
