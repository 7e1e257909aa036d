package app.localstorage;

import mi.r_2;
import xl.c_2;
import xi.l;
import yi.j_2;
import yi.k_2;

/**
 * Configuration applied by JsonFactory to the builder of the local-storage JSON instance; it sets
 * a single flag.
 */
public final class JsonConfig extends k_2 implements l {
    public static final JsonConfig INSTANCE = new JsonConfig();

    public JsonConfig() {
        super(1);
    }

    @Override
    public final Object m(Object receiver) {
        c_2 jsonBuilder = (c_2) receiver;
        j_2.e(jsonBuilder, "$this$Json");
        jsonBuilder.c = true;
        return r_2.a;
    }
}
