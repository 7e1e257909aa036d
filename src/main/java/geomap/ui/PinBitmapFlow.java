/*
 * Flow collector that turns each emitted Drawable into a map pin for one feature: it tints the
 * base_pin background and a glyph, draws the glyph onto the pin in one bitmap and adds the result
 * through googleMap. Colors come from the feature's style when set and from the MapTheme pin theme
 * otherwise, and a selected pin is drawn at twice the size. The fragment's markersByFeature map is
 * shared state: older entries for the same feature are removed, the new marker is recorded, and a
 * selected one also becomes selectedMarker.
 */
package geomap.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import androidx.core.content.res.ResourcesCompat;

import com.essence.fest.R;
import com.allevan.interfacekit.color.Color;
import com.allevan.maps.geomap.data.MapData;

import app.common.CommonHelpers;
import common.GraphicsHelpers;

import di.AppContainer;

import resolution.DependencyResolver;

import ui.ShadowHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import mapstyle.MapTheme;

import theme.BadgeTheme;

public final class PinBitmapFlow<T> implements FlowCollector {

    public final GeoMapFragment fragment;
    public final MapData.Style style;
    public final boolean selected;
    public final MapData.Feature feature;
    public final n3.b_2 googleMap;

    public PinBitmapFlow(GeoMapFragment fragment, MapData.Style style, boolean selected, MapData.Feature feature, n3.b_2 googleMap) {
        this.fragment = fragment;
        this.style = style;
        this.selected = selected;
        this.feature = feature;
        this.googleMap = googleMap;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The emitted value is the glyph; null selects the bundled circle drawable below.
        Drawable drawable = (Drawable) value;
        p3.f_2 markerOptions = new p3.f_2();
        GeoMapFragment geoMapFragment = this.fragment;
        Context context = geoMapFragment.g0();
        Resources resources = context.getResources();
        Object resourceLock = z.c_2.a;
        // A missing pin resource stops emit with IllegalStateException before anything is drawn or
        // any marker is touched.
        Drawable markerBackground = ResourcesCompat.getDrawable(resources, R.drawable.base_pin, null);
        if (markerBackground == null) {
            throw new IllegalStateException("No drawable found for pin background.");
        }

        int scaledColor;
        MapData.Style style = this.style;
        Color backgroundColor;
        // A style's markerColor wins; with no style or no markerColor the color is resolved from
        // the "marker" key under MapTheme.geoMap.pin, with the defaults' accent.base as the last
        // argument.
        if (style != null && (backgroundColor = style.markerColor) != null) {
            scaledColor = GraphicsHelpers.toColorInt(backgroundColor);
        } else {
            MapTheme.geoMap.pin.getClass();
            DependencyResolver provider = AppContainer.get();
            ArrayList path = MapTheme.geoMap.pin.keyPath("marker");
            BadgeTheme.Companion.getClass();
            scaledColor = CommonHelpers.resolveColor(provider, path, BadgeTheme.defaults().accent.base);
        }

        Drawable defaultGlyph;
        if (drawable != null) {
            defaultGlyph = drawable;
        } else if ((defaultGlyph = ResourcesCompat.getDrawable(context.getResources(), R.drawable.circle, null)) == null) {
            throw new IllegalStateException("No drawable found for default pin glyph.");
        }

        int scaledColor2;
        Color backgroundColor2;
        // Same choice for the glyph: style.glyphColor first, else the theme's "glyph" entry with
        // text.onAccent as the last argument.
        if (style != null && (backgroundColor2 = style.glyphColor) != null) {
            scaledColor2 = GraphicsHelpers.toColorInt(backgroundColor2);
        } else {
            MapTheme.geoMap.pin.getClass();
            DependencyResolver provider2 = AppContainer.get();
            ArrayList path2 = MapTheme.geoMap.pin.keyPath("glyph");
            BadgeTheme.Companion.getClass();
            scaledColor2 = CommonHelpers.resolveColor(provider2, path2, BadgeTheme.defaults().text.onAccent);
        }

        boolean selected = this.selected;
        // Taking dp(n) as n pixels: unselected gives a 38x54 pin with a 16px glyph at x = 19 - 8 =
        // 11, y = 12; selected doubles everything to 76x108, 32px, x = 38 - 16 = 22, y = 24.
        // Integer division truncates odd halves.
        int scale = selected ? 2 : 1;
        int pinWidth = ShadowHelper.dp(38) * scale;
        int pinHeight = ShadowHelper.dp(54) * scale;
        int markerSize = ShadowHelper.dp(16) * scale;
        int startX = (pinWidth / 2) - (markerSize / 2);
        int startY = ShadowHelper.dp(12) * scale;

        Bitmap pinBitmap = GraphicsHelpers.toBitmap(markerBackground, pinWidth, pinHeight);
        Paint pinPaint = new Paint();
        // SRC_ATOP paints the filter color only where the bitmap already has pixels, keeping its
        // alpha, so each shape is recoloured without filling its transparent surroundings.
        pinPaint.setColorFilter(new PorterDuffColorFilter(scaledColor, PorterDuff.Mode.SRC_ATOP));

        Bitmap glyphBitmap = GraphicsHelpers.toBitmap(defaultGlyph, markerSize, markerSize);
        Paint paint2 = new Paint();
        paint2.setColorFilter(new PorterDuffColorFilter(scaledColor2, PorterDuff.Mode.SRC_ATOP));

        Bitmap combinedBitmap = Bitmap.createBitmap(pinBitmap.getWidth(), pinBitmap.getHeight(), pinBitmap.getConfig());
        Canvas canvas = new Canvas(combinedBitmap);
        canvas.drawBitmap(pinBitmap, 0.0f, 0.0f, pinPaint);
        canvas.drawBitmap(glyphBitmap, startX, startY, paint2);

        Intrinsics.checkNotNullExpressionValue(combinedBitmap, "combinedBitmap");
        markerOptions.u = p3.b_2.a(combinedBitmap);
        MapData.Feature feat = this.feature;
        markerOptions.l = feat.geometry.toLatLng();
        n3.b_2 marker = this.googleMap;
        LinkedHashMap<p3.e_2, MapData.Feature> map = geoMapFragment.markersByFeature;
        Set<p3.e_2> entries = map.keySet();
        // Markers already shown for this feature are removed before the new one is added
        ArrayList arrayList = new ArrayList();
        Iterator it = entries.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object element = it.next();
            if (Intrinsics.areEqual(map.get((p3.e_2) element), feat)) {
                arrayList.add(element);
            }
        }
        Iterator others = arrayList.iterator();
        while (others.hasNext()) {
            p3.e_2 markerToRemove = (p3.e_2) others.next();
            markerToRemove.getClass();
            try {
                // A RemoteException is rethrown wrapped in p3.g_2 and ends the loop; the failing
                // entry and any not yet reached stay in the map.
                markerToRemove.a.E();
                map.remove(markerToRemove);
            } catch (RemoteException exception) {
                throw new p3.g_2(exception);
            }
        }

        marker.getClass();
        try {
            j3.j_2 markerDelegate = marker.a.T(markerOptions);

            // Only a non-null delegate is wrapped and recorded; with null, markersByFeature gets
            // no entry and selectedMarker keeps its earlier value.
            p3.e_2 markerInfo = markerDelegate != null ? new p3.e_2(markerDelegate) : null;
            if (markerInfo != null) {
                map.put(markerInfo, feat);
                if (selected) {
                    geoMapFragment.selectedMarker = markerInfo;
                }
            }
            // emit never suspends, so Unit is returned directly.
            return Unit.INSTANCE;
        } catch (RemoteException exception) {
            throw new p3.g_2(exception);
        }
    }
}
