package reporting;

/**
 * Reports the log so far to the crash-reporting service.
 */
public interface CrashReporter {
    void report();
}
