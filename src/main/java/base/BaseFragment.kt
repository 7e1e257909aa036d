package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.allevan.interfacekit.color.DefaultColors
import layoutdata.LayoutData
import navigation.NavigationControls
import theme.Theme

/**
 * A feature screen built from its layout data: the data it was made with, else the data decoded from its
 * arguments (where the data was kept as JSON, so that Android can make the fragment again). Its view is its
 * binding's root; its navigation controls and status bar are set up with the view.
 */
abstract class BaseFragment<D : Any>(data: D?) : Fragment() {
    private var data: D? = data

    init {
        (data as? LayoutData)?.let { arguments = Bundle().apply { putString(LAYOUT_DATA, it.toJson()) } }
    }

    @Suppress("UNCHECKED_CAST")
    val layoutData: D
        get() = data ?: (decodeLayoutData(requireArguments().getString(LAYOUT_DATA)!!) as D).also { data = it }

    abstract val binding: ViewBinding

    abstract fun decodeLayoutData(layoutData: String): Any

    /** How the screen offers the way back (some screens give it as createNavigationControls or createPresenter). */
    open fun createNavigationStrategy(): NavigationControls = createNavigationControls()

    open fun createNavigationControls(): NavigationControls = createPresenter()

    open fun createPresenter(): NavigationControls =
        throw IllegalStateException("${javaClass.name} gives no navigation controls")

    open fun getStatusBarStyle(): DefaultColors.StatusBar = Theme.palette.statusBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createNavigationStrategy().setUp()
        activity?.window?.let {
            WindowInsetsControllerCompat(it, view).isAppearanceLightStatusBars = getStatusBarStyle().style == DefaultColors.StatusBar.Style.DARK
        }
    }

    private companion object {
        const val LAYOUT_DATA = "layoutData"
    }
}
