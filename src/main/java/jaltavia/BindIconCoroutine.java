/*
 * Applies one loaded icon drawable to a link button inside a coroutine. create builds a fresh
 * instance that carries the item, button and view holder and stores the emitted drawable. invoke
 * runs that instance at once, and invokeSuspend optionally tints the drawable with a theme icon
 * color before setting it on the button. It finishes in a single step without suspending.
 */
package jaltavia;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageButton;

import colors.ColorResolver;

import di.AppContainer;

import resolution.DependencyResolver;

import theme.BadgeTheme;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.allevan.interfacekit.widgets.ui.linkscollectionwidget.JaltaViaAdapter$LinkItemViewHolder$bind$2$1", f = "JaltaViaAdapter.kt", l = {}, m = "invokeSuspend")
public final class BindIconCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create to the value being handled; read as a Drawable in invokeSuspend and may be
    // null.
    public Object drawable;
    public final AppCompatImageButton button;
    public final JaltaViaAdapter.LinkItem item;
    public final JaltaViaAdapter.LinkItemViewHolder viewHolder;

    public BindIconCoroutine(JaltaViaAdapter.LinkItem item, AppCompatImageButton button, JaltaViaAdapter.LinkItemViewHolder viewHolder, Continuation<? super BindIconCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.item = item;
        this.button = button;
        this.viewHolder = viewHolder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        AppCompatImageButton button = this.button;
        JaltaViaAdapter.LinkItemViewHolder viewHolder = this.viewHolder;
        BindIconCoroutine coroutine = new BindIconCoroutine(item, button, viewHolder, (Continuation) completion);
        coroutine.drawable = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        BindIconCoroutine coroutine = (BindIconCoroutine) (Object) create((Drawable) first, (Continuation) second);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        Drawable drawable = (Drawable) this.drawable;
        // Tint the icon only when the item asks for it
        if (item.shouldColor) {
            // A null drawable skips tinting but still reaches setImageDrawable, which clears the
            // button's image.
            if (drawable != null) {
                BadgeTheme.Sections.JaltaVia.LinkButton buttonStyle = this.viewHolder.styles.button;
                buttonStyle.getClass();
                DependencyResolver scopeHolder = AppContainer.get();
                ArrayList colors = buttonStyle.colorsFor("icon");
                BadgeTheme.Companion.getClass();
                // The color comes from the button style's "icon" colors, falling back to the theme
                // defaults' primary icon color.
                int resolveColor = ColorResolver.resolve(scopeHolder, colors, BadgeTheme.defaults().iconColors.primary);
                // SRC_ATOP paints the color over the drawable's visible pixels; the filter stays
                // on the button until the adapter clears it on the next bind.
                button.setColorFilter(resolveColor, PorterDuff.Mode.SRC_ATOP);
            }
        }
        button.setImageDrawable(drawable);
        return Unit.INSTANCE;
    }
}
