/*
 * Shows image items in a RecyclerView, each cell set to a fixed width. onCreateViewHolder inflates
 * the cell, failing at once if a required child view is absent. The ViewHolder styles the label
 * and image once, when it is created, from the current badge theme and text styles.
 * onBindViewHolder then fills in each item's label and thumbnail and installs a touch listener
 * that pairs a route action with item selection.
 */
package app.imagecollection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.o0_2
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleCoroutineScope as LifecycleCoroutineScopeImpl
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.essence.fest.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.allevan.core.asset.recipe.Asset
import app.widget.WidgetEventAnalytics
import colors.ColorResolver
import app.common.ServiceLocator
import app.common.ViewUtils
import di.AppContainer
import localization.Translator
import hb.LayoutBinding
import theme.BadgeTheme
import app.theme.BadgeThemes
import je.TextStyles
import app.textstyle.TextStyleSpec
import ui.ShadowHelper
import me.TapGestureListener
import registration.Parameters

class ImageCollectionAdapter(
        private val itemWidth: Int,
        lifecycleScope: LifecycleCoroutineScopeImpl,
        private val onItemSelected: (ImageCollectionAdapter.ImageItem) -> Unit,
) : ListAdapter<ImageCollectionAdapter.ImageItem, ImageCollectionAdapter.ViewHolder>(ImageCollectionAdapter.ImageItemDiffCallback()) {

    /**
     * Stored as the wider LifecycleCoroutineScope type and used only to load thumbnails in
     * onBindViewHolder.
     */
    private val lifecycleScope: LifecycleCoroutineScope = lifecycleScope

    class ImageItemDiffCallback : DiffUtil.ItemCallback<ImageItem>() {
        /**
         * Both checks use full data-class equality, so a change to any field makes a different
         * item, and DiffUtil removes and inserts it rather than rebinding it in place.
         */
        override fun areItemsTheSame(oldItem: ImageItem, newItem: ImageItem) = oldItem == newItem

        override fun areContentsTheSame(oldItem: ImageItem, newItem: ImageItem) = oldItem == newItem
    }

    class ViewHolder(
            val binding: LayoutBinding,
            val onItemSelected: (ImageItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This styling runs once per holder rather than on every bind, so theme changes after
         * creation don't reach existing cells.
         */
        init {
            val badgeTheme = BadgeThemes.instance.theme
            val label = binding.imageCollectionItemLabel as MaterialTextView

            label.setTextColor(ColorResolver.resolve(AppContainer.get(), badgeTheme.pathFor("label"), BadgeTheme.defaults().labels.textColor))

            val textStyleSchema = TextStyles.instance.styles

            ViewUtils.applyTextStyle(label, textStyleSchema.resolveStyle("label", TextStyleSpec.TextStyleIds.bodyXS))

            val imageView = binding.imageCollectionItemImage as ShapeableImageView
            ShadowHelper.applyShadow(imageView, ColorResolver.resolve(AppContainer.get(), badgeTheme.pathFor("shadow"), BadgeTheme.defaults().shadows.color))
        }

        // the scope is taken when the holder is created, the translator on first use
        val lazyTheme: Translator by AppContainer.get().let { scope ->
            lazy {
                ServiceLocator.resolve(scope.resolve(Translator::class, Unit, Parameters()))
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        val label = holder.binding.imageCollectionItemLabel as MaterialTextView
        o0_2.z(label, holder.lazyTheme, item.label)
        val image = holder.binding.imageCollectionItemImage as ShapeableImageView
        o0_2.x(image, item.image, lifecycleScope, false, Asset.Format.Type.THUMBNAIL, null, 20)
        holder.binding.root.apply {
            // Each bind replaces the previous listener, so a recycled view always acts on the item
            // currently bound to it.
            setOnTouchListener(TapGestureListener(context,
                    ImageRouteAction(this),
                    ItemSelectAction(holder, item)))
            contentDescription = item.accessibilityName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.image_collection_item_layout, parent, false)
        // Holds the ID being checked, so it ends as the first missing view's ID for the exception
        // below.
        var missingId = R.id.imageCollectionItemImage
        val image: ShapeableImageView? = ViewUtils.findChildViewById(view, R.id.imageCollectionItemImage)
        if (image != null) {
            missingId = R.id.imageCollectionItemLabel
            val label: MaterialTextView? = ViewUtils.findChildViewById(view, R.id.imageCollectionItemLabel)
            if (label != null) {
                // The root is cast directly, so a layout whose root isn't a ConstraintLayout
                // throws ClassCastException here.
                val layout = view as ConstraintLayout
                val binding = LayoutBinding(layout, image, label, layout, 7)
                val root = binding.root
                // Only the width is overridden and the inflated height is kept, so every cell is
                // itemWidth pixels wide.
                root.layoutParams = root.layoutParams.apply {
                    width = itemWidth
                }
                return ViewHolder(binding, onItemSelected)
            }
        }
        // Reached when either child is absent; for example, if only the image is found, the
        // message names the label's resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * All five fields count in the diff callback; image feeds the thumbnail loader and
     * accessibilityName becomes the cell's content description.
     */
    data class ImageItem(
            val image: String,
            val label: String?,
            val accessibilityName: String?,
            val onTapRouteLink: String,
            val onTapAnalytics: WidgetEventAnalytics?
    )
}
