@file:JvmName("EventParamsFactory")

package events

private val itemIdParam = EventParams("item_id")
private val itemNameParam = EventParams("item_name")
private val itemCategoryParam = EventParams("item_category")

/** The shared item-id parameter key. */
fun EventParams.Companion.itemId(): EventParams = itemIdParam

/** The shared item-name parameter key. */
fun EventParams.Companion.itemName(): EventParams = itemNameParam

/** The shared item-category parameter key. */
fun EventParams.Companion.itemCategory(): EventParams = itemCategoryParam

private val badgeIdParam = EventParams("badge_id")

/** The badge-id parameter key. */
fun EventParams.Companion.badgeIdKey(): EventParams = badgeIdParam

private val optionLabelParam = EventParams("option_label")
private val filterLabelParam = EventParams("filter_label")
private val filterIdParam = EventParams("filter_id")

/** The label of a filter option that was tapped. */
fun EventParams.Companion.getOptionLabel(): EventParams = optionLabelParam

/** The label of the filter whose option was tapped. */
fun EventParams.Companion.getFilterLabel(): EventParams = filterLabelParam

/** The id of the filter whose option was tapped. */
fun EventParams.Companion.getFilterId(): EventParams = filterIdParam
