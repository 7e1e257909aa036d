package com.allevan.interfacekit.sample

import com.allevan.interfacekit.navigation.layout.RedirectionHash

/** What the sample screen shows: a title and a subtitle. */
data class SampleLayoutData(val title: String?, val subtitle: String?, val redirectionHash: RedirectionHash)
