// Stand-in for Firebase Analytics' flag registry (play-services-measurement, not served) under its R8 name: a holds
// the flags made so far.
package s3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class y1 {
    public static final List a = Collections.synchronizedList(new ArrayList());

    private y1() {}
}
