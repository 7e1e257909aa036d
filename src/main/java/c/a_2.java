package c;

import com.allevan.interfacekit.color.Color;

import java.util.ArrayList;

import colors.ColorResolver;
import resolution.DependencyResolver;

/** R8 name of the colour look-up (app.common.CommonHelpers.resolveColor): hands on to colors.ColorResolver. */
public final class a_2 {
    private a_2() {}

    public static int resolveColor(DependencyResolver scope, ArrayList<String> path, Color fallback) {
        return ColorResolver.resolve(scope, path, fallback);
    }
}
