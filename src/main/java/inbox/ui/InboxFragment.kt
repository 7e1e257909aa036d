/*
 * Shows dated notification sections in a list, with an empty state, a loading indicator and a
 * toolbar. When the view is created, it builds an adapter for the resolved zone and renders what
 * the view model already holds. It then launches a load from the localized source and renders
 * again once that load returns. Tapping an item with a tap action looks up the stored
 * notification, sends a tap event when the view model's match has one, and passes the stored
 * redirection to the dialog manager. Layout data supplies the zone, toolbar title, analytics name,
 * source and empty image.
 */
package inbox.ui

import screens.Screen
import analytics.ScreenView
import analytics.TapEvent
import app.common.track
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.allevan.interfacekit.databinding.FragmentInboxBinding
import com.allevan.interfacekit.inbox.InboxLayoutData
import com.allevan.interfacekit.inbox.Notifications.Notification
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.ui.viewBinding
import registration.Parameters
import di.unwrap
import dialog.DialogManager
import di.resolver
import base.BaseFragment
import fragment.repeatOnState
import images.loadImage
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import layoutdata.LayoutData
import localization.localized
import logging.error
import redirection.RedirectionHashProvider
import settings.SettingsProvider
import settings.preferenceStore
import storage.NotificationStorage
import theme.BadgeTheme
import theme.Theme
import theme.ToolbarColors
import colors.ColorResolver.Companion.resolve as resolveColor
import timezone.TimezoneProvider
import topbar.ToolbarTopBar
import navigation.NavigationControls
import localization.Translator
import translation.translate
import translation.translateOptional
import app.textstyle.TextStyleIds
import typography.ToolbarFonts
import typography.Typography
import app.common.TextStyling
import inbox.NotificationsManager as InboxViewModel
import viewmodel.ViewModelFactory
import views.ScrollObserver

/**
 * Also supplies the layout's redirection hash to callers that use RedirectionHashProvider.
 */
class InboxFragment : BaseFragment<InboxLayoutData>, RedirectionHashProvider {

    constructor() : super(null)

    constructor(data: InboxLayoutData) : super(data)

    override val binding: FragmentInboxBinding by viewBinding(FragmentInboxBinding::inflate)
    private val viewModel: InboxViewModel by viewModels { ViewModelFactory() }
    /**
     * The container is captured when the fragment is built, but each service is resolved only on
     * first access and then kept for the fragment's lifetime.
     */
    private val zoneProvider: TimezoneProvider by resolver().let { container ->
        lazy<TimezoneProvider> { unwrap(container.resolve(TimezoneProvider::class, Unit, Parameters())) as TimezoneProvider }
    }
    private val settingsProvider: SettingsProvider by resolver().let { container ->
        lazy<SettingsProvider> { unwrap(container.resolve(SettingsProvider::class, Unit, Parameters())) as SettingsProvider }
    }
    private val serviceProvider: DialogManager by resolver().let { container ->
        lazy<DialogManager> { unwrap(container.resolve(DialogManager::class, Unit, Parameters())) as DialogManager }
    }
    private val stringProvider: Translator by resolver().let { container ->
        lazy<Translator> { unwrap(container.resolve(Translator::class, Unit, Parameters())) as Translator }
    }
    /**
     * Assigned in onViewCreated, so any access before the view exists throws.
     */
    private lateinit var inboxAdapter: InboxAdapter

    // Logs the tap of a stored notification and opens its redirection.
    private val tapListener: (String) -> Unit = { id ->
        val settings = NotificationStorage(preferenceStore(settingsProvider.store))
        settings.notifications.read().firstOrNull { it.id == id }?.let { stored ->
            stored.onTap?.let { redirectionOnTap ->
                viewModel.notificationsBySection(zone).values.flatten().firstOrNull {
                    // The analytics data comes from the view model's notification with the same
                    // id. If no notification matches or it has no onTap, no event is sent. A
                    // missing analytics name is sent as an empty string with a count of 1.
                    it.id == stored.id
                }?.let { notification ->
                    notification.onTap?.let { onTap ->
                        resolver().track(TapEvent(onTap.analytics.name ?: "", 1, onTap.analytics.parameters))
                    }
                }
                // The redirection needs only the stored entry's onTap, so it opens even when no
                // tap event was tracked.
                serviceProvider.show(this, redirectionOnTap.redirection)
            }
        }
    }

