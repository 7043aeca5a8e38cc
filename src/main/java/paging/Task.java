/*
 * Makes one lambda both a Runnable and a load-more listener: onLoadMore just calls run.
 */
package paging;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * A list's load-more task (the next page of a paged list): BRVAH's load-more module runs it
 * through onLoadMore.
 */
public interface Task extends OnLoadMoreListener, Runnable {
    @Override
    void run();

    @Override
    default void onLoadMore() {
        run();
    }
}
