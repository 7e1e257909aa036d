// Stand-in for a Firebase Analytics measurement enum of operations (play-services-measurement, not served) under its
// R8 name: callers only read a constant's name(); no constant is named in the code.
package com.google.android.gms.internal.measurement;

public enum y_2 {
}
