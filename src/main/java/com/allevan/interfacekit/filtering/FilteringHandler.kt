package com.allevan.interfacekit.filtering

import filtering2.FilteringState

/**
 * The filtering of one list: a FilteringInfo per mode (the configured one, or all entries while MY_FAVORITES
 * is on), of which the current mode's is in force; options are toggled and reset through update.
 */
interface FilteringHandler {
    enum class Mode { DEFAULT, MY_FAVORITES }

    fun currentMode(): Mode

    fun setMode(mode: Mode)

    /** The current mode's filtering as its options stand now, or null when the mode has none. */
    fun currentFilteringInfo(): FilteringInfo?

    /** Toggles an option of a filter, or resets a filter, of the current mode. */
    fun update(update: FilteringState.FilterUpdate)
}
