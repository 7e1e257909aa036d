/*
 * Exercises AppContainer with small anonymous ComponentModules. Each one records its calls in a
 * shared list and binds a StringBuilder singleton and an Object provider, both qualified by the
 * module's name. The load helper builds a ModuleRegistry and hands it to a new AppContainer, and
 * only then calls registry.load, so the modules register and start against that container. The
 * tests cover call order across modules, singleton and provider lifetimes, qualifier lookup and
 * its failure, and refresh and findAll.
 */
package di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import binding.BindingKind;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import logs.LoggerRegistry;
import modules.ComponentModule;
import org.junit.Test;
import registration.ComponentRegistrar;
import registration.Parameters;
import resolution.DependencyResolver;

public class AppContainerTest {

    /**
     * Shared by every module a test loads, so the order of entries shows how register and resolve
     * calls interleave across modules.
     */
    private final List<String> calls = new ArrayList<>();

    private ComponentModule module(String name) {
        return new ComponentModule() {
            @Override
            public void register(ComponentRegistrar registrar) {
                calls.add("register " + name);
                // The module's name is both the qualifier and the builder's text, so two modules
                // binding the same type stay apart and the result shows which binding made it.
                registrar.bind(Reflection.getOrCreateKotlinClass(StringBuilder.class), BindingKind.SINGLETON, name,
                        (resolver, parameters) -> new StringBuilder(name));
                registrar.bind(Reflection.getOrCreateKotlinClass(Object.class), BindingKind.PROVIDER, name,
                        (resolver, parameters) -> new Object());
            }

            @Override
            public void resolve(DependencyResolver resolver) {
                calls.add("start " + name);
            }
        };
    }

    /**
     * The container exists before registry.load runs, which is when the modules register and
     * start.
     */
    private AppContainer load(ComponentModule... modules) {
        ModuleRegistry registry = new ModuleRegistry();
        registry.add(modules);
        AppContainer container = new AppContainer(new LoggerRegistry(), registry, new Application());
        registry.load(Collections.emptyList());
        return container;
    }

    /**
     * Converts the Java class to the KClass form that resolve takes.
     */
    private static Object resolve(DependencyResolver resolver, Class<?> type, Object qualifier) {
        return resolver.resolve(Reflection.getOrCreateKotlinClass(type), qualifier, new Parameters());
    }

    @Test
    public void everyModuleRegistersBeforeAnyStartsInTheirOrder() {
        load(module("a"), module("b"));

        // All registrations finish before any module's resolve runs, and both phases follow the
        // order the modules were added in.
        assertEquals(List.of("register a", "register b", "start a", "start b"), calls);
    }

    @Test
    public void singletonIsBuiltOnceAndProviderEachTime() {
        AppContainer container = load(module("a"));

        assertSame(resolve(container, StringBuilder.class, "a"), resolve(container, StringBuilder.class, "a"));
        // SINGLETON returns the same instance each time; PROVIDER builds a new Object on every
        // call.
        assertNotSame(resolve(container, Object.class, "a"), resolve(container, Object.class, "a"));
    }

    @Test
    public void qualifierSelectsTheBindingAndAMissingOneFails() {
        AppContainer container = load(module("a"), module("b"));

        assertEquals("b", resolve(container, StringBuilder.class, "b").toString());
        // Every StringBuilder was bound under a name, so Unit as qualifier matches none, and
        // resolve throws.
        assertThrows(IllegalStateException.class, () -> resolve(container, StringBuilder.class, Unit.INSTANCE));
    }

    @Test
    public void findAllAndRefreshWorkOnTheBindings() {
        AppContainer container = load(module("a"));
        Object before = resolve(container, StringBuilder.class, "a");

        container.refresh();

        // After refresh the same key yields a different StringBuilder than the one built before.
        assertNotSame(before, resolve(container, StringBuilder.class, "a"));
        // findAll filters binding keys by qualifier and type; with one module loaded, only its
        // Object binding matches.
        assertEquals(1, container.findAll(key -> key.qualifier.equals("a") && key.type.equals(
                Reflection.getOrCreateKotlinClass(Object.class))).size());
    }
}
