/*
 * Static entry points, callable from Java through @JvmStatic, that forward to Kotlin extensions
 * and resolver lookups. Several names return the same fragment lifecycle scope, two return the
 * resolved Translator, and one hands a colour path with its fallback to ColorResolver.
 */
package app.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import colors.ColorResolver
import com.allevan.interfacekit.color.Color
import events.AnalyticsEvent2
import localization.Translator
import registration.Parameters
import resolution.DependencyResolver

/** Helpers that screens share: a fragment's coroutine scope, the translator, colours, analytics, arguments. */
object ColorCache {
    /**
     * lifecycleScope, get and scopeOf all return the same fragment.lifecycleScope.
     */
    @JvmStatic
    fun lifecycleScope(fragment: Fragment): LifecycleCoroutineScope = fragment.lifecycleScope

    @JvmStatic
    fun get(fragment: Fragment): LifecycleCoroutineScope = fragment.lifecycleScope

    @JvmStatic
    fun scopeOf(fragment: Fragment): LifecycleCoroutineScope = fragment.lifecycleScope

    /**
     * Resolves the Translator binding with a Unit qualifier and empty Parameters. The cast throws
     * if the binding has another type.
     */
    @JvmStatic
    fun localizer(scope: DependencyResolver): Translator = scope.resolve(Translator::class, Unit, Parameters()) as Translator

    /**
     * The same lookup as localizer, under another name.
     */
    @JvmStatic
    fun getTranslator(scope: DependencyResolver): Translator = localizer(scope)

    @JvmStatic
    fun resolve(scope: DependencyResolver, path: List<String>, default: Color): Int = ColorResolver.resolve(scope, path, default)

    /** Sends [event] to the program's analytics. */
    @JvmStatic
    fun logEvent(scope: DependencyResolver, event: AnalyticsEvent2) = scope.track(event)

    /**
     * Each call returns a new, empty Bundle.
     */
    @JvmStatic
    fun createBundle(): Bundle = Bundle()
}
