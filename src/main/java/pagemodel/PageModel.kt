package pagemodel

import events.AnalyticsEvent2

/** The screen view an onboarding page sends each time it is shown. */
interface PageModel : AnalyticsEvent2
