package crashlytics.logging

import di.resolver
import log.LogPriority
import logging.error
import logging.info
import logging.warn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashlyticsLoggerTest {
    private val crashlytics = c5.d_2.c().b(k5.e_2::class.java)!!.a.g

    @Test
    fun programLogLinesReachCrashlyticsWithTheCallerAndTag() {
        val logger = resolver().logger
        val error = IllegalStateException("boom")

        // Prefix of the first caller outside the logging classes, the tag, the formatted message, the trace.
        logger.log(LogPriority.WARN, "m %d", "T", error, 1)
        val line = crashlytics.logs.last()
        assertTrue(line, Regex("\\d+ CrashlyticsLoggerTest:programLogLinesReachCrashlyticsWithTheCallerAndTag:\\d+:TAG:T m 1\njava.lang.IllegalStateException: boom\n.*", RegexOption.DOT_MATCHES_ALL).matches(line))
        assertSame(error, crashlytics.nonFatals.last())

        // Without args the message is not formatted; without a tag the prefix ends at the line number.
        logger.warn("100%")
        assertTrue(crashlytics.logs.last(), Regex("\\d+ CrashlyticsLoggerTest:programLogLinesReachCrashlyticsWithTheCallerAndTag:\\d+:100%").matches(crashlytics.logs.last()))

        // An empty message is dropped, unless a throwable gives its trace as the message.
        val count = crashlytics.logs.size
        logger.info("")
        assertEquals(count, crashlytics.logs.size)
        logger.error("", error)
        assertTrue(crashlytics.logs.last().contains(":\\d+:java.lang.IllegalStateException: boom\n".toRegex()))
    }
}
