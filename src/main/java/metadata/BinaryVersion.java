package metadata;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;


public final class BinaryVersion extends kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion {

    public static final BinaryVersion INSTANCE = new BinaryVersion(1, 0, 7);

    static {
        new BinaryVersion();
    }

    public BinaryVersion(int... numbers) {
        super(Arrays.copyOf(numbers, numbers.length));
    }

    public static final class Companion {

        // Reads a count followed by that many version numbers.
        public static BinaryVersion readFrom(InputStream inputStream) {
            try {
                DataInputStream dataInputStream = new DataInputStream(inputStream);
                IntProgression range = new IntRange(1, dataInputStream.readInt());
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                IntProgressionIterator it = (IntProgressionIterator) range.iterator();
                while (it.hasNext()) {
                    it.nextInt();
                    arrayList.add(Integer.valueOf(dataInputStream.readInt()));
                }
                int size = arrayList.size();
                int[] numbers = new int[size];
                Iterator it2 = arrayList.iterator();
                int index = 0;
                while (it2.hasNext()) {
                    numbers[index] = ((Number) it2.next()).intValue();
                    index++;
                }
                int[] copy = Arrays.copyOf(numbers, size);
                return new BinaryVersion(copy);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
