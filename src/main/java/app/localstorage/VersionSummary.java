/*
 * Builds one line from deviceInfo's b, d, c and e values; for example A, B, 3 and 30 give "A B (v3
 * api 30)".
 */
package app.localstorage;

public final class VersionSummary extends kotlin.jvm.internal.Lambda implements xi.a_2 {

    public final Environment environment;

    public VersionSummary(Environment environment) {
        super(0);
        this.environment = environment;
    }

    @Override
    public final Object d() {
        fi.a_2 info = this.environment.deviceInfo;
        final String result = info.b() + " " + info.d() + " (v" + info.c() + " api " + info.e() + ")";
        return result;
    }
}
