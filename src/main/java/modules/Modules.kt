@file:JvmName("Modules")

package modules

import attendee.AttendeeModule
import elvetix.ElvetixModule
import norritia.NorriTiaModule
import ticketing.TicketingModule
import ticketingproviders.TicketingProvidersModule
import app.di2.OtaModule
import app.download.DownloadModule
import app.event.di.EventModule
import app.fullscreenmedia.FullScreenMediaModule
import app.permissions.PermissionsModule
import com.allevan.app.notification.service.NotificationServiceModule
import dialog.DialogModule
import inbox.InboxModule
import settings.SettingsModule
import webview.WebScreensModule
import app.localstorage.LocalStorageModule
import app.maps.MapsModule
import app.navigation3.NavigationModule
import conditions.ConditionsModule
import content.ContentModule
import content.RecipesModule
import eventpass.EventPassModule
import schedule2.ScheduleModule
import geomap.GeoMapModule
import location2.LocationManagerModule
import locationdetail.LocationDetailModule
import locationlist2.LocationListFeatureModule
import app.rootview.RootLayoutServicesModule
import app.rootview.RootViewModule
import app.sample.SampleFeature
import app.session.SessionModule
import app.textstyle.TextStyleModule
import app.widget.WidgetsModule
import bluetooth.BluetoothModule
import image.service.ImageModule
import filtering2.FilteringModule
import onboarding.OnboardingModule
import pelvevik.PelveVikModule
import startup.AppInitializer
import sync.SyncServicesModule
import tabbar.feature.TabBarFeatureModule

/** The core library's modules, loaded ahead of the app's. */
val coreModules: List<ComponentModule> = listOf(
    CoreModule(),
    ContentModule(),
    RecipesModule(),
    NavigationModule(),
    SyncServicesModule(),
    DownloadModule(),
    OtaModule(),
    LocalStorageModule(),
    ConditionsModule(),
    TextStyleModule(),
    ImageModule(),
    FilteringModule(),
)

/** The app's modules: its start bindings first, then every feature module in the build. */
fun collectModules(initializer: AppInitializer): List<ComponentModule> = listOf(
    initializer,
    RootViewModule(),
    RootLayoutServicesModule(),
    SampleFeature(),
    TabBarFeatureModule(),
    EventPassModule(),
    AttendeeModule(),
    TicketingModule(),
    TicketingProvidersModule(),
    ElvetixModule(),
    NorriTiaModule(),
    SessionModule(),
    EventModule(),
    WidgetsModule(),
    SettingsModule(),
    DialogModule(),
    InboxModule(),
    FullScreenMediaModule(),
    WebScreensModule(),
    PermissionsModule(),
    NotificationServiceModule(),
    OnboardingModule(),
    ScheduleModule(),
    MapsModule(),
    LocationManagerModule(),
    LocationDetailModule(),
    GeoMapModule(),
    LocationListFeatureModule(),
    BluetoothModule(),
    PelveVikModule(),
)
