/*
 * Two static helpers: a builds a StringBuilder from three strings in order; b checks two arguments
 * and then asks the encoder about an element at an index.
 */
package androidx.activity.result;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class d_2 {
    public static StringBuilder a(String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(middle).append(suffix);
    }

    public static boolean b(CompositeEncoder compositeEncoder, String propertyName, SerialDescriptor parentDescriptor, String elementName, SerialDescriptor elementDescriptor, int index) {
        // propertyName and elementName are only used as the labels in these checks, not as data;
        // the result depends only on elementDescriptor and index.
        Intrinsics.checkNotNullParameter(compositeEncoder, propertyName);
        Intrinsics.checkNotNullParameter(parentDescriptor, elementName);
        return compositeEncoder.shouldEncodeElementDefault(elementDescriptor, index);
    }
}
