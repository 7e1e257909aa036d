/*
 * Shows one formatted date in place of a picker, using a full-style format in the locale given by
 * the injected DateLocaleProvider. It implements DatePickerView but only reads the first item in
 * setDates. It ignores the selected time and the change listener, so it offers no selection.
 */
package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import colors.ThemeColors
import com.essence.fest.databinding.DateOneDayBinding
import di.resolver
import core.formatDate
import dates.DateChangeListener
import dates.DateItem
import dates.DatePickerView
import app.common.TextStyling.applyTextStyle
import app.common.CommonHelpers.resolveColor
import di.unwrap
import locale.DateLocaleProvider
import registration.Parameters
import screens.Screens
import app.textstyle.TextStyleIds
import theming.Themes
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import java.util.ArrayList

class OneDayDatePicker(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(
    context,
    attrs,
    0
), DatePickerView {

    // View binding
    val binding: DateOneDayBinding =
        DateOneDayBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    // Resolved from the app container without parameters
    private val dateLocaleProvider: DateLocaleProvider =
        unwrap(
            resolver().resolve(
                DateLocaleProvider::class,
                Unit,
                Parameters()
            )
        ) as DateLocaleProvider

    init {
        // Theming
        val colors = Themes.default.colors

        // The colour comes from the theme's "background" key path, and the default theme's
        // background is passed along for resolveColor to use.
        binding
            .root
            .setBackgroundColor(
                resolveColor(
                    resolver(),
                    colors.keyPath("background"),
                    ThemeColors.defaultTheme().colors.background
                )
            )

        binding
            .singleDateTv
            .setTextColor(
                resolveColor(
                    resolver(),
                    colors.keyPath("label"),
                    ThemeColors.defaultTheme().colors.label
                )
            )

        // The label text style is looked up with titleS as its id.
        applyTextStyle(
            binding.singleDateTv,
            Screens.default
                .fonts
                .textStyles
                .style("label", TextStyleIds.titleS)
        )
    }

    override fun setDates(
        items: ArrayList<DateItem>,
        selectedTime: ZonedDateTime
    ) {
        // An empty list returns early, so the previous text stays in place.
        if (items.isEmpty()) return

        // Only items[0] is displayed, and selectedTime is not used.
        binding.singleDateTv.text =
            formatDate(
                items[0].date,
                FormatStyle.FULL,
                null,
                dateLocaleProvider.locale()
            )
    }

    /**
     * Left empty because this view has nothing to tap, so the listener is never stored or called.
     */
    override fun setDateChangeListener(
        listener: DateChangeListener
    ) {
    }
}
