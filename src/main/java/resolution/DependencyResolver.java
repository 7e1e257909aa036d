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

    /** The same logger, as most callers name it. */
    default Logger logger() {
        return getLogger();
    }
}
