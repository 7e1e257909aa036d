package actions

import functions.ResultSupplier

/** A tap on one filter of the filter bar: hands the filter's id to the bar's tap listener. */
class FilterTapAction(private val onTap: (String) -> Unit, private val id: String) : ResultSupplier<Unit> {
    override fun invoke() = onTap(id)
}
