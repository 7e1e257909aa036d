/*
 * Lazy initializer for OnboardingPage's page data. It reads the layout data string stored under
 * "OnboardingPageLayoutDataKeyArguments" and hands it to the page's createPageData, throwing the
 * page's missing-argument IllegalArgumentException when the arguments or that string are null.
 */
package onboarding;

import android.os.BaseBundle;

import functions.ResultSupplier;

import jsondata.JsonSerializable;

import kotlin.jvm.internal.Lambda;

public final class PageDataInitializer extends Lambda implements ResultSupplier {
    public final OnboardingPage<JsonSerializable<Object>> page;

    public PageDataInitializer(OnboardingPage<JsonSerializable<Object>> onboardingPage) {
        super(0);
        this.page = onboardingPage;
    }

    @Override
    public final Object invoke() {
        OnboardingPage<JsonSerializable<Object>> onboardingPage = this.page;
        BaseBundle baseBundle = onboardingPage.getArguments();
        if (baseBundle != null) {
            String string = baseBundle.getString("OnboardingPageLayoutDataKeyArguments");
            if (string != null) {
                return onboardingPage.createPageData(string);
            }
        }
        // Reached both for a null arguments bundle and for a missing string, so the two cases
        // report the same key.
        throw OnboardingPage.createMissingArgumentException(onboardingPage, "OnboardingPageLayoutDataKeyArguments");
    }
}
