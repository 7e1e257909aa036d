package keystore;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Installs the Android keystore stand-in before the tests (and the start command) run, as a device has it. */
public final class InstallAndroidKeyStore extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        AndroidKeyStoreStandIn.install();
    }
}
