/*
 * Base dialog fragment for onboarding pages. The constructor writes the layout id and the
 * serialized layout data into the fragment arguments, and three lazy values later read the id,
 * decode the page data through the subclass's createPageData and resolve the status bar color.
 * During view creation the root view gets the locale's layout direction; once the view exists, the
 * page may tint the status bar and then applies any insets handler. Subclasses supply
 * createPageData and getPageModel and may override getBinding, getInsetsHandler and
 * getStatusBarColor.
 */
package onboarding;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.common.ColorCache;

import androidx.viewbinding.ViewBinding;

import di.AppContainer;

import ui.ShadowHelper;

import fragments.FragmentHooks;

import insets.InsetsHandler;

import jsondata.BundleExtensions;
import jsondata.JsonSerializable;

import lang.LazyValue;

import pagemodel.PageModel;

import yi.j_2;

public abstract class OnboardingPage<T extends JsonSerializable> extends DialogFragment implements OnboardingPageContent {
    public static final Companion Companion = new Companion();
    /**
     * Decoded on the first getPageData call by PageDataInitializer, so the arguments must hold the
     * layout data key by then.
     */
    private final LazyValue pageData;
    public final LazyValue pageLayoutId;
    public final LazyValue statusBarColor;

    public static final class Companion {
    }

    public interface PageChangeListener {
        void onPageChanged(String name, boolean value);
    }

    public abstract T createPageData(String data);

    public InsetsHandler getInsetsHandler() {
        return null;
    }

    public ViewBinding getBinding() {
        return null;
    }

    public abstract PageModel getPageModel();

    public OnboardingPage(JsonSerializable layoutData, String layoutId) throws NoSuchMethodException {
        NavigationBarInitializer instance = NavigationBarInitializer.instance;
        this.statusBarColor = new LazyValue(instance);
        PageIdInitializer pageIdInitializer = new PageIdInitializer((OnboardingPage<JsonSerializable<Object>>) (OnboardingPage) this);
        this.pageLayoutId = new LazyValue(pageIdInitializer);
        PageDataInitializer pageDataInitializer = new PageDataInitializer((OnboardingPage<JsonSerializable<Object>>) (OnboardingPage) this);
        this.pageData = new LazyValue(pageDataInitializer);
        FragmentHooks.attach(this);
        // With null layoutData nothing is written, so getPageLayoutId and getPageData throw unless
        // the arguments get both keys some other way. Existing arguments are kept and only gain
        // the two keys.
        if (layoutData != null) {
            if (getArguments() == null) {
                setArguments(ColorCache.createBundle());
            }
            BaseBundle baseBundle = getArguments();
            if (baseBundle != null) {
                // A null layoutId is stored as null, which makes PageIdInitializer throw later.
                baseBundle.putString("OnboardingPageLayoutIdKeyArguments", layoutId);
            }
            Bundle bundle = getArguments();
            if (bundle != null) {
                BundleExtensions.putJson(bundle, "OnboardingPageLayoutDataKeyArguments", layoutData);
            }
        }
    }

    /**
     * Builds the exception but does not throw it; the initializers throw it, with a message such
     * as "Arguments at key OnboardingPageLayoutIdKeyArguments from class ... should have an
     * element."
     */
    public static final IllegalArgumentException createMissingArgumentException(OnboardingPage page, String key) {
        page.getClass();
        return new IllegalArgumentException("Arguments at key " + key + " from " + String.valueOf(page.getClass()) + " should have an element.");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        j_2.e(layoutInflater, "inflater");
        // The superclass view wins, and the binding's root is used only when that view is null;
        // both may be null, and then null is returned.
        View root = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (root == null) {
            ViewBinding binding = getBinding();
            if (binding != null) {
                view = binding.getRoot();
            } else {
                view = null;
            }
            root = view;
        }
        if (root != null) {
            root.setLayoutDirection(TextUtils.getLayoutDirectionFromLocale(AppContainer.get().getLocale()));
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j_2.e(view, "view");
        // The status bar is tinted only when ShadowHelper applies to this page; a page with no
        // activity passes a null window.
        if (ShadowHelper.appliesTo(this)) {
            Activity activity = getActivity();
            int color = getStatusBarColor();
            ShadowHelper.applyStatusBarColor(activity != null ? activity.getWindow() : null, color);
        }
        InsetsHandler insetsHandler = getInsetsHandler();
        if (insetsHandler != null) {
            insetsHandler.apply();
        }
    }

    public final T getPageData() {
        return (T) this.pageData.getValue();
    }

    public int getStatusBarColor() {
        return ((Number) this.statusBarColor.getValue()).intValue();
    }

    public final String getPageLayoutId() {
        return (String) this.pageLayoutId.getValue();
    }
}
