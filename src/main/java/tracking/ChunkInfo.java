package tracking;

import com.google.android.gms.internal.measurement.j_2;

public final class ChunkInfo {

    public final int total;

    public final long startTime;
    public final String name;
    public final long endTime;
    public final int index;
    /** The beacon's id and its signal level (RSSI), as SignalProcessor reads them: name and index. */
    public final String title;
    public final int level;

    public ChunkInfo(String name, long startTime, long endTime, int index, int total) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.index = index;
        this.total = total;
        this.title = name;
        this.level = index;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.name);
        builder.append(j_2.a(""));
        builder.append(this.index);
        builder.append(TimedValue.decode(""));
        builder.append(this.startTime);
        builder.append(j_2.a(""));
        builder.append(this.endTime);
        builder.append(TimedValue.decode(""));
        builder.append(this.total);
        return builder.toString();
    }
}
