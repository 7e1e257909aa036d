package core;

/** The tracking client's clock: wall-clock time in milliseconds. */
public class Clock {
    public long now() {
        return System.currentTimeMillis();
    }
}
