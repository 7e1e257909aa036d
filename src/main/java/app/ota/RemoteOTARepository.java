/*
 * Fetches OTA content listings and downloads archives over HTTP. fetchOtaContents hands the URL,
 * an OTAContent serializer, the HTTP client, the engine and the ttl to fetchFlow and wraps the
 * result in OtaContentFlow; downloadArchiveFile chains a source of the content, the download step,
 * an error mapper, a success logger and a failure logger, each stage wrapping the one before. The
 * api, storage and logger fields are read directly by those step classes.
 */
package app.ota;

import common.CommonExtensions;
import common.SerializerFactory;

import com.allevan.core.content.ota.OTAContent;

import app.download.HttpClient;


import storage.StorageManager;

import kotlinx.serialization.json.Json;

import internals.NullChecks;

import serial.Serializer;

import java.net.MalformedURLException;
import java.net.URL;
import java.time.Duration;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.f0_2;
import kotlinx.coroutines.flow.l;
import kotlinx.coroutines.flow.FlowKt;

public final class RemoteOTARepository implements OTARepository {

    public final HttpClient api;

    public final StorageManager storage;

    public final Json networkClient;

    public final logging.Logger logger;

    public RemoteOTARepository(
            HttpClient api, StorageManager storage,
            Json networkClient, logging.Logger logger) {
        super();
        // Only logger is null-checked; api, storage and networkClient are stored as given.
        NullChecks.checkParameter(logger, "logger");
        this.api = api;
        this.storage = storage;
        this.networkClient = networkClient;
        this.logger = logger;
    }

    @Override
    public final OtaContentFlow fetchOtaContents(String otaApiUrl, Duration ttl)
            throws MalformedURLException {
        NullChecks.checkParameter(otaApiUrl, "otaApiUrl");
        // A malformed otaApiUrl throws MalformedURLException before any flow is built.
        URL url = new URL(otaApiUrl);

        Serializer serializer = SerializerFactory.create(OTAContent.Companion.serializer());

        HttpClient httpClient = this.api;
        Json httpEngine = this.networkClient;

        l flow = CommonExtensions.fetchFlow(httpClient, url, serializer, httpEngine, ttl);

        OtaContentFlow otaContentFlow = new OtaContentFlow(flow);
        return otaContentFlow;
    }

    @Override
    public final l downloadArchiveFile(OTAContent otaContent, Duration timeout) {
        NullChecks.checkParameter(otaContent, "otaContent");

        OtaContentSource source = new OtaContentSource(otaContent, null);
        Flow flow = FlowKt.flow(source);

        ArchiveFileDownload continuationObj = new ArchiveFileDownload(this, otaContent, timeout, null);

        Flow flow_ = FlowKt.flatMapConcat(flow, continuationObj);

        // Stage order matters: the error mapper wraps the download stage, the success logger wraps
        // that, and the failure logger is applied last, around everything.
        ArchiveFileErrorMapper onError = new ArchiveFileErrorMapper(null);
        l flowMapperB = new l(flow_, onError);

        ArchiveDownloadSuccessLogger onSuccess = new ArchiveDownloadSuccessLogger(this, otaContent, null);
        f0_2 flowUp = new f0_2(flowMapperB, onSuccess);

        ArchiveDownloadFailureLogger onFailure = new ArchiveDownloadFailureLogger(this, otaContent, null);
        return new kotlinx.coroutines.flow.l(flowUp, onFailure);
    }
}
