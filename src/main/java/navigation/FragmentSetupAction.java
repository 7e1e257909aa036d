/*
 * Wraps one navigation step as a no-argument action: execute passes the stored fragment and both
 * controllers to NavigationControllerDefaults.INSTANCE.presentOrSetRoot and returns Unit.
 */
package navigation;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import functions.ResultSupplier;

import kotlin.jvm.internal.Lambda;

public final class FragmentSetupAction extends Lambda implements ResultSupplier {
   public final NavigationController<Fragment> fragmentHolder;
   public final Fragment fragment;
   public final NavigationController<?> layoutHolder;

   public FragmentSetupAction(Fragment fragment, NavigationController fragmentHolder, NavigationController layoutHolder) {
      super(0);
      this.fragmentHolder = fragmentHolder;
      this.fragment = fragment;
      this.layoutHolder = layoutHolder;
   }

   @Override
   public final Object execute() {
      // The same fragment and controllers are reused on every run, so executing twice repeats the
      // call with identical arguments.
      Fragment target = this.fragment;
      NavigationController.NavigationControllerDefaults.INSTANCE.presentOrSetRoot(target, this.fragmentHolder, this.layoutHolder);
      return Unit.INSTANCE;
   }
}
