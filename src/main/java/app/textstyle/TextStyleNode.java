package app.textstyle;

import com.allevan.interfacekit.textstyle.subsystem.TextStyleConfiguration;

import container.AppContainer;

import java.util.ArrayList;
import java.util.Arrays;

import core.Lazy;
import core.UnitValue;

import collections.ArraysUtil;
import collections.CollectionUtils;
import collections.IterableUtil;

import scope.ScopeHolder;

import parameters.Parameters;

import resolver.DependencyResolver;

import functions.ResultSupplier;

import internal.Intrinsics;
import internal.Reflection;

import app.common.ServiceLocator;

import reflect.KClass;

/**
 * Node in a tree of text style keys; a node's path is its ancestors' keys followed by its own.
 */
public abstract class TextStyleNode {
    public final Lazy repository;
    public final TextStyleNode parent;

    public abstract String getKey();

    public TextStyleNode(TextStyleNode parent) {
        this.parent = parent;
        ScopeHolder qScope = AppContainer.rootScope();
        // An empty argument array means the resolver gets no parameters.
        Object[] args = new Object[0];
        Object param = UnitValue.INSTANCE;
        // The repository is looked up from the root scope on first use.
        this.repository = new Lazy<>(
                new ResultSupplier() {
                    @Override
                    public final Object invoke() {
                        KClass qclass = Reflection.getOrCreateKotlinClass(TextStyleRepository.class);
                        DependencyResolver scope = qScope;
                        return ServiceLocator.unwrap(scope.resolve(qclass, param, new Parameters(Arrays.copyOf(args, args.length))));
                    }
                });
    }

    /**
     * Builds the path root-first; the sub-key is added only for this node, never for ancestors.
     * Example: the title under topBar with sub-key "x" gives [root keys..., "topBar", "title",
     * "x"]. A null sub-key adds nothing.
     */
    public final ArrayList collectPath(String extraSubKey) {
        ArrayList keys = new ArrayList<>();
        TextStyleNode parentNode = parent;
        if (parentNode != null) {
            keys.addAll(parentNode.collectPath(null));
        }
        keys.add(getKey());
        if (extraSubKey != null) {
            keys.add(extraSubKey);
        }
        return keys;
    }

    /**
     * Collects the styles of the given specs in argument order, then puts any style configured for
     * this node's path, with str as sub-key, at the front. With no specs and nothing configured,
     * the list is empty.
     */
    public final TextStyleSpec resolveStyle(String str, TextStyleSpec.TextStyleIds textStyleId, TextStyleSpec... specs) {
        Intrinsics.checkNotNullParameter(textStyleId, "textStyle");

        Iterable specList = (Iterable) ArraysUtil.asIterable(specs);
        ArrayList allStyles = new ArrayList<>();
        for (TextStyleSpec spec : (Iterable<TextStyleSpec>) specList) {
            CollectionUtils.addAll((Iterable) spec.styles, allStyles);
        }
        // Copied into a mutable list so the configured style can be inserted at index 0.
        ArrayList styles = IterableUtil.toMutableList(allStyles);
        TextStyleConfiguration.TextStyle style = ((TextStyleRepository) repository.getValue()).findTextStyle(collectPath(str));
        // The style configured for this node's path goes before the given ones.
        if (style != null) {
            styles.add(0, style);
        }
        return new TextStyleSpec(textStyleId, styles);
    }
}
