/*
 * Click callback that dismisses the bottom sheet it was created with, whichever view triggers it.
 */
package app.badges;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SheetDismissAction extends Lambda implements Function1 {
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public SheetDismissAction(com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object obj) {
        View p1 = (View) obj;
        // The view is only null-checked; the sheet to close comes from the constructor.
        Intrinsics.checkNotNullParameter(p1, "it");
        sheet.dismiss();
        return Unit.INSTANCE;
    }
}
