// Working replacement for the AWS Android SDK's Kinesis Firehose recorder (not served): it keeps the records in a
// file of its directory and, on submit, posts them per delivery stream to the stream's server, which
// R.string.firehose_url names (the stand-in stubs/kinesis/FirehoseServer listens there); what was sent is removed.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.essence.fest.R;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** a is its configuration; a() the bytes its records take; e() submits them (submitAllRecords). */
public final class KinesisFirehoseRecorder {
    /** Recorders of one directory share its file. */
    private static final Object LOCK = new Object();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final KinesisRecorderConfig a;
    private final File file;

    /**
     * This stub ignores region and credentials; the SDK recorder uses them to sign its calls to
     * Firehose in that region.
     */
    public KinesisFirehoseRecorder(File directory, Regions region, CognitoCredentialsProvider credentials, KinesisRecorderConfig config) {
        this.a = config;
        directory.mkdirs();
        this.file = new File(directory, "firehose-records");
    }

    /** Keeps a record for the delivery stream; one that would pass the configured size is refused. */
    public void saveRecord(String data, String streamName) {
        String line = encode(streamName) + "\t" + encode(data) + "\n";
        synchronized (LOCK) {
            if (a() + line.length() > a.a) {
                throw new AmazonClientException("Record storage is full");
            }
            try {
                Files.write(file.toPath(), line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException ex) {
                throw new AmazonClientException("Record not saved", ex);
            }
        }
    }

    public long a() {
        return file.length();
    }

    /** Drops the kept records. */
    public void deleteAllRecords() {
        synchronized (LOCK) {
            file.delete();
        }
    }

    public void e() {
        synchronized (LOCK) {
            Map<String, List<String>> byStream = new LinkedHashMap<>();
            try {
                if (!file.exists()) {
                    return;
                }
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    int tab = line.indexOf('\t');
                    if (tab >= 0) {
                        byStream.computeIfAbsent(decode(line.substring(0, tab)), k -> new ArrayList<>()).add(line.substring(tab + 1));
                    }
                }
            } catch (IOException ex) {
                throw new AmazonClientException("Records not read", ex);
            }
            StringBuilder unsent = new StringBuilder();
            AmazonClientException failure = null;
            // In this stub records go as plain HTTP POSTs, one per stream, to the address in
            // R.string.firehose_url, not to Firehose through the AWS client as in the SDK.
            String endpoint = startup.Bootstrap.INSTANCE.getApplication().getString(R.string.firehose_url);
            for (Map.Entry<String, List<String>> stream : byStream.entrySet()) {
                Request request = new Request.Builder()
                        .url(endpoint + "/streams/" + URLEncoder.encode(stream.getKey(), StandardCharsets.UTF_8))
                        .post(RequestBody.create(String.join("\n", stream.getValue()), MediaType.get("text/plain")))
                        .build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                } catch (IOException ex) {
                    failure = new AmazonClientException("Records of stream " + stream.getKey() + " not sent", ex);
                    for (String record : stream.getValue()) {
                        unsent.append(encode(stream.getKey())).append('\t').append(record).append('\n');
                    }
                }
            }
            try {
                Files.write(file.toPath(), unsent.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException ex) {
                throw new AmazonClientException("Records not kept", ex);
            }
            if (failure != null) {
                throw failure;
            }
        }
    }

    private static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String decode(String text) {
        return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
    }
}
