/*
 * Dialog button handler on the adolescent-mode screen. Confirm sends a WeChat authorization
 * request through the app-wide WeChat API, then dismisses the activity's dialog; cancel does
 * nothing.
 */
package app.mine.settings;

import com.star.cosmo.mine.ui.settings.AdolescentModelActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import mf.CommonDialog;
import proxy.CommonApplicationProxy;

import kotlin.jvm.internal.Intrinsics;

public final class WechatAuthDialogListener implements CommonDialog.DialogListener {

  public final AdolescentModelActivity activity;

  public WechatAuthDialogListener(AdolescentModelActivity adolescentModelActivity) {
    this.activity = adolescentModelActivity;
  }

  @Override
  public final void negativeClick() {
  }

  @Override
  public final void positiveClick() {
    SendAuth.Req req = new SendAuth.Req();
    // The snsapi_userinfo scope requests the user's profile information; the WeChat SDK echoes
    // state back in its response.
    req.scope = "snsapi_userinfo";
    req.state = "wechat_sdk_demo";
    CommonApplicationProxy commonApplicationProxy = CommonApplicationProxy.mCommonApplicationProxy;
    // Throws if the application proxy has not been set yet, before any request is sent.
    if (commonApplicationProxy == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mCommonApplicationProxy");
      throw null;
    }
    commonApplicationProxy.getWxApi().sendReq(req);
    androidx.fragment.app.DialogFragment dialogFragment = this.activity.commonDialog;
    // The request has already been sent by this point, so a missing dialog throws after
    // authorization has started.
    if (dialogFragment == null) {
      Intrinsics.throwUninitializedPropertyAccessException("commonDialog");
      throw null;
    }
    dialogFragment.dismiss();
  }
}
