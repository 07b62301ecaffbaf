/*
 * Screen callbacks for the walkthrough step that lists venues and follows them, with loading and
 * error states.
 */
package io.loop.presentation.walkthrough;

import io.loop.domain.model.Venue;
import java.util.List;

interface WalkthroughFollowView {

    void showVenues(List<Venue> venues);

    void showLoading(boolean loading);

    void showLoadError();

    void showFollowed();

    void showFollowError();
}
