package resolution;

import java.util.List;

import app.scope.ScopeHolder;
import binding.BindingKey;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import logging.Logger;
import registration.Parameters;

/**
 * Answers the instance bound to a type and qualifier, and the language in use.
 */
public interface DependencyResolver extends ScopeHolder {
    Object resolve(KClass type, Object qualifier, Parameters parameters);

    List<BindingKey> findAll(Function1<? super BindingKey, Boolean> predicate);

    void refresh();

    Logger getLogger();

    /** The instance bound to the type and qualifier, or null where none is bound. */
    default Object resolveOrNull(KClass type, Object qualifier, Parameters parameters) {
        return findAll(key -> key.type.equals(type) && java.util.Objects.equals(key.qualifier, qualifier)).isEmpty()
                ? null : resolve(type, qualifier, parameters);
    }

    /** The same logger, as most callers name it. */
    default Logger logger() {
        return getLogger();
    }
}
