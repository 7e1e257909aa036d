/*
 * Builds a serializable snapshot of filtering from a predicate and a map of named filter
 * descriptions. The secondary constructor converts a FilteringState by copying its predicate and
 * mapping each filter action under the same key.
 */
package com.allevan.interfacekit.filtering

import jsondata.JsonSerializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import filtering2.FilteringState

@Serializable
data class FilteringInfo(
    @JvmField val predicate: FilteringPredicate,
    @JvmField val filters: Map<String, FilterInfo> = mapOf(),
) : JsonSerializable<FilteringInfo> {

    /**
     * Only checkbox actions convert: label, operator and state carry over, and each option is
     * wrapped in FilterInfo.CheckBox.Option. Any other action kind throws NotImplementedError.
     */
    constructor(state: FilteringState) : this(
        predicate = state.predicate,
        filters = state.filters.mapValues { (_, action) ->
            when (action) {
                is FilteringState.FilterAction.CheckBoxAction -> FilterInfo.CheckBox(
                    label = action.label,
                    operator = action.operator,
                    options = action.options.map { option ->
                        FilterInfo.CheckBox.Option(option)
                    },
                    state = action.state
                )
                else -> throw NotImplementedError()
            }
        }
    )

    override fun serializer(): KSerializer<FilteringInfo> = Companion.serializer()
}
