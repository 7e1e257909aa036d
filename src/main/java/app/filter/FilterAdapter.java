/*
 * A RecyclerView adapter for the filter list, which draws header rows as plain themed TextViews
 * and option rows as FilterOptionViews. getItemViewType maps each row to the ordinal of its
 * ViewType, and onCreateViewHolder maps that ordinal back to build the matching holder.
 * onBindViewHolder then lets the holder translate the title and, for options, set the checked
 * state and click action.
 */
package app.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import activitydetail.DiffCallback;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickUtils;
import localization.Translator;
import translation.TranslationHelper;
import app.textstyle.TextStyleNode;
import app.textstyle.TextStyleSpec;
import theme.BadgeTheme;
import app.theme.BadgeThemes;
import app.typography.Typography;

import kotlin.NoWhenBranchMatchedException;

import di.AppContainer;

import java.util.NoSuchElementException;

import mi.n_2;

import kotlin.jvm.internal.Intrinsics;

public final class FilterAdapter extends ListAdapter {

    /**
     * Declaration order fixes the ordinals: Header is 0 and Option is 1.
     */
    public enum ViewType {
        Header,
        Option
    }

    public abstract static class FilterViewHolder extends RecyclerView.ViewHolder {

        /**
         * Built around LocalizationSupplier; bind casts its getValue() result to Translator.
         */
        public final n_2 translator;

        public static final class HeaderViewHolder extends FilterViewHolder {

            public final TextView textView;

            public HeaderViewHolder(TextView textView) {
                super(textView);
                this.textView = textView;
            }

            @Override
            public final void bind(FilterListItem item) {
                // Headers read their text through getTitle and show it only after translation.
                String title = TranslationHelper.translate((Translator) this.translator.getValue(), item.getTitle());
                TextView textView = this.textView;
                textView.setText(title);
            }
        }

        public static final class OptionViewHolder extends FilterViewHolder {

            public final FilterOptionView optionView;

            public OptionViewHolder(FilterOptionView optionView) {
                super(optionView);
                this.optionView = optionView;
            }

            @Override
            public final void bind(FilterListItem item) {
                // Only holders created for the Option type are bound here, so this cast holds as
                // long as view types and items match.
                FilterListItem.Option option = (FilterListItem.Option) item;
                String title = TranslationHelper.translate((Translator) this.translator.getValue(), option.title);
                FilterOptionView optionView = this.optionView;
                optionView.setTitle(title);
                // Sets the checked state on every bind, so a recycled row never keeps a previous
                // option's state.
                optionView.setChecked(option.checked);
                // A new listener is set on each bind so the tap runs the current option's onClick,
                // not one from an earlier row.
                ClickUtils.setDebouncedClickListener(optionView, 100, new OptionClickListener(option));
            }
        }

        public FilterViewHolder(View view) {
            super(view);
            // Every holder gets its own wrapper around the shared LocalizationSupplier.
            this.translator = new n_2<>(LocalizationSupplier.INSTANCE);
        }

        public abstract void bind(FilterListItem item);
    }

    public FilterAdapter() {
        // Passes a DiffCallback to ListAdapter for comparing submitted lists.
        super(new DiffCallback(4));
    }

    @Override
    public final int getItemViewType(int position) {
        // Example: a Header row returns 0 and an Option row returns 1; any other row type throws.
        FilterListItem item = (FilterListItem) getItem(position);
        if (item instanceof FilterListItem.Header) {
            return ViewType.Header.ordinal();
        }
        if (item instanceof FilterListItem.Option) {
            return ViewType.Option.ordinal();
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        FilterListItem item = (FilterListItem) getItem(position);
        // A null item at this position fails here before bind is called.
        Intrinsics.checkNotNullExpressionValue(item, "item");
        holder.bind(item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        FilterViewHolder holder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Turns the view type back into a ViewType by matching ordinals; example: 1 selects
        // Option.
        for (ViewType type : ViewType.values()) {
            if (type.ordinal() == viewType) {
                switch (type) {
                    case Header: {
                        TextView textView = new TextView(viewGroup.getContext());
                        BadgeTheme theme = BadgeThemes.theme;
                        theme.getClass();
                        // Header text colour comes from the theme's title keys, with the default
                        // badge text colour as fallback.
                        textView.setTextColor(c.a_2.resolveColor(AppContainer.get(), theme.pathFor("title"), BadgeTheme.defaults().colors.text));
                        Typography.Companion.getClass();
                        TextStyleNode styles = Typography.styles;
                        styles.getClass();
                        // Uses the title style with titleM as the preset.
                        c.h_2.applyTextStyle(textView, styles.resolveStyle("title", TextStyleSpec.TextStyleIds.titleM));
                        holder = new FilterViewHolder.HeaderViewHolder(textView);
                        break;
                    }
                    case Option: {
                        Context context = viewGroup.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                        FilterOptionView optionView = new FilterOptionView(context);
                        // Sets the option row's layout params before it is wrapped in a holder.
                        optionView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                        holder = new FilterViewHolder.OptionViewHolder(optionView);
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return holder;
            }
        }
        // Reached only when the view type matches no ViewType ordinal, for example 2.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
