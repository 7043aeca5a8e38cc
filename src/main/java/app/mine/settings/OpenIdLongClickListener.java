/*
 * Long-press handler on the adolescent-mode screen that copies the open id from the shared view
 * model's auth response to the clipboard and also shows it in a toast.
 */
package app.mine.settings;

import android.view.View;

import com.star.cosmo.common.bean.AuthResp;
import com.star.cosmo.common.ui.CommonViewModel;
import com.star.cosmo.mine.ui.settings.AdolescentModelActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenIdLongClickListener implements View.OnLongClickListener {

  public final AdolescentModelActivity activity;

  public OpenIdLongClickListener(AdolescentModelActivity adolescentModelActivity) {
    this.activity = adolescentModelActivity;
  }

  @Override
  public final boolean onLongClick(View view) {
    int flag = AdolescentModelActivity.DEFAULT_FLAG;
    AdolescentModelActivity adolescentModelActivity = this.activity;
    Intrinsics.checkNotNullParameter(adolescentModelActivity, "this$0");
    AuthResp authResp = ((CommonViewModel) adolescentModelActivity.commonViewModel.getValue()).authResp;
    // When no auth response is cached, null is passed to the clipboard helper, and string
    // concatenation makes the toast end with "null".
    com.blankj.utilcode.util.ClipboardUtils.copyText(authResp != null ? authResp.getOpenid() : null);
    toast.ToastHelper.show("已复制到粘贴板" + (authResp != null ? authResp.getOpenid() : null));
    // Returning true consumes the long press.
    return true;
  }
}
