package stats;

/** Count, mean and sum of squared deviations from the mean of the values seen so far. */
public final class Moments {
    public long count;
    public double mean;
    public double squaredDeviationSum;
}
