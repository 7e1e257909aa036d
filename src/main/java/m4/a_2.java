package m4;

import android.content.Context;

import com.google.android.material.elevation.ElevationOverlayProvider;

/** R8 name of Material's ElevationOverlayProvider: a is whether the theme turns the elevation overlay on. */
public class a_2 extends ElevationOverlayProvider {
    public final boolean a;

    public a_2(Context context) {
        super(context);
        a = isThemeElevationOverlayEnabled();
    }
}
