package navigation;

import androidx.fragment.app.n_2;

import core.UnitValue;

import functions.ResultSupplier;

import runtime.LambdaBase;

public final class FragmentSetupAction extends LambdaBase implements ResultSupplier {
   public final NavigationController<n_2> fragmentHolder;
   public final n_2 fragment;
   public final NavigationController<?> layoutHolder;

   public FragmentSetupAction(n_2 fragment, NavigationController fragmentHolder, NavigationController layoutHolder) {
      super(0);
      this.fragmentHolder = fragmentHolder;
      this.fragment = fragment;
      this.layoutHolder = layoutHolder;
   }

   @Override
   public final Object execute() {
      n_2 target = this.fragment;
      NavigationController.NavigationControllerDefaults.presentFragmentAt(target, this.layoutHolder);
      return UnitValue.INSTANCE;
   }
}
