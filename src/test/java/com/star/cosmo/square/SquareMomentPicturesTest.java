/*
 * Posts moments whose image field holds comma-separated media URLs, opens the recommend feed, and
 * taps a picture view on the matching row. tapPicture finds the moment's row, shifts it by the
 * header count, clicks the view, waits for the viewer dialog and digs out its ViewPager2. The
 * tests then check how many items the pager holds, which one is current, and whether a video entry
 * gets the video view type.
 */
package com.star.cosmo.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import app.room.binding.StateRefreshBinding;
import app.square.coroutines.RecommendFragment;
import stubs.backend.SquareRoutes;
import top.hbsfes.tali.R;

/** A moment's pictures (or its one video) on the recommend feed open in the image viewer, at the picture tapped. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SquareMomentPicturesTest extends SquareTestBase {

    /** Taps that view of the feed's row of the moment and returns the viewer's pager. */
    private ViewPager2 tapPicture(RecommendFragment feed, int momentId, int viewId) {
        // Walks the data to the moment's row; an id that isn't loaded runs past the end and
        // throws.
        int row = 0;
        while (feed.getAdapter().getData().get(row).getMomentsId() != momentId) {
            row++;
        }
        RecyclerView list = ((StateRefreshBinding) feed.binding).list;
        int position = row + feed.getAdapter().getHeaderLayoutCount();
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View picture = list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
        // The tapped view must be visible, so a hidden placeholder can't pass the test.
        assertEquals(View.VISIBLE, picture.getVisibility());
        picture.performClick();
        // Waits until the latest dialog exists and is showing; it is taken to be the viewer.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog viewer = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) viewer.findViewById(android.R.id.content);
        // Reaches the pager by position: the second child of the first child of the dialog's
        // content view.
        return (ViewPager2) ((ViewGroup) root.getChildAt(0)).getChildAt(1);
    }

    @Test
    public void singlePictureAndSecondOfTwoOpenInTheViewer() throws Exception {
        int one = SquareRoutes.post(backend.state(), me.id, "一张", "https://cdn.example/one.png");
        // Two images: tapping ivImage2 must open a pager of 2 items whose current item is index 1.
        int two = SquareRoutes.post(backend.state(), me.id, "两张", "https://cdn.example/a.png,https://cdn.example/b.png");
        RecommendFragment feed = page(0);
        assertEquals(1, tapPicture(feed, one, R.id.ivImage).getAdapter().getItemCount());
        // Dismissing the first viewer keeps the next wait from passing on a dialog that is still
        // showing.
        ShadowDialog.getLatestDialog().dismiss();
        ViewPager2 pager = tapPicture(feed, two, R.id.ivImage2);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void videoMomentOpensAsAVideoInTheViewer() throws Exception {
        // A single mp4 URL gives one pager item whose view type is CommentNode.VIDEO.
        int clip = SquareRoutes.post(backend.state(), me.id, "一段视频", "https://cdn.example/clip.mp4");
        RecommendFragment feed = page(0);
        ViewPager2 pager = tapPicture(feed, clip, R.id.ivImage);
        assertEquals(1, pager.getAdapter().getItemCount());
        assertEquals(qf.CommentNode.VIDEO, pager.getAdapter().getItemViewType(0));
    }

    @Test
    public void momentWithoutPicturesShowsNoPictureToTap() throws Exception {
        // An empty media string must leave both ivImage and ivImage1 hidden, so the row offers
        // nothing to tap.
        int none = SquareRoutes.post(backend.state(), me.id, "没有图", "");
        RecommendFragment feed = page(0);
        int row = 0;
        while (feed.getAdapter().getData().get(row).getMomentsId() != none) {
            row++;
        }
        RecyclerView list = ((StateRefreshBinding) feed.binding).list;
        int position = row + feed.getAdapter().getHeaderLayoutCount();
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        assertTrue(item.findViewById(R.id.ivImage).getVisibility() != View.VISIBLE
                && item.findViewById(R.id.ivImage1).getVisibility() != View.VISIBLE);
    }
}
