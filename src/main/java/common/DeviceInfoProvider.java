package common;

/**
 * The R8 name of a plain triple as the step detector uses it (StepDetector.prominenceWindow): first its input,
 * second its output, third the window of samples it works on.
 */
public final class DeviceInfoProvider {
    public final Object first;
    public final Object second;
    public final Object third;

    public DeviceInfoProvider(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
