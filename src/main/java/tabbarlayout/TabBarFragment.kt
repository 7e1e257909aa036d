/*
 * Shows a row of tabs from the view model's view data and hosts each tab's screen as a child
 * fragment tagged with the tab's name. The layout data travels in the fragment arguments, with the
 * items as a JSON string, and is rebuilt lazily from them, so the fragment survives recreation
 * through its no-argument constructor. While the view is started, each emission of viewData
 * rebuilds the row and reselects a tab. Taps and reselections both go through select, which
 * records the tab, tells the view model and shows that tab's fragment while hiding the others.
 */
package tabbarlayout

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.common.track
import app.tabbar.TabBarViewData
import app.tabbar.TabBarViewModel
import base.launchOnLifecycle
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.tabBar.TabBarData
import com.allevan.interfacekit.tabBar.TabBarLayoutData
import com.essence.fest.R
import di.resolver
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import registration.Parameters
import tabbar.events.TopBarTapEvent

/**
 * The tab bar: a row of tabs under the content of the current one. A tab shows while its condition holds; a tap sends
 * "top_bar/button_tap" with the tab's name and shows the tab's feature (built once, then kept).
 */
class TabBarFragment() : Fragment(R.layout.tab_bar_fragment) {

    /**
     * Only the arguments bundle outlives recreation, so every part of the layout data is written
     * there. The hash key is stored by its name.
     */
    constructor(layoutData: TabBarLayoutData) : this() {
        arguments = bundleOf(
            SELECTED_INDEX to layoutData.selectedIndex,
            SHOW_LABELS to layoutData.showLabels,
            ITEMS to json().encodeToString(ListSerializer(TabBarData.Item.serializer()), layoutData.items),
            HASH_KEY to layoutData.redirectionHash.key.name,
            HASH_VALUE to layoutData.redirectionHash.value,
        )
    }

    val layoutData: TabBarLayoutData by lazy {
        val args = requireArguments()
        // This needs the arguments written by the layout constructor. Without them
        // requireArguments throws, and the !! reads fail if the items or the hash key are absent.
        TabBarLayoutData(
            args.getInt(SELECTED_INDEX),
            args.getBoolean(SHOW_LABELS),
            json().decodeFromString(ListSerializer(TabBarData.Item.serializer()), args.getString(ITEMS)!!),
            RedirectionHash(FeatureKey(args.getString(HASH_KEY)!!), args.getString(HASH_VALUE)),
        )
    }

    private val viewModel: TabBarViewModel by viewModels {
        viewModelFactory {
            initializer { resolver().resolve(ViewModel::class, TabBarViewModel::class.java, Parameters()) as TabBarViewModel }
        }
    }

    /** The name of the tab shown. */
    private var currentTab: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null on first creation, which lets showTabs fall back to the configured index.
        currentTab = savedInstanceState?.getString(CURRENT_TAB)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(CURRENT_TAB, currentTab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bar = view.findViewById<LinearLayout>(R.id.tabBarItems)!!
        viewLifecycleOwner.launchOnLifecycle(Lifecycle.State.STARTED, EmptyCoroutineContext) {
            viewModel.viewData(layoutData).collect { showTabs(bar, it) }
        }
    }

    private fun showTabs(bar: LinearLayout, viewData: TabBarViewData) {
        bar.removeAllViews()
        for (item in viewData.items) {
            val tab = TextView(bar.context).apply {
                tag = item.name
                text = if (layoutData.showLabels) item.title else null
                contentDescription = item.title ?: item.name
                gravity = android.view.Gravity.CENTER
                setTextColor(context.getColorStateList(R.color.tab_bar_item))
                setCompoundDrawablesWithIntrinsicBounds(null, context.getDrawable(R.drawable.tab_bar_icon), null, null)
                setOnClickListener { onTabTapped(item) }
            }
            // Zero width with weight 1 gives each tab an equal share of the row. The tag set above
            // is how select marks the chosen tab.
            bar.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        // The current tab stays while it is shown; otherwise the configured first tab (or the first there is).
        val current = viewData.items.firstOrNull { it.name == currentTab }
            ?: viewData.items.getOrNull(viewData.selectedIndex)
            ?: viewData.items.firstOrNull()
        // For example, with three tabs, a saved name no longer among them and selectedIndex 1, the
        // second tab is chosen. With selectedIndex 5, getOrNull gives null and the first tab is
        // chosen. Select runs on each emission, so onTabSelected is called again for the same tab.
        current?.let { select(bar, it) }
    }

    private fun onTabTapped(item: TabBarData.Item) {
        resolver().track(TopBarTapEvent(item.name))
        select(requireView().findViewById<LinearLayout>(R.id.tabBarItems)!!, item)
    }

    private fun select(bar: LinearLayout, item: TabBarData.Item) {
        // Set first, so a state save or a later emission keeps this tab.
        currentTab = item.name
        viewModel.onTabSelected(item)
        for (i in 0 until bar.childCount) {
            bar.getChildAt(i).isSelected = bar.getChildAt(i).tag == item.name
        }
        val shown = childFragmentManager.findFragmentByTag(item.name)
        val transaction = childFragmentManager.beginTransaction()
        // Each child except the chosen one is hidden. The view model builds the chosen tab's
        // fragment only the first time; after that it is found by its tag and shown again, so its
        // state is kept.
        childFragmentManager.fragments.filter { it !== shown }.forEach { transaction.hide(it) }
        if (shown == null) {
            transaction.add(R.id.tabBarContent, viewModel.createFragment(item), item.name)
        } else {
            transaction.show(shown)
        }
        transaction.commit()
    }

    private fun json() = resolver().resolve(Json::class, Unit, Parameters()) as Json

    private companion object {
        const val SELECTED_INDEX = "selectedIndex"
        const val SHOW_LABELS = "showLabels"
        const val ITEMS = "items"
        const val HASH_KEY = "redirectionKey"
        const val HASH_VALUE = "redirectionValue"
        const val CURRENT_TAB = "InterfaceKit_TabBar_currentTab"
    }
}
