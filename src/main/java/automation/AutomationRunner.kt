package automation

import com.allevan.event.automation.Automation
import registration.Parameters
import resolution.DependencyResolver

/** Finds the automation bound under a key and runs it. */
class AutomationRunner(private val resolver: DependencyResolver) {
    /** The automation bound under [key]; null where none is. */
    fun find(key: Automation.Key): Automation? =
        resolver.findAll { it.type == Automation::class && it.qualifier == key }.firstOrNull()
            ?.let { resolver.resolve(it.type, it.qualifier, Parameters()) as Automation }

    suspend fun run(automation: Automation) = automation.run()
}
