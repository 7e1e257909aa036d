package steps;

/** One accelerometer sample of the step detector: time (ns), magnitude, heading (degrees) and, once known, prominence. */
public final class Sample {
    public long timestamp;
    public final float magnitude;
    public final double heading;
    public final float prominence;

    public Sample(long timestamp, float magnitude, double heading) {
        this(timestamp, magnitude, heading, 0f);
    }

    public Sample(long timestamp, float magnitude, double heading, float prominence) {
        this.timestamp = timestamp;
        this.magnitude = magnitude;
        this.heading = heading;
        this.prominence = prominence;
    }
}
