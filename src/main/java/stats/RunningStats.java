package stats;

/** Running mean and variance (Welford), one value at a time. */
public final class RunningStats {
    public final Moments moments = new Moments();

    public void add(double value) {
        Moments m = moments;
        m.count++;
        double delta = value - m.mean;
        m.mean += delta / m.count;
        m.squaredDeviationSum += delta * (value - m.mean);
    }
}
