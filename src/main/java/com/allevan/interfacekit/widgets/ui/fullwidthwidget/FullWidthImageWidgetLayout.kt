/*
 * Shows one full-width image widget and turns taps on it into redirects. At construction the view
 * inflates its layout and keeps the single image view in a binding. bindWidget fills that view
 * from FullWidthImageWidgetParameters, then either sets a translated accessibility label or hides
 * the image from accessibility. It also wires the click to redirectTo from
 * RedirectingWidgetLayout. The category string, vertical margin and tracking name are what the
 * parent class reads about this widget.
 */
package com.allevan.interfacekit.widgets.ui.fullwidthwidget

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.x
import androidx.viewbinding.ViewBindings
import app.click.setDebouncedClickListener
import app.common.ColorCache
import com.essence.fest.R
import com.allevan.interfacekit.widgets.initializer.FullWidthImageWidgetParameters
import com.allevan.interfacekit.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import databinding.FullWidthImageBinding
import di.AppContainer
import di.unwrap
import registration.Parameters
import localization.Translator
import translation.translate
import widgetmodel.WidgetParameters

internal class FullWidthImageWidgetLayout(context: Context) :
    RedirectingWidgetLayout(context, null, 0) {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    override val widgetCategory: String = "image_widget"

    override val binding: FullWidthImageBinding

    init {
        // Passing this view as root attaches the inflated children directly to it, so the lookup
        // below searches this view's own hierarchy.
        LayoutInflater.from(context).inflate(R.layout.full_width_widget, this)
        // A layout without the image view fails here at construction, not later in bindWidget.
        val fullWidthImageView =
            ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.fullWidthImageView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.fullWidthImageView)
                )
        binding = FullWidthImageBinding(this, fullWidthImageView)
    }

    /**
     * getDimensionPixelSize gives the margin in whole pixels, read once per view.
     */
    override val verticalMargin: Int = resources.getDimensionPixelSize(
            R.dimen.widget_full_width_min_margin
        )

    // The scope is taken when the view is built, the service itself on first use
    private val localizationService: Translator by run {
        val scope = AppContainer.get()
        val parameters = emptyArray<Any>()
        val qualifier: Any = Unit
        lazy { unwrap(scope.resolve(Translator::class, qualifier, Parameters(*parameters))) as Translator }
    }

    override fun bindWidget(
        widget: WidgetParameters,
        pageName: String,
        fragment: Fragment,
    ) {
        // Any other parameter type throws ClassCastException here, before anything on the view is
        // changed.
        val imageWidget = widget as FullWidthImageWidgetParameters

        binding.fullWidthImageView
            .x(
                imageWidget.imageData,
                ColorCache.get(fragment)
            )

        // Without a description the image is hidden from accessibility services
        imageWidget.contentDescription?.let { contentDescription ->
            binding.fullWidthImageView.importantForAccessibility =
                IMPORTANT_FOR_ACCESSIBILITY_AUTO
            binding.fullWidthImageView.contentDescription =
                localizationService.translate(contentDescription)
        } ?: run {
            binding.fullWidthImageView.importantForAccessibility =
                IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        // The handler captures this bind's widget, page name and fragment, and hands them to the
        // redirect.
        binding.root.setDebouncedClickListener(1000) { view ->
            redirectTo(
                view,
                imageWidget,
                pageName,
                fragment
            )
        }
    }

    override fun getTrackingName(widget: WidgetParameters): String {
        // This is the same cast as in bindWidget, so the same parameter type is required here.
        val imageWidget = widget as FullWidthImageWidgetParameters
        return imageWidget.tracking.name
    }
}
