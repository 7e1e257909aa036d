package app.badges;

import android.view.View;

import core.UnitValue;

import functions.Function1;

import internal.Intrinsics;
import internal.LambdaBase;

/**
 * Click callback that dismisses the held sheet; the clicked view is only checked for null.
 */
public final class SheetDismissAction extends LambdaBase implements Function1 {
    public final com.google.android.material.bottomsheet.a_2 sheet;

    public SheetDismissAction(com.google.android.material.bottomsheet.a_2 sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object obj) {
        View p1 = (View) obj;
        Intrinsics.checkNotNullParameter(p1, "it");
        sheet.dismiss();
        return UnitValue.INSTANCE;
    }
}
