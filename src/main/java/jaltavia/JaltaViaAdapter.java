/*
 * Shows link items in a RecyclerView, each row holding a translated label and an icon button.
 * onCreateViewHolder inflates the row and builds a LinkItemViewHolder, whose translator and image
 * service sit in LazyValue wrappers that onBindViewHolder reads. Binding styles the label and
 * button from the theme. It then cancels the holder's previous icon load and launches a new one in
 * the adapter's scope, where BindIconCoroutine applies each drawable. Taps pass through a
 * debounced LinkItemClickHandler to the selection callback given to the constructor.
 */
package jaltavia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import colors.ColorResolver;
import app.common.ViewUtils;
import app.textstyle.TextStyleNode;
import app.textstyle.TextStyleSpec;
import app.widget.WidgetEventAnalytics;

import bindings.WidgetItemBinding;

import app.click.ClickUtils;

import com.essence.fest.R;
import com.google.android.material.textview.MaterialTextView;

import di.AppContainer;

import resolution.DependencyResolver;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function1;

import image.service.ImageService;

import theme.BadgeTheme;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.f0_2;

import localization.Translator;

import ui.ShadowHelper;

import lang.LazyValue;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import async.DispatcherPool;

import java.util.concurrent.CancellationException;

import translation.TranslationHelper;

import typography.StyleConfig;

import kotlin.jvm.internal.Intrinsics;

public final class JaltaViaAdapter extends ListAdapter {
    /**
     * Icon loads are launched in this scope, so they are cancelled together with it.
     */
    public final CoroutineScope scope;
    /**
     * Handed to every view holder this adapter creates and invoked with the tapped item.
     */
    public final Function1<LinkItem, Unit> onItemSelected;

    public JaltaViaAdapter(LifecycleCoroutineScopeImpl scope, LinkItemSelectionHandler caller) {
        super(new LinkItemDiffCallback());
        this.scope = scope;
        this.onItemSelected = caller;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinkItemViewHolder viewHolder = (LinkItemViewHolder) holder;
        // The position comes from the RecyclerView and must lie inside the currently submitted
        // list.
        Object obj = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(obj, "getItem(position)");
        LinkItem item = (LinkItem) obj;
        WidgetItemBinding binding = viewHolder.binding;
        MaterialTextView linkItemLabel = (MaterialTextView) binding.labelView;
        String string = item.text;
        // A null text leaves the label empty instead of passing null to the translator.
        CharSequence text = string != null ? TranslationHelper.translate((Translator) viewHolder.theme.getValue(), string) : null;
        linkItemLabel.setText(text);
        BadgeTheme.Sections.JaltaVia styles = viewHolder.styles;
        styles.getClass();
        DependencyResolver scope = AppContainer.get();
        // The label color comes from the section's "text" colors, with the default body text color
        // as fallback.
        ArrayList colors = styles.colorsFor("text");
        BadgeTheme.Companion.getClass();
        linkItemLabel.setTextColor(ColorResolver.resolve(scope, colors, BadgeTheme.defaults().textColors.body));
        StyleConfig.Companion.getClass();
        TextStyleNode textStyles = StyleConfig.current.textStyles;
        textStyles.getClass();
        // Uses the "text" style node's style, falling back to the bodyXS style id.
        ViewUtils.applyTextStyle(linkItemLabel, textStyles.resolveStyle("text", TextStyleSpec.TextStyleIds.bodyXS));
        AppCompatImageButton button = (AppCompatImageButton) binding.buttonView;
        Intrinsics.checkNotNullExpressionValue(button, "bind$lambda$2");
        final BadgeTheme.Sections.JaltaVia.LinkButton buttonStyle = styles.button;
        // The button's background tint and shadow color come from its style; the shadow falls back
        // to the theme's standard shadow color.
        button.setBackgroundTintList(buttonStyle.background.toColorStateList());
        int color = ColorResolver.resolve(
                AppContainer.get(),
                buttonStyle.colorsFor("shadow"),
                BadgeTheme.defaults().shadowColors.standard
        );
        ShadowHelper.setShadowColor(button, color);
        // Removes any tint left by the previous item on this recycled button. BindIconCoroutine
        // only reapplies a tint when shouldColor is true and a drawable arrives.
        button.clearColorFilter();
        // Load the icon in the background and show each result as it arrives
        ImageService appConfig = (ImageService) viewHolder.appConfig.getValue();
        // flowOn moves only the upstream loading to the background dispatcher; the drawables are
        // handled in the adapter scope's context.
        Flow iconFlow = FlowKt.flowOn(ImageService.Defaults.load(appConfig, item.icon, 4), DispatcherPool.background);
        f0_2 flowCollector = new f0_2(iconFlow, new BindIconCoroutine(item, button, viewHolder, null));
        // Cancelling first stops a load started for the holder's previous item from setting a
        // stale icon on this reused button after the current one.
        if (viewHolder.iconJob != null) {
            viewHolder.iconJob.cancel((CancellationException) null);
        }
        // The new job is stored so the next bind of this holder can cancel it.
        viewHolder.iconJob = FlowKt.launchIn(flowCollector, this.scope);
        // Each bind installs a new listener bound to the current item, with 1000 as the debounce
        // interval.
        ClickUtils.setDebouncedClickListener(button, 1000, new LinkItemClickHandler(viewHolder, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.links_collection_item_layout, parent, false);
        // id tracks the view being looked up, so the exception below names whichever required
        // child is missing.
        int id = R.id.linkItemButton;
        AppCompatImageButton button = (AppCompatImageButton) ViewUtils.findChildViewById(v, id);
        if (button != null) {
            id = R.id.linkItemLabel;
            MaterialTextView label = (MaterialTextView) ViewUtils.findChildViewById(v, id);
            if (label != null) {
                WidgetItemBinding binding = new WidgetItemBinding((ConstraintLayout) v, button, label, 2);
                return new LinkItemViewHolder(binding, this.onItemSelected);
            }
        }
        // Reached when either the button or the label is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public final class LinkItemViewHolder extends RecyclerView.ViewHolder {
        public final BadgeTheme.Sections.JaltaVia styles;
        public final LazyValue appConfig;
        public final WidgetItemBinding binding;
        public final Function1<LinkItem, Unit> onItemSelected;
        public final LazyValue theme;
        /**
         * The icon load now running for this row, or null before the first bind.
         */
        public Job iconJob;

        public LinkItemViewHolder(WidgetItemBinding binding, Function1<? super LinkItem, Unit> onItemSelected) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
            this.binding = binding;
            this.onItemSelected = (Function1<LinkItem, Unit>) onItemSelected;

            DependencyResolver scopeHolder = AppContainer.get();
            Object[] args = new Object[0];
            Unit unit = Unit.INSTANCE;
            ConfigLazyInitializer init = new ConfigLazyInitializer(scopeHolder, unit, args);
            appConfig = new LazyValue<>(init);

            DependencyResolver scopeHolder2 = AppContainer.get();
            Object[] args2 = new Object[0];
            ThemeLazyInitializer init2 = new ThemeLazyInitializer(scopeHolder2, unit, args2);
            theme = new LazyValue<>(init2);

            // The styles are read once at construction; a later replacement of BadgeTheme.instance
            // does not reach existing holders.
            this.styles = BadgeTheme.instance.jaltaVia;
        }
    }

