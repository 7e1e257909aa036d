/*
 * Launches a contract for one registry key. Q0 marks the key as launched and picks the request
 * code the registry currently maps to that key. It falls back to the code captured at
 * construction, then hands the code, contract and input to the registry.
 */
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;


public final class e_2 extends c_2 {
    public final ActivityResultContract t;
    public final String l;
    public final ActivityResultRegistry u;
    public final int s;

    public e_2(ActivityResultRegistry registry, String key, int requestCode, ActivityResultContract contract) {
        this.u = registry;
        this.l = key;
        this.s = requestCode;
        this.t = contract;
    }

    public final void Q0(Object input) {
        ActivityResultRegistry registry = this.u;
        String key = this.l;
        registry.mLaunchedKeys.add(key);
        Integer index = (Integer) registry.mKeyToRc.get(key);
        // Example: if mKeyToRc maps the key to 7, code 7 is used even if this object was built
        // with 3.
        int requestCode = index != null ? index.intValue() : this.s;
        registry.b(requestCode, this.t, input);
    }
}
