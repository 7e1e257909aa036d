package events

import app.analytics.AnalyticsProvider

/** An event parameter key; each provider may send it under its own name, else under [name]. */
class EventParams(val name: String) {
    private val names = HashMap<AnalyticsProvider, String>()

    /** Gives [provider] its own name for this parameter. */
    fun setName(provider: AnalyticsProvider, providerName: String) {
        synchronized(names) { names[provider] = providerName }
    }

    /** The name [provider] sends this parameter under. */
    fun nameFor(provider: AnalyticsProvider): String? = synchronized(names) { names[provider] } ?: name

    override fun toString(): String = "EventParams(name=$name)"

    companion object
}
