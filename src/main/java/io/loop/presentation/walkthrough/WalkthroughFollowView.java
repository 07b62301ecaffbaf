package io.loop.presentation.walkthrough;

import io.loop.domain.model.Venue;
import java.util.List;

/**
 * Package-private, so only types in this package can implement or reference it.
 */
interface WalkthroughFollowView {

    void showPages(List<Venue> venues);

    void setLoading(boolean loading);

    void showNextPage();

    void showPreviousPage();

    void close();
}
