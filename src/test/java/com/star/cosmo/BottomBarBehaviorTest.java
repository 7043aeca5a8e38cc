/*
 * Tests BottomNavigationViewBehavior on a view built in code inside the main screen. A
 * CoordinatorLayout holds an AppBarLayout with a toolbar and a plain bar view that carries the
 * behavior. After an exact layout, the test checks where the behavior placed the bar and how far
 * it moves the bar when the app bar scrolls. Before any layout, the behavior must report no
 * change.
 */
package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.main.user.BottomNavigationViewBehavior;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import top.hbsfes.tali.R;

/** The collapsing bottom bar: a view with BottomNavigationViewBehavior under an app bar, in the main screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BottomBarBehaviorTest {

    private final MainStart start = new MainStart();

    @After
    public void tearDown() throws Exception {
        start.stop();
    }

    @Test
    public void barFollowsTheAppBarOutOfSight() throws Exception {
        // Each test signs in its own new user through MainStart before building its views.
        MainActivity main = start.start("13900000041");
        CoordinatorLayout parent = new CoordinatorLayout(main);
        AppBarLayout appBar = new AppBarLayout(main);
        Toolbar toolbar = new Toolbar(main);
        // The expected move below counts the toolbar's height, so the toolbar gets the id
        // R.id.toolbar.
        toolbar.setId(R.id.toolbar);
        appBar.addView(toolbar, new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        parent.addView(appBar, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        View bar = new View(main);
        BottomNavigationViewBehavior behavior = new BottomNavigationViewBehavior(main, null);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
        params.setBehavior(behavior);
        parent.addView(bar, params);
        main.setContentView(parent);
        MainStart.idle();
        parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1080, 2000);
        // After laying out 1080 by 2000, the behavior has set the bar's top margin to 2000 - 100 =
        // 1900, which puts the 100-pixel bar at the bottom.
        assertEquals(2000 - 100, params.topMargin);

        AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        // Scrolls the 400-pixel app bar up by 200 pixels, which hides half of it.
        appBarBehavior.setTopAndBottomOffset(-200);
        behavior.onDependentViewChanged(parent, bar, appBar);
        // half the app bar gone: the bar moves down by half of its height plus the toolbar's
        assertEquals((100 + 200) * 200 / 400f, bar.getTranslationY(), 0.5f);
    }

    @Test
    public void aChangeBeforeTheFirstLayoutIsSkipped() throws Exception {
        MainActivity main = start.start("13900000042");
        CoordinatorLayout parent = new CoordinatorLayout(main);
        AppBarLayout appBar = new AppBarLayout(main);
        View bar = new View(main);
        BottomNavigationViewBehavior behavior = new BottomNavigationViewBehavior(main, null);
        assertTrue(behavior.layoutDependsOn(parent, bar, appBar));
        assertFalse(behavior.onDependentViewChanged(parent, bar, appBar));
        assertEquals(0f, bar.getTranslationY(), 0f);
    }
}
