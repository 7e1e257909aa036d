package schedule2

import androidx.lifecycle.ViewModel
import app.common.FeatureBindings
import app.pages.PageFlowSource
import app.scheduledetail.ScheduleItemDetailFeature
import binding.BindingKind
import collections.ActivityCollection
import database.EventDatabase
import kotlinx.coroutines.Dispatchers
import locale.DateLocaleProvider
import modules.ComponentModule
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver
import timezone.TimezoneProvider

/**
 * The schedule's screens: the schedule item detail ("Event.ScheduleItemDetail") and its view model, the schedule as
 * the event database holds it, the time zone and language its times and days are shown in. (The schedule list's
 * feature and the factory screens make their view models by are bound by EventModule.)
 */
class ScheduleModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(TimezoneProvider::class, BindingKind.SINGLETON, Unit) { _, _ -> TimezoneProvider.Device }
        registrar.bind(DateLocaleProvider::class, BindingKind.PROVIDER, Unit) { resolver, _ -> DateLocaleProvider(resolver) }
        registrar.bind(ScheduleSource::class, BindingKind.SINGLETON, Unit) { resolver, _ ->
            ScheduleSource(
                resolver.resolve(EventDatabase::class, Unit, Parameters()) as EventDatabase,
                resolver.mySchedule(),
                Dispatchers.IO,
                resolver.resolve(TimezoneProvider::class, Unit, Parameters()) as TimezoneProvider,
            )
        }
        FeatureBindings.bindFeature(registrar, ScheduleItemDetailFeature.featureKey) { _: DependencyResolver, _: Parameters ->
            ScheduleItemDetailFeature()
        }
        registrar.bind(ViewModel::class, BindingKind.PROVIDER, ScheduleItemDetailViewModel::class.java) { resolver, _ ->
            val source = resolver.source()
            ScheduleItemDetailViewModel(
                resolver.resolve(PageFlowSource::class, Unit, Parameters()) as PageFlowSource,
                source, source, source, source, source,
            )
        }
    }

    override fun resolve(resolver: DependencyResolver) {
    }

    private fun DependencyResolver.source() = resolve(ScheduleSource::class, Unit, Parameters()) as ScheduleSource

    private fun DependencyResolver.mySchedule() = resolve(ActivityCollection::class, "MySchedule", Parameters()) as ActivityCollection
}
