/*
 * Acts on the adolescent-mode code once it is complete. In verify mode the code must equal the
 * value stored under enable_adolescent in default MMKV, and a match clears that value. Otherwise
 * the code is stored as the new password. Both successful paths set RESULT_OK (-1) and finish the
 * activity. Tab setup only indexes the title array.
 */
package app.mine.settings;

import com.fraggjkee.smsconfirmationview.SmsConfirmationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.star.cosmo.mine.ui.settings.AdolescentVerifyActivity;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;
import toast.ToastHelper;

// Shared by the adolescent password input (target is the activity) and the rank tabs (target is the tab titles).
public final class AdolescentVerifyListener implements SmsConfirmationView.OnChangeListener, TabLayoutMediator.TabConfigurationStrategy {
   public final Object target;

   public AdolescentVerifyListener(Object target) {
      this.target = target;
   }

   @Override
   public final void onCodeChange(String code, boolean isComplete) {
      AdolescentVerifyActivity activity = (AdolescentVerifyActivity) this.target;
      // Partial input is ignored, and nothing happens until the view reports the code as complete.
      if (isComplete) {
         if (activity.isVerifyMode()) {
            MMKV mmkv = MMKV.defaultMMKV();
            // A null MMKV instance yields null, which never equals the code. Verification then
            // fails with the wrong-password toast and the activity stays open.
            if (!Intrinsics.areEqual(mmkv != null ? mmkv.decodeString("enable_adolescent", "") : null, code)) {
               ToastHelper.show("密码错误");
               return;
            }
            // an empty stored password turns the mode off
            MMKV.defaultMMKV().encode("enable_adolescent", "");
         } else {
            MMKV.defaultMMKV().encode("enable_adolescent", code);
            ToastHelper.show("青少年模式已开启");
         }
         activity.setResult(-1);
         activity.finish();
      }
   }

   @Override
   public final void onConfigureTab(TabLayout.Tab tab, int position) {
      // position must lie within the title array, or indexing throws.
      String[] tabList = (String[]) this.target;
      tab.setText(tabList[position]);
   }
}
