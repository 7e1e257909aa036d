/*
 * A filter option row that inflates its own layout and keeps a checked flag in step with an inner
 * checkbox. The constructor binds the checkbox and title views, applies theme colours and text
 * style, and gives the checkbox a drawable that swaps with the checked state. Checked changes go
 * through setChecked, which updates the flag, the checkbox and both drawable states so they never
 * drift apart.
 */
package app.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import databinding.BadgeItemBinding;
import app.textstyle.TextStyleNode;
import app.textstyle.TextStyleSpec;
import theme.BadgeTheme;
import app.theme.BadgeThemes;
import app.typography.Typography;

import com.essence.fest.R;
import com.google.android.material.textview.MaterialTextView;

import di.AppContainer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements Checkable so the row itself reports and refreshes a checked state.
 */
public final class FilterOptionView extends LinearLayout implements Checkable {
    private static final Companion Companion = new Companion();

    /**
     * Merged into the row's drawable state only while checked.
     */
    @Deprecated
    public static final int[] CHECKED_STATE_SET = {16842912};

    /**
     * Source of truth for isChecked; changed only through setChecked.
     */
    public boolean checked;

    /**
     * Holds the root, checkbox and title view, in that order.
     */
    public final BadgeItemBinding binding;

    public FilterOptionView(Context context) {
        super(context, null);
        // The layout is attached to this view as parent, so its children become this row's
        // children.
        LayoutInflater.from(context).inflate(R.layout.filter_option_recycler_item, this);
        // id reported when a required child view is missing
        int missingId = R.id.filter_item_cb;
        CompoundButton button = (CheckBox) c.h_2.findChildViewById(this, R.id.filter_item_cb);
        // Both child views are required; if either is missing, control falls through to the
        // exception below.
        if (button != null) {
            // Updated before the second lookup so the error names whichever view was not found.
            missingId = R.id.filter_item_tv;
            TextView textView = (MaterialTextView) c.h_2.findChildViewById(this, R.id.filter_item_tv);
            if (textView != null) {
                this.binding = new BadgeItemBinding(this, button, textView, 0);
                // The option part of the badge theme supplies both the text colour keys and the
                // checkbox tint.
                BadgeThemes.Parts.TextPart part = BadgeThemes.theme.option;
                part.getClass();
                // Falls back to the default badge theme's text colour when the name keys resolve
                // to nothing.
                textView.setTextColor(c.a_2.resolveColor(AppContainer.get(), part.colorKeys("name"), BadgeTheme.defaults().colors.text));
                Typography.Companion.getClass();
                TextStyleNode node = Typography.styles.option;
                node.getClass();
                // Uses the name style under the option node, with bodyXL as the preset.
                c.h_2.applyTextStyle(textView, node.resolveStyle("name", TextStyleSpec.TextStyleIds.bodyXL));
                Drawable uncheckedDrawable = ContextCompat.getDrawable(context, R.drawable.filter_button_item_unchecked);
                Drawable checkedDrawable = ContextCompat.getDrawable(context, R.drawable.filter_button_item_checked);
                // States are matched in the order they are added, so the checked entry is listed
                // first and the unchecked one catches everything else.
                StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
                stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, uncheckedDrawable);
                button.setButtonDrawable(stateListDrawable);
                // The tint is applied over both drawables.
                button.setButtonTintList(part.buttonColor.toColorStateList());
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        // Reached only when a required child is missing; the message carries the resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so the checked state fits when merged.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        Intrinsics.checkNotNullExpressionValue(drawableState, "intArray");
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // The row flag is set first so the refresh below sees the new value.
        this.checked = checked;
        ((CheckBox) this.binding.checkbox).setChecked(checked);
        ((CheckBox) this.binding.checkbox).refreshDrawableState();
        // Refreshes this row's own drawable state, which onCreateDrawableState derives from
        // checked.
        refreshDrawableState();
    }

    /**
     * Title must be non-null.
     */
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        ((MaterialTextView) this.binding.title).setText(title);
    }

    @Override
    public final void toggle() {
        // Goes through setChecked so the checkbox and drawables follow the flip.
        setChecked(!this.checked);
    }

    public static final class Companion {}
}
