package peaks;

import java.util.ArrayList;
import java.util.List;

import stats.RunningStats;
import steps.Sample;

/** Keeps the samples of its input whose prominence and magnitude stand out against the running statistics. */
public final class PeakDetector {
    public final List<Sample> input;
    public final List<Sample> output = new ArrayList<>();
    public int count;
    public RunningStats prominenceStats = new RunningStats();
    public RunningStats magnitudeStats = new RunningStats();

    public PeakDetector(List<Sample> input) {
        this.input = input;
    }

    public void reset() {
        output.clear();
        count = 0;
        prominenceStats = new RunningStats();
        magnitudeStats = new RunningStats();
    }
}
