/*
 * Single-method contract that turns a page id and a JSON element into an onboarding page,
 * declaring each checked failure it may raise.
 */
package app.layouts;

import kotlinx.serialization.json.JsonElement;

import navigation.FeatureErrors;

import onboarding.OnboardingPage;

public interface LayoutProvider {
    OnboardingPage getLayout(String pageId, JsonElement element) throws NoSuchMethodException, FeatureErrors.LayoutUnavailable, BasePageLayoutProvider.LayoutException.ParameterDecodingException, BasePageLayoutProvider.LayoutException.MissingParametersException;
}
