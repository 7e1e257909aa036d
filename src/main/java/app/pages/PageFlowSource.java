package app.pages;

import kotlinx.coroutines.flow.e_2;

/**
 * Two views of the page store, split by a long bound.
 */
public interface PageFlowSource {
    e_2 observePagesFrom(long bound);

    e_2 observePagesUntil(long bound);
}
