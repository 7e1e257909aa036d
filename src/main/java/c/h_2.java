package c;

import android.view.View;
import android.widget.TextView;

import app.common.ViewUtils;
import app.textstyle.TextStyleSpec;

/** R8 name of app.common.ViewUtils (the view-binding and text-style helpers); hands each call on to it. */
public final class h_2 {
    private h_2() {}

    public static <T extends View> T findChildViewById(View view, int id) {
        return ViewUtils.findChildViewById(view, id);
    }

    public static void applyTextStyle(TextView view, TextStyleSpec spec) {
        ViewUtils.applyTextStyle(view, spec);
    }
}
