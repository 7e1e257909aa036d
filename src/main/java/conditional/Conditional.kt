package conditional

import com.allevan.core.conditions.ConditionSet

/** Something shown only while its condition holds; no condition means always. */
interface Conditional {
    val conditionSet: ConditionSet?
}
