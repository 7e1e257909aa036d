/*
 * Binds a list of badges to cards in a RecyclerView, styling each card and its title from the
 * badge theme and reporting taps to a callback. onCreateViewHolder inflates the card layout,
 * checks that it holds an image and a text view, and colours the card background, shadow and
 * border once per holder. onBindViewHolder then sets the title colour and text style depending on
 * whether the badge is unlocked, shows the label and icon, and installs a debounced click
 * listener. That listener is a BadgeClickHandler, which calls back into this adapter's onItemClick
 * with the bound badge.
 */
package app.badges;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.essence.fest.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import colors.ColorResolver;
import app.common.ViewUtils;

import app.textstyle.TextStyleNode;
import app.textstyle.TextStyleSpec;

import di.AppContainer;

import features.FeatureContainer;

import theme.BadgeTheme;

import model.BadgeViewData;

import java.util.ArrayList;

import app.click.ClickUtils;

import badgestyle.BadgeStyles;

import ui.ShadowHelper;

import kotlin.Unit;

import resolution.DependencyResolver;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import binding.BadgeItemBinding;

public final class BadgeAdapter extends RecyclerView.Adapter {
    /**
     * Called with the tapped badge's data; BadgeClickHandler reads it from here on each tap.
     */
    public final Function1<BadgeViewData, Unit> onItemClick;
    /**
     * Holds BadgeViewData entries in display order; getItemCount and onBindViewHolder both read
     * it, so it must be updated before the RecyclerView is told the data changed.
     */
    public final ArrayList items;

    /**
     * Keeps the generated binding so binding a row does not have to look its views up again.
     */
    public static final class BadgeViewHolder extends RecyclerView.ViewHolder {
        public final BadgeItemBinding binding;

        public BadgeViewHolder(BadgeItemBinding viewBinding) {
            super((MaterialCardView) viewBinding.root);
            binding = viewBinding;
        }
    }

    public BadgeAdapter(Function1<BadgeViewData, Unit> onItemClick) {
        this.onItemClick = onItemClick;
        items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holderGeneral, int position) {
        // The cast relies on onCreateViewHolder being the only source of holders for this adapter.
        BadgeViewHolder holder = (BadgeViewHolder) holderGeneral;
        BadgeViewData badgeViewData = (BadgeViewData) items.get(position);
        Intrinsics.checkNotNullParameter(badgeViewData, "badgeViewData");
        BadgeItemBinding badgeItemBinding = holder.binding;
        TextView textView = (MaterialTextView) badgeItemBinding.textView;

        TextStyleSpec textStyle;
        // Unlocked badges take the primary theme text colour and the "unlocked" title style;
        // locked badges take the tertiary colour and the "locked" style.
        if (badgeViewData.unlocked) {
            BadgeTheme textTheme = BadgeStyles.modules.cardTheme.textTheme;
            textTheme.getClass();
            DependencyResolver scopeHolder = AppContainer.get();
            ArrayList styles = textTheme.pathFor("background");
            BadgeTheme.Companion.getClass();
            textView.setTextColor(ColorResolver.resolve(scopeHolder, styles, BadgeTheme.defaults().textColors.primary));

            TextStyleNode root = FeatureContainer.textStyles.badges.badgeTitle;
            root.getClass();
            // The state key is appended to the badgeTitle node's path, so the configured style is
            // looked up under that path plus "unlocked"; headlineS is the base id if nothing is
            // configured there.
            textStyle = root.resolveStyle("unlocked", TextStyleSpec.TextStyleIds.headlineS);
        } else {
            BadgeTheme textTheme = BadgeStyles.modules.cardTheme.textTheme;
            textTheme.getClass();
            DependencyResolver scopeHolder = AppContainer.get();
            ArrayList styles = textTheme.pathFor("background");
            BadgeTheme.Companion.getClass();
            textView.setTextColor(ColorResolver.resolve(scopeHolder, styles, BadgeTheme.defaults().textColors.tertiary));

            TextStyleNode root = FeatureContainer.textStyles.badges.badgeTitle;
            root.getClass();
            textStyle = root.resolveStyle("locked", TextStyleSpec.TextStyleIds.headlineS);
        }
        // Applied on every bind because a recycled holder may still carry the other state's style.
        ViewUtils.applyTextStyle(textView, textStyle);

        textView.setText(badgeViewData.label);
        Drawable icon = badgeViewData.icon;
        // A null icon clears the image explicitly; without this a reused card would keep the
        // previous badge's icon.
        if (icon != null) {
            ((ImageView) badgeItemBinding.imageView).setImageDrawable(icon);
        } else {
            ((ImageView) badgeItemBinding.imageView).setImageDrawable(null);
        }
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");

        // The listener is replaced on each bind so it always captures the badge now shown; 1000 is
        // the debounce interval passed to ClickUtils.
        ClickUtils.setDebouncedClickListener(itemView, 1000, new BadgeClickHandler(this, badgeViewData));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching, because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.badges_item, parent, false);
        // Tracks the ID looked up most recently so the exception below can name the first view
        // that is missing.
        int i2 = R.id.imageView;
        ImageView imageView = (ImageView) ViewUtils.findChildViewById(view, R.id.imageView);
        if (imageView != null) {
            i2 = R.id.textView;
            MaterialTextView materialTextView = (MaterialTextView) ViewUtils.findChildViewById(view, R.id.textView);
            if (materialTextView != null) {
                BadgeItemBinding badgeItemBinding = new BadgeItemBinding((MaterialCardView) view, imageView, materialTextView, 5);

                // Card colours come from the theme paths "background", "shadow" and "border",
                // falling back to the defaults given here; they do not depend on the badge, so
                // they are set once per holder rather than per bind.
                BadgeStyles.Modules modules = BadgeStyles.modules;
                BadgeTheme cardTheme = modules.cardTheme;
                cardTheme.getClass();
                DependencyResolver scopeHolder = AppContainer.get();
                ArrayList styles = cardTheme.pathFor("background");
                BadgeTheme.Companion.getClass();
                ((MaterialCardView) view).setCardBackgroundColor(ColorResolver.resolve(scopeHolder, styles, BadgeTheme.defaults().cardColors.secondary));

                cardTheme = modules.cardTheme;
                cardTheme.getClass();
                DependencyResolver scopeHolder2 = AppContainer.get();
                ArrayList styles2 = cardTheme.pathFor("shadow");
                ShadowHelper.setShadowColor((MaterialCardView) view, ColorResolver.resolve(scopeHolder2, styles2, BadgeTheme.defaults().shadowColors.secondary));
                cardTheme = modules.cardTheme;
                cardTheme.getClass();
                DependencyResolver scopeHolder3 = AppContainer.get();
                ArrayList styles3 = cardTheme.pathFor("border");
                ((MaterialCardView) view).setStrokeColor(ColorResolver.resolve(scopeHolder3, styles3, BadgeTheme.defaults().cardColors.secondary));

                return new BadgeAdapter.BadgeViewHolder(badgeItemBinding);
            }
        }
        // Reached only when the layout lacks the image view or the text view.
        String str = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
