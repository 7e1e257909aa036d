package app.content

import app.config.ConfigSource

/** What a recipe's flow emits when a step fails (it emits null when the step succeeds). */
sealed class ExecuteResult {
    /** [error] was thrown while [source] loaded or imported its configuration. */
    data class Failure(val error: Throwable, val source: ConfigSource) : ExecuteResult()
}
