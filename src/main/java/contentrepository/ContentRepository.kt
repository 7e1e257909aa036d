package contentrepository

/** The content repository, as project switching names it. */
typealias ContentRepository = content.ContentRepository