    /**
     * Each section becomes a header followed by its notifications in map order, so sections of 2
     * and 1 notifications give 5 items. distinct drops items that compare equal. Notifications
     * without onTap get no listener.
     */
    private fun toListItems(sectioned: LinkedHashMap<ZonedDateTime, List<Notification>>) = sectioned.flatMap {
        listOf(
            InboxAdapter.SectionItem(it.key),
            *it.value.map { notification ->
                InboxAdapter.NotificationItem(
                    notification.id,
                    notification.date,
                    notification.title,
                    notification.message,
                    notification.onTap?.let { tapListener })
            }.toTypedArray())
    }.distinct()

    /**
     * Read again on every access. A time zone in the layout wins and is parsed by ZoneId.of, which
     * throws on an unknown id. Otherwise the provider's zone is used.
     */
    private val zone: ZoneId get() = layoutData.timeZone?.let { ZoneId.of(it) } ?: zoneProvider.zoneId()

    override fun createNavigationStrategy(): NavigationControls = ToolbarTopBar(
        this, binding.inboxToolbar, ToolbarColors(Theme), ToolbarFonts(Typography.instance),
        stringProvider.translateOptional(layoutData.topBar?.title)
    )

    /**
     * The Json instance is resolved on every call. Serialization failures are logged and then
     * rethrown, so the caller still sees the error.
     */
    override fun decodeLayoutData(string: String): LayoutData {
        val json: Json = unwrap(resolver().resolve(Json::class, Unit, Parameters())) as Json
        return try {
            json.decodeFromString<InboxLayoutData>(string)
        } catch (e: SerializationException) {
            resolver().logger.error("String decoding of ${LayoutData.Companion.javaClass} went wrong: ${e.message}")
            throw e
        }
    }

    override val redirectionHash: RedirectionHash? get() = layoutData.redirectionHash

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen logs another screen view.
        resolver().track(ScreenView(Screen.named(layoutData.analytics.name, "inbox"), emptyMap()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setBackgroundColor(Theme.backgroundColor())

        inboxAdapter = InboxAdapter(zone).apply {
            // Keeps the RecyclerView from restoring its scroll position until the list holds
            // items.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        binding.inboxRecyclerView.apply {
            adapter = inboxAdapter
            addOnScrollListener(ScrollObserver(this, InboxScrollCallback(this@InboxFragment)))
        }

        // The lambda is called once at once through also, so stored notifications appear before
        // the load. It is called again after the load. An empty map shows the empty state and
        // hides the list.
        val showNotifications = { with(viewModel.notificationsBySection(zone)) {
            if (isNotEmpty()) {
                inboxAdapter.submitList(toListItems(this))
                binding.inboxRecyclerView.visibility = View.VISIBLE
                binding.inboxEmptyView.visibility = View.GONE
            } else {
                showEmptyState()
                binding.inboxRecyclerView.visibility = View.GONE
            }
        } }.also { it() }

        // Collects only while the view is at least STARTED. The bar is visible only in the Loading
        // state.
        viewLifecycleOwner.repeatOnState(Lifecycle.State.STARTED, EmptyCoroutineContext) {
            viewModel.state.collect { state ->
                binding.inboxProgressBar.visibility =
                    if (state == InboxViewModel.State.Loading) View.VISIBLE else View.GONE
            }
        }

        // Refreshes the notifications from the source localized for the current language.
        viewLifecycleOwner.lifecycleScope.launch {
            // The language tag comes from the resolver's locale, for example en-US. Because the
            // load runs in the view's lifecycle scope, it and the render after it are cancelled
            // when the view is destroyed.
            viewModel.load(layoutData.source.localized(resolver().locale.toLanguageTag()))
            // The fetched notifications are shown once the load has kept them.
            showNotifications()
        }
    }

    /**
     * Reloads the image and reapplies text, colours and styles on every call. Each colour resolves
     * from a named theme palette entry, with the matching default badge palette colour passed
     * along.
     */
    private fun showEmptyState() = binding.inboxEmptyView.apply {
        visibility = View.VISIBLE
        binding.inboxEmptyViewImage.loadImage(layoutData.emptyImage, viewLifecycleOwner.lifecycleScope)
        binding.inboxEmptyViewTitle.apply {
            text = stringProvider.translate("interfaceKit.inbox.empty.title")

            setTextColor(resolveColor(resolver(), Theme.palette.colorsFor("title"), BadgeTheme.defaults().palette.title))
            TextStyling.applyTextStyle(this, Typography.instance.fonts.style("title", TextStyleIds.titleL))
        }
        binding.inboxEmptyViewSubtitle.apply {
            text = stringProvider.translate("interfaceKit.inbox.empty.message")

            setTextColor(resolveColor(resolver(), Theme.palette.colorsFor("text"), BadgeTheme.defaults().palette.text))
            TextStyling.applyTextStyle(this, Typography.instance.fonts.style("text", TextStyleIds.bodyM))
        }
    }

    companion object
}
