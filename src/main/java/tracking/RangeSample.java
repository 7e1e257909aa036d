package tracking;

import app.scanning.service.CognitoSignIn;

public final class RangeSample {

    public final long start;

    public final long end;
    public final Double value;
    public final int count;
    /** The step's start time and heading as SignalProcessor reads them: start and value. */
    public final long startTime;
    public final Double distance;

    public RangeSample(long start, long end, Double value, int count) {
        this.start = start;
        this.end = end;
        this.value = value;
        this.count = count;
        this.startTime = start;
        this.distance = value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        Double value = this.value;
        String str = "";
        if (value != null) {
            str = value + CognitoSignIn.xorDecode(str);
        }
        builder.append(str);
        builder.append(this.start);
        builder.append(LabeledTimestamp.decode(""));
        builder.append(this.end);
        builder.append(CognitoSignIn.xorDecode(""));
        builder.append(this.count);
        return builder.toString();
    }
}
