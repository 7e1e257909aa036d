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