    /**
     * A row's data: icon and onTap must be non-null, while text and onTapAnalytics may be null.
     */
    public static final class LinkItem {
        public final String icon;
        public final String onTap;
        public final WidgetEventAnalytics onTapAnalytics;
        public final boolean shouldColor;
        public final String text;

        public LinkItem(String text, String icon, boolean shouldColor, String onTap, WidgetEventAnalytics onTapAnalytics) {
            Intrinsics.checkNotNullParameter(icon, "icon");
            Intrinsics.checkNotNullParameter(onTap, "onTap");
            this.text = text;
            this.icon = icon;
            this.shouldColor = shouldColor;
            this.onTap = onTap;
            this.onTapAnalytics = onTapAnalytics;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LinkItem)) {
                return false;
            }
            LinkItem otherWrapper = (LinkItem) other;
            String otherText = otherWrapper.text;
            String ownText = this.text;
            if (!Intrinsics.areEqual(ownText, otherText)) {
                return false;
            }
            String ownIcon = this.icon;
            if (!Intrinsics.areEqual(ownIcon, otherWrapper.icon)) {
                return false;
            }
            boolean colored = this.shouldColor;
            if (colored != otherWrapper.shouldColor) {
                return false;
            }
            String ownOnTap = this.onTap;
            if (!Intrinsics.areEqual(ownOnTap, otherWrapper.onTap)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onTapAnalytics, otherWrapper.onTapAnalytics)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A null text or null analytics adds 0 and shouldColor adds 1 or 0, with each step
            // scaled by 31, so items that are equal under equals hash alike.
            String args = this.text;
            int args1 = (args == null ? 0 : args.hashCode()) * 31;
            String args2 = this.icon;
            int args3 = androidx.activity.d_2.a(args2, args1, 31);
            int args4 = this.shouldColor ? 1 : 0;
            String args5 = this.onTap;
            int args6 = androidx.activity.d_2.a(args5, (args3 + (args4 != 0 ? 1 : 0)) * 31, 31);
            WidgetEventAnalytics onTapAnalytics = this.onTapAnalytics;
            return args6 + (onTapAnalytics != null ? onTapAnalytics.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "LinkItem(text=" + this.text + ", icon=" + this.icon + ", shouldColor=" + this.shouldColor + ", onTap=" + this.onTap + ", onTapAnalytics=" + this.onTapAnalytics + ")";
        }
    }

    /**
     * Both checks use full equality, so a change to any field makes DiffUtil treat the item as
     * removed and a new one inserted, not updated in place.
     */
    public static final class LinkItemDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((LinkItem) oldItem, (LinkItem) newItem);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((LinkItem) oldItem, (LinkItem) newItem);
        }
    }
}
