/*
 * Wraps an existing AppCompatDelegate and passes each overridden call straight to it, returning
 * the wrapped delegate's result unchanged. Declared in AppCompat's own package, which lets it
 * subclass the delegate class. A subclass can override single methods while every other call still
 * reaches the wrapped delegate. It holds no state besides that delegate.
 */
package androidx.appcompat.app;

/**
 * An AppCompatDelegate that hands every call to another one; its constructor is public, as AppCompatDelegate's is not.
 */
public class ForwardingAppCompatDelegate extends AppCompatDelegate {
    /**
     * Fixed at construction. A null delegate makes the first forwarded call throw
     * NullPointerException.
     */
    private final AppCompatDelegate base;

    public ForwardingAppCompatDelegate(AppCompatDelegate base) {
        this.base = base;
    }

    /**
     * The action bar, toolbar and menu inflater all live in the wrapped delegate, so what is set
     * through this class is what it reports back.
     */
    @Override
    public androidx.appcompat.app.ActionBar getSupportActionBar() {
        return base.getSupportActionBar();
    }

    @Override
    public void setSupportActionBar(androidx.appcompat.widget.Toolbar a0) {
        base.setSupportActionBar(a0);
    }

    @Override
    public android.view.MenuInflater getMenuInflater() {
        return base.getMenuInflater();
    }

    /**
     * Lifecycle calls are passed on at once, without queuing or reordering, so the wrapped
     * delegate sees them in the order the owning activity makes them.
     */
    @Override
    public void onCreate(android.os.Bundle a0) {
        base.onCreate(a0);
    }

    @Override
    public void onPostCreate(android.os.Bundle a0) {
        base.onPostCreate(a0);
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration a0) {
        base.onConfigurationChanged(a0);
    }

    @Override
    public void onStart() {
        base.onStart();
    }

    @Override
    public void onStop() {
        base.onStop();
    }

    @Override
    public void onPostResume() {
        base.onPostResume();
    }

    @Override
    public void setTheme(int a0) {
        base.setTheme(a0);
    }

    /**
     * The generic type is inferred at the call site. A view of another type makes the implicit
     * cast throw ClassCastException there.
     */
    @Override
    public <T extends android.view.View> T findViewById(int a0) {
        return base.findViewById(a0);
    }

    @Override
    public void setContentView(android.view.View a0) {
        base.setContentView(a0);
    }

    @Override
    public void setContentView(int a0) {
        base.setContentView(a0);
    }

    @Override
    public void setContentView(android.view.View a0, android.view.ViewGroup.LayoutParams a1) {
        base.setContentView(a0, a1);
    }

    @Override
    public void addContentView(android.view.View a0, android.view.ViewGroup.LayoutParams a1) {
        base.addContentView(a0, a1);
    }

    /**
     * The context returned is the one the wrapped delegate builds, which may differ from the
     * argument, so callers must go on with the returned one.
     */
    @Override
    public android.content.Context attachBaseContext2(android.content.Context a0) {
        return base.attachBaseContext2(a0);
    }

    @Override
    public void setTitle(java.lang.CharSequence a0) {
        base.setTitle(a0);
    }

    @Override
    public void invalidateOptionsMenu() {
        base.invalidateOptionsMenu();
    }

    @Override
    public void onDestroy() {
        base.onDestroy();
    }

    @Override
    public androidx.appcompat.app.ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() {
        return base.getDrawerToggleDelegate();
    }

    @Override
    public boolean requestWindowFeature(int a0) {
        return base.requestWindowFeature(a0);
    }

    @Override
    public boolean hasWindowFeature(int a0) {
        return base.hasWindowFeature(a0);
    }

    @Override
    public androidx.appcompat.view.ActionMode startSupportActionMode(androidx.appcompat.view.ActionMode.Callback a0) {
        return base.startSupportActionMode(a0);
    }

    @Override
    public void installViewFactory() {
        base.installViewFactory();
    }

    /**
     * View inflation is left wholly to the wrapped delegate, including a null result when it
     * creates no view.
     */
    @Override
    public android.view.View createView(android.view.View a0, java.lang.String a1, android.content.Context a2, android.util.AttributeSet a3) {
        return base.createView(a0, a1, a2, a3);
    }

    @Override
    public void setHandleNativeActionModesEnabled(boolean a0) {
        base.setHandleNativeActionModesEnabled(a0);
    }

    @Override
    public boolean isHandleNativeActionModesEnabled() {
        return base.isHandleNativeActionModesEnabled();
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle a0) {
        base.onSaveInstanceState(a0);
    }

    /**
     * Day-night handling and the local night mode are both kept by the wrapped delegate, so the
     * value set here and the value read back come from the same place.
     */
    @Override
    public boolean applyDayNight() {
        return base.applyDayNight();
    }

    /**
     * The platform's back-invoked dispatcher is handed on unchanged.
     */
    @Override
    public void setOnBackInvokedDispatcher(android.window.OnBackInvokedDispatcher a0) {
        base.setOnBackInvokedDispatcher(a0);
    }

    @Override
    public android.content.Context getContextForDelegate() {
        return base.getContextForDelegate();
    }

    @Override
    public void setLocalNightMode(int a0) {
        base.setLocalNightMode(a0);
    }

    @Override
    public int getLocalNightMode() {
        return base.getLocalNightMode();
    }
}
