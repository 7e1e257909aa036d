/*
 * Widget repository backed by the dependency container. Widget factories are bindings of type
 * WidgetFactory that use the widget key as their qualifier. getKeys resolves every such binding
 * and collects their keys. createLayout and createWidget resolve the factory for one key and
 * delegate to it, throwing WidgetNotFoundException when none is bound.
 */
package app.widget2;

import android.content.Context;

import app.common.ServiceLocator;
import app.widget.WidgetException;

import kotlin.collections.CollectionsKt;

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration;
import com.allevan.interfacekit.widgets.ui.WidgetLayout;

import di.AppContainer;

import data.SerializableData;

import binding.BindingKey;

import registration.Parameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.reflect.KClass;

import resolution.DependencyResolver;

import runtime.Reflection;

import widget.WidgetFactory;

public final class WidgetRegistry implements WidgetRepository {
    @Override
    public final ArrayList getKeys() {
        DependencyResolver resolver = AppContainer.get();
        Object[] parameterValues = new Object[0];
        KClass key = Reflection.getOrCreateKotlinClass(WidgetFactory.class);


        // Collects the key of every binding whose type is WidgetFactory or a subtype of it.
        Iterable iterableMap = resolver.findAll(new WidgetKeyMatcher(key));
        final ArrayList arrayList = new ArrayList();
        Iterator widgetIterable = iterableMap.iterator();
        while(widgetIterable.hasNext()) {
            BindingKey definitionKey = (BindingKey) widgetIterable.next();
            // Each factory is resolved with its own binding type and qualifier, so factories
            // registered under different qualifiers are all included.
            arrayList.add((WidgetFactory) ServiceLocator.resolve(resolver.resolve(definitionKey.type,definitionKey.qualifier,new Parameters(Arrays.copyOf(parameterValues,0)))));
        }
        // The initial capacity is the factory count, since each factory adds exactly one key.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (WidgetFactory next : (Iterable<? extends WidgetFactory>) arrayList) {
            arrayList2.add(next.getKey());
        }
        return arrayList2;
    }

    @Override
    public final WidgetLayout<?> createLayout(WidgetCollectionConfiguration.Instance.WidgetKey widgetKey, Context context) {
        try {
            DependencyResolver resolver = AppContainer.get();
            Object[] parameterValues = new Object[0];
            KClass key = Reflection.getOrCreateKotlinClass(WidgetFactory.class);


            // The widget key is used as the qualifier, so only the factory bound under this exact
            // key can match.
            WidgetFactory factory = (WidgetFactory) resolver.resolveOrNull(key,widgetKey,new Parameters(Arrays.copyOf(parameterValues,0)));
            if (factory != null) {
                return factory.createLayout(context);
            }
            throw new WidgetNotFoundException(widgetKey);
        } catch (Throwable throwable) {
            // Any throwable, including the checked WidgetNotFoundException, is rethrown unchanged
            // without being declared. rethrow always throws, so the outer throw is never reached.
            throw rethrow(throwable);
        }
    }

    @Override
    public final SerializableData<?> createWidget(WidgetCollectionConfiguration.Instance.WidgetInfo widgetInfo) throws WidgetException.ParametersMissingException, WidgetException.DecodeFailedException, WidgetNotFoundException {
        DependencyResolver resolver = AppContainer.get();
        Object[] parameterValues = new Object[0];
        KClass key = Reflection.getOrCreateKotlinClass(WidgetFactory.class);

        WidgetFactory factory = (WidgetFactory) resolver.resolveOrNull(key, widgetInfo.key, new Parameters(Arrays.copyOf(parameterValues,0)));
        if (factory != null) {
            // The factory turns the widget's stored parameters into its data object; its decode
            // exceptions reach the caller.
            return factory.decode(widgetInfo.parameters);
        }
        throw new WidgetNotFoundException(widgetInfo.key);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
