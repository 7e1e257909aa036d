/*
 * Lazy initializer for OnboardingPage's layout id: it returns the string stored under
 * "OnboardingPageLayoutIdKeyArguments", and throws the page's missing-argument
 * IllegalArgumentException when the arguments bundle or that string is null.
 */
package onboarding;

import android.os.BaseBundle;

import functions.ResultSupplier;

import jsondata.JsonSerializable;

import kotlin.jvm.internal.Lambda;

public final class PageIdInitializer extends Lambda implements ResultSupplier {
    public final OnboardingPage<JsonSerializable<Object>> page;

    public PageIdInitializer(OnboardingPage<JsonSerializable<Object>> onboardingPage) {
        super(0);
        this.page = onboardingPage;
    }

    @Override
    public final Object invoke() {
        OnboardingPage<JsonSerializable<Object>> onboardingPage = this.page;
        BaseBundle baseBundle = onboardingPage.getArguments();
        if (baseBundle != null) {
            String string = baseBundle.getString("OnboardingPageLayoutIdKeyArguments");
            if (string != null) {
                // An empty string passes, since only null is rejected.
                return string;
            }
        }
        throw OnboardingPage.createMissingArgumentException(onboardingPage, "OnboardingPageLayoutIdKeyArguments");
    }
}
