/*
 * Opens the web screen through the router with H5Routes.gzsmUrl as its url, navigating from the
 * application context rather than from the clicked view's context.
 */
package app.noble;

import android.content.Context;
import android.view.View;

import app.base.BaseApplication;

import com.alibaba.android.arouter.facade.Postcard;
import com.star.cosmo.business.ui.noble.NobleActivity;

import router.ArouterRouter;

import webconfig.H5Routes;

public final class WebLinkClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        int defaultValue = NobleActivity.DEFAULT_VALUE;
        Postcard postcard = ArouterRouter.build("/module_web/WebActivity").withString("url", H5Routes.gzsmUrl);
        Context context = BaseApplication.appContext;
        postcard.navigation(BaseApplication.AppHolder.getContext());
    }
}
