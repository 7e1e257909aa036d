package steps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Smooths the magnitudes of its input over 13 samples, each weighted the same. */
public final class SmoothingFilter {
    public final List<Sample> input;
    public final ArrayList<Sample> buffer = new ArrayList<>();
    public final List<Float> weights = Collections.nCopies(13, 1f);
    public final float weightSum = 13f;
    public final List<Sample> output = new ArrayList<>();

    public SmoothingFilter(List<Sample> input) {
        this.input = input;
    }

    void reset() {
        buffer.clear();
        output.clear();
    }
}
