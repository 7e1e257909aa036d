/*
 * Shows the header image of a widget collection with rounded bottom corners. The image view is
 * found once at construction. loadHeaderImage collects the image flow from ImageService in the
 * caller's lifecycle scope. For every drawable emitted, it first reshapes the view's corners and
 * then shows the drawable. The radius comes from the header's own dp size when one is given,
 * otherwise from a default dimension resource.
 */
package com.allevan.interfacekit.widgets.ui.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope as LifecycleCoroutineScopeImpl
import androidx.viewbinding.ViewBindings
import com.essence.fest.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import databinding.WidgetCollectionHeaderBinding
import ui.ShadowHelper
import image.service.ImageService
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * View created to host the Header Image of a WidgetCollection
 *
 * It rounds the bottom corners of the header image
 *
 * @property binding WidgetCollectionHeaderBinding
 */
public class WidgetCollectionHeaderView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    internal var binding: WidgetCollectionHeaderBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_collection_header, this)
        val widgetCollectionHeaderImageView =
            ViewBindings.findChildViewById<ShapeableImageView>(this, R.id.widgetCollectionHeaderImageView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.widgetCollectionHeaderImageView)
                )
        binding = WidgetCollectionHeaderBinding(this, widgetCollectionHeaderImageView)
    }

    /**
     * The service is fetched on the first loadHeaderImage call, not at construction.
     */
    private val imageService: ImageService by lazy {
        ImageService.instance()
    }

    private fun setupRounderCorners(customRoundedCornerSize: Int?) {
        // A null custom size falls back to the resource value, which getDimension already returns
        // in pixels; only the custom value goes through dpToPx.
        var cornersRadius = customRoundedCornerSize?.let {
            ShadowHelper.dp(it).toFloat()
        } ?: context.resources.getDimension(R.dimen.default_rounder_corner_radius)
        // toBuilder keeps the top corners and any other existing shape settings, so only the two
        // bottom corners change.
        binding.widgetCollectionHeaderImageView.shapeAppearanceModel = binding
            .widgetCollectionHeaderImageView
            .shapeAppearanceModel
            .toBuilder()
            .setBottomLeftCorner(CornerFamily.ROUNDED, cornersRadius)
            .setBottomRightCorner(CornerFamily.ROUNDED, cornersRadius)
            .build()
    }

    public fun loadHeaderImage(
        scope: LifecycleCoroutineScopeImpl,
        headerInfo: WidgetCollectionConfiguration.Instance.HeaderInfo
    ) {
        // Each call launches a new collection that runs until the scope is cancelled, and nothing
        // here stops a collection started by an earlier call.
        imageService.load(headerInfo.image)
            .onEach {
                setupRounderCorners(headerInfo.roundedCornerDPSize)
                binding.widgetCollectionHeaderImageView.setImageDrawable(it)
            }
            .launchIn(scope)
    }

}
