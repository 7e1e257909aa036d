/*
 * Shows badges in a two-column grid from a BadgesData carried as JSON in the fragment arguments.
 * The data constructor encodes it under DATA. onViewCreated decodes it, translates each label and
 * text with the resolved Translator, and loads each icon through ImageService inside the view's
 * lifecycle scope, then refills the adapter. A tap travels from the adapter to onItemClick, which
 * builds the bottom sheet from the tapped BadgeViewData.
 */
package app.badges

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.setDebouncedClickListener
import app.common.track
import com.essence.fest.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import di.resolver
import image.service.ImageService
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import localization.Translator
import model.BadgeViewData
import registration.Parameters
import sheet.BottomSheetBinding
import translation.translate as translateOrKey
import kotlin.reflect.KProperty

/**
 * The badges screen: the badges as cards in a grid, unlocked ones styled apart from locked ones. A tap on a
 * card sends BadgeClick and opens the badge's bottom sheet; its close button dismisses it.
 */
class BadgesScreen() : Fragment(R.layout.badges_screen) {
    constructor(data: BadgesData) : this() {
        // The data goes into the arguments as a JSON string so it survives recreation through the
        // no-argument constructor, which is why onViewCreated reads it back from arguments.
        arguments = Bundle().apply { putString(DATA, Json.encodeToString(BadgesData.serializer(), data)) }
    }

    /** The badges to show, as the feature's parameters give them (ids, text keys, icon asset names). */
    @Serializable
    data class BadgesData(val badges: List<Badge>) {
        @Serializable
        data class Badge(val id: String, val label: String, val text: String? = null, val icon: String? = null, val unlocked: Boolean = false)
    }

    private val adapter = BadgeAdapter { badge -> onItemClick(badge) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireNotNull(view.findViewById<RecyclerView>(R.id.badgesList)).let {
            it.layoutManager = GridLayoutManager(requireContext(), 2)
            it.adapter = adapter
        }
        // requireArguments throws when no arguments were set, and the !! throws when they lack the
        // DATA string.
        val data = Json.decodeFromString(BadgesData.serializer(), requireArguments().getString(DATA)!!)
        val translator = resolver().resolve(Translator::class, Unit, Parameters()) as Translator
        // Icon loading suspends, so the list is filled in a coroutine that is cancelled if the
        // view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            // The adapter is a fragment field that outlives a recreated view, so clearing first
            // stops a second onViewCreated from appending the badges again.
            adapter.items.clear()
            // Each badge maps to one BadgeViewData in the same order. A missing text or icon stays
            // null, and so does an icon whose load flow ends without emitting.
            adapter.items.addAll(data.badges.map { badge ->
                BadgeViewData(
                    badge.id,
                    translator.translateOrKey(badge.label),
                    badge.text?.let { translator.translateOrKey(it) },
                    badge.icon?.let { ImageService.instance().load(it).firstOrNull() },
                    badge.unlocked,
                )
            })
            // The whole list was replaced, so a full refresh is signalled.
            adapter.notifyDataSetChanged()
        }
    }

    private fun onItemClick(badge: BadgeViewData) {
        resolver().track(BadgeClick(badge.id))
        val sheet = BottomSheetDialog(requireContext())
        val binding = BottomSheetBinding.inflate(layoutInflater)
        binding.title.text = badge.label
        binding.text.text = badge.text
        binding.icon.setImageDrawable(badge.icon)
        // With a 1000 ms debounce, a double tap on close runs the dismiss action once.
        binding.closeButton.setDebouncedClickListener(1000) { SheetDismissAction(sheet).invoke(it) }
        sheet.setContentView(binding.root)
        val resources = requireContext().resources
        // The tinter runs from the root's message queue after this method returns, which is after
        // show() below. Both sizes are pixel values read from dimension resources.
        binding.root.post(
            BadgeIconTinter(
                binding,
                resources.getDimensionPixelSize(R.dimen.badge_sheet_icon_size),
                resources.getDimensionPixelSize(R.dimen.badge_sheet_icon_padding),
            )
        )
        sheet.show()
    }

    companion object {
        /**
         * The argument key under which the JSON-encoded BadgesData is stored.
         */
        private const val DATA = "badges"

        /** The screen's delegated properties (it has none). */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = emptyArray()
    }
}
