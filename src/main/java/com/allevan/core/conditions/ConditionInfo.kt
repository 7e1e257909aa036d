package com.allevan.core.conditions

/** What names a condition: the Key that its Condition binding is qualified by. */
interface ConditionInfo {
    data class Key(val name: String)
}
