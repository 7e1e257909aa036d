package steps;

import java.util.List;

/** Reports the peaks of its input as steps to its listener, holding isolated peaks back until a run confirms them. */
public final class StepFilter {
    /** Hears the steps. */
    public interface Listener extends StepDetector.StepCallback {
    }

    public final List<Sample> input;
    public final Listener listener;
    public Sample latest;
    public Sample previous;
    public Sample oldest;
    public boolean pending;
    public int pendingCount;

    public StepFilter(List<Sample> input, Listener listener) {
        this.input = input;
        this.listener = listener;
    }

    void reset() {
        latest = null;
        previous = null;
        oldest = null;
        pending = false;
        pendingCount = 0;
    }
}
