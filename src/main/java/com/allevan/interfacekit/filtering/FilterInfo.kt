package com.allevan.interfacekit.filtering

import filtering2.FilteringState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One filter of a list's configuration ("type" names the kind; only checkboxes exist). */
@Serializable
sealed class FilterInfo {
    /** Options each with its predicate; the checked ones are joined by the operator. */
    @Serializable
    @SerialName("checkbox")
    data class CheckBox(
        @JvmField val label: String,
        @JvmField val operator: FilteringPredicate.Operator,
        @JvmField val options: List<Option>,
        @JvmField val state: Int = 0,
    ) : FilterInfo() {
        @Serializable
        data class Option(
            @JvmField val label: String,
            @JvmField val predicate: FilteringPredicate,
            @JvmField val checked: Boolean = false,
        ) {
            constructor(option: FilteringState.FilterAction.CheckBoxAction.CheckBoxOption) :
                this(option.label, option.predicate, option.checked)
        }
    }
}
