package v4;

import android.content.Context;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * R8 name of Material's MaterialShapeDrawable with its state as fields: l_2.b is the elevation overlay provider (set
 * by initializeElevationOverlay), l_2.m the parent's absolute elevation, and q() hands that elevation on to the
 * drawable.
 */
public class f_2 extends MaterialShapeDrawable {
    public final b_2 l_2 = new b_2();

    @Override
    public void initializeElevationOverlay(Context context) {
        super.initializeElevationOverlay(context);
        l_2.b = new m4.a_2(context);
    }

    public void q() {
        setParentAbsoluteElevation(l_2.m);
    }

    public static final class b_2 {
        public m4.a_2 b;
        public float m;
    }
}
