package app.localstorage;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.core.localstorage.LocalStorageQueryCondition;
import mi.r_2;
import p8.Condition;
import p8.FactoryWrapper;
import sh.ComponentModule;
import th.ComponentRegistrar;
import uh.BindingType;
import vh.DependencyResolver;
import xl.a_2;
import yi.j_2;
import yi.x_2;

/**
 * Registers the local-storage bindings: the query condition, the encrypted key-value store, the
 * LocalStorage provider and the JSON instance used by the store.
 */
public final class LocalStorageModule implements ComponentModule {
  public static final ModuleCompanion Companion = new ModuleCompanion();

  @Override
  public final void registerComponents(ComponentRegistrar registrar) {
    j_2.e(registrar, "registrar");
    LocalStorageQueryCondition.Companion.getClass();

    ConditionInfo.Key conditionKey = LocalStorageQueryCondition.conditionKey;
    QueryConditionFactory queryFactory = QueryConditionFactory.INSTANCE;
    FactoryWrapper queryBinding = new FactoryWrapper(queryFactory, 0);
    registrar.bind(x_2.a(Condition.class), BindingType.PROVIDER, conditionKey, queryBinding);

    EncryptedStoreFactory storeFactory = EncryptedStoreFactory.INSTANCE;
    // The store is bound as SINGLETON, while LocalStorage below is a PROVIDER that resolves this
    // store each time it builds.
    registrar.bind(x_2.a(KeyValueStore.class), BindingType.SINGLETON, r_2.a, storeFactory);

    LocalStorageProvider providerFactory = LocalStorageProvider.INSTANCE;
    registrar.bind(x_2.a(LocalStorage.class), BindingType.PROVIDER, r_2.a, providerFactory);

    JsonFactory jsonFactory = JsonFactory.INSTANCE;
    // The "localStorage" qualifier must match the one EncryptedStoreFactory uses when it resolves
    // this type, or that lookup fails.
    registrar.bind(x_2.a(a_2.class), BindingType.SINGLETON, "localStorage", jsonFactory);
  }

  @Override
  public final void resolveDependencies(DependencyResolver resolver) {
    j_2.e(resolver, "resolver");
  }

  public static final class ModuleCompanion {}
}
