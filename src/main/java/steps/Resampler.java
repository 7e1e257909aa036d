package steps;

import java.util.ArrayList;
import java.util.List;

/** Puts the samples of its input on a 10 ms grid (output); window holds the pair being interpolated. */
public final class Resampler {
    public final List<Sample> input;
    public final ArrayList<Sample> window = new ArrayList<>();
    public final List<Sample> output = new ArrayList<>();
    public long startTime = -1L;
    public long sampleIndex;

    public Resampler(List<Sample> input) {
        this.input = input;
    }

    void reset() {
        window.clear();
        output.clear();
        startTime = -1L;
        sampleIndex = 0L;
    }
}
