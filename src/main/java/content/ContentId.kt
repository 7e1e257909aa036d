package content

/** Names one piece of content by two parts, as ListItemHelpers.buildPayload builds it. */
class ContentId(val first: String, val second: String) {
    companion object
}
