package pagedata

import parameters.FeatureParameters

/** The data of an onboarding page, kept in the page's arguments as JSON. */
interface PageData : FeatureParameters<PageData> {
    companion object
}
