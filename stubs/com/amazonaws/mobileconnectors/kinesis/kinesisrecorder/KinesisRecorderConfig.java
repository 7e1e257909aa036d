// Stand-in for the AWS Android SDK's Kinesis recorder configuration (not served): a is the most the recorder keeps on disk.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

public final class KinesisRecorderConfig {
    public long a = 5L * 1024 * 1024;
}
