/*
 * Contract for fetching OTA content from a URL with a time-to-live and for downloading one item's
 * archive within a timeout.
 */
package app.ota;

import com.allevan.core.content.ota.OTAContent;

import java.net.MalformedURLException;
import java.time.Duration;

import kotlinx.coroutines.flow.l;

public interface OTARepository {

    public abstract OtaContentFlow fetchOtaContents(String url, Duration ttl)
            throws MalformedURLException;

    public abstract l downloadArchiveFile(OTAContent otaContent, Duration timeout);
}
