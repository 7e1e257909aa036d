/*
 * Registers the local-storage bindings with the component registrar. These are a Condition
 * provider keyed by LocalStorageQueryCondition's condition key, a KeyValueStore singleton, a
 * LocalStorage provider and a Json singleton qualified by "localStorage". resolve registers
 * nothing.
 */
package app.localstorage;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.core.localstorage.LocalStorageQueryCondition;
import kotlin.Unit;
import condition.Condition;
import p8.FactoryWrapper;
import modules.ComponentModule;
import registration.ComponentRegistrar;
import binding.BindingKind;
import resolution.DependencyResolver;
import kotlinx.serialization.json.Json;
import yi.j_2;
import yi.x_2;

public final class LocalStorageModule implements ComponentModule {
  public static final ModuleCompanion Companion = new ModuleCompanion();

  @Override
  public final void register(ComponentRegistrar registrar) {
    j_2.e(registrar, "registrar");
    LocalStorageQueryCondition.Companion.getClass();

    ConditionInfo.Key conditionKey = LocalStorageQueryCondition.conditionKey;
    QueryConditionFactory queryFactory = QueryConditionFactory.INSTANCE;
    FactoryWrapper queryBinding = new FactoryWrapper(queryFactory, 0);
    // The condition key serves as the qualifier for this Condition binding, and
    // QueryConditionFactory is wrapped in a FactoryWrapper before binding.
    registrar.bind(x_2.a(Condition.class), BindingKind.PROVIDER, conditionKey, queryBinding);

    EncryptedStoreFactory storeFactory = EncryptedStoreFactory.INSTANCE;
    // LocalStorageProvider resolves KeyValueStore with this same Unit qualifier, so the two must
    // stay aligned.
    registrar.bind(x_2.a(KeyValueStore.class), BindingKind.SINGLETON, Unit.INSTANCE, storeFactory);

    LocalStorageProvider providerFactory = LocalStorageProvider.INSTANCE;
    registrar.bind(x_2.a(LocalStorage.class), BindingKind.PROVIDER, Unit.INSTANCE, providerFactory);

    JsonFactory jsonFactory = JsonFactory.INSTANCE;
    // This "localStorage" qualifier must match the one EncryptedStoreFactory uses when it resolves
    // Json for LocalStorageImpl.
    registrar.bind(x_2.a(Json.class), BindingKind.SINGLETON, "localStorage", jsonFactory);
  }

  @Override
  public final void resolve(DependencyResolver resolver) {
    j_2.e(resolver, "resolver");
  }

  public static final class ModuleCompanion {}
}
