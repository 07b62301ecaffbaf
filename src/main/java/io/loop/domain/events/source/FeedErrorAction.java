/*
 * Reports a failed feed page to MyFeedSource.onPageError, with the page number fixed when the
 * action is created.
 */
package io.loop.domain.events.source;

import rx.functions.Action1;

final class FeedErrorAction implements Action1 {
    private final MyFeedSource source;
    /**
     * Fixed at creation, so each fetch needs its own action to report the right page.
     */
    private final int page;

    private FeedErrorAction(MyFeedSource source, int page) {
        this.source = source;
        this.page = page;
    }

    public static Action1 create(MyFeedSource source, int page) {
        return new FeedErrorAction(source, page);
    }

    @Override
    public void call(Object obj) {
        // The argument must be a Throwable, as doOnError supplies.
        source.onPageError(page, (Throwable) obj);
    }
}
