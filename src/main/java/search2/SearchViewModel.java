/*
 * Builds the search data once, at construction. For each provider description it resolves a
 * SearchProvider by key from the app container, runs that provider's search with its config, and
 * appends the results to one shared list. A provider that fails to resolve or search is logged and
 * adds nothing, so it never stops the others. The search text starts as an empty-string state
 * flow.
 */
package search2;

import androidx.lifecycle.ViewModel;

import app.common.ServiceLocator;

import com.allevan.interfacekit.search.logic.SearchProviderInfo;

import di.AppContainer;

import flows.FlowUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.MutableStateFlow;

import logging.Logger;

import registration.Parameters;

import search.SearchProvider;

import resolution.DependencyResolver;

public final class SearchViewModel extends ViewModel {

    private static final Companion Companion = new Companion();

    public final ArrayList entries;
    public final MutableStateFlow searchState;

    public SearchViewModel(List<SearchProviderInfo> providers) {
        super();
        DependencyResolver applicationContainer;
        Object searchProvider;
        Intrinsics.checkNotNullParameter(providers, "providers");
        entries = new ArrayList();
        // Results keep provider order, because each provider's entries are appended after those of
        // the previous one.
        for (SearchProviderInfo provider : providers) {
            try {
                applicationContainer = AppContainer.get();
                searchProvider = ((SearchProvider) ServiceLocator.resolve(applicationContainer.resolve(Reflection.getOrCreateKotlinClass(SearchProvider.class),
                        provider.key,
                        new Parameters(new Object[0]))
                )).search(provider.config);
            } catch (Throwable err) {
                applicationContainer = AppContainer.get();
                Logger.warn(
                        applicationContainer.getLogger(),
                        "Error while resolving provider and entries",
                        err,
                        new Object[0],
                        2
                );
                // An empty list in place of failed results lets the addAll below run unchanged.
                searchProvider = EmptyList.INSTANCE;
            }
            CollectionsKt.addAll(this.entries, (Iterable) searchProvider);
        }
        searchState = FlowUtils.createStateFlow("");
    }

    public static final class Companion {}
}
