/*
 * Exposes the page store's observable pages as flows keyed by a long bound. Each call wraps the
 * store's StateFlow in PagesFromFlow or PagesUntilFlow together with the bound, then hands it to
 * FlowOperators.runOn with the background dispatcher given at construction. Every call builds a
 * new wrapper over the same store flow.
 */
package app.pages;

import kotlin.coroutines.CoroutineContext;

import database.PageStore;

import flows.FlowOperators;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;

import runtime.NullChecks;

public final class PageFlowRepository implements PageFlowSource {
    public final PageStore database;
    public final CoroutineContext dispatcher;

    public PageFlowRepository(PageStore pageStore, kotlinx.coroutines.CoroutineDispatcher backgroundContext) {
        // Only the dispatcher is null-checked; the page store is stored as given.
        NullChecks.checkParameter(backgroundContext, "backgroundContext");
        this.database = pageStore;
        this.dispatcher = backgroundContext;
    }

    @Override
    public final Flow observePagesFrom(long bound) {
        StateFlow pages = database.observePages();
        return FlowOperators.runOn(new PagesFromFlow(pages, bound), dispatcher);
    }

    @Override
    public final Flow observePagesUntil(long bound) {
        StateFlow pages = database.observePages();
        return FlowOperators.runOn(new PagesUntilFlow(pages, bound), dispatcher);
    }
}
