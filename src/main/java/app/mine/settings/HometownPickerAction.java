/*
 * Click handler that opens a region picker titled for hometown selection. The chosen region is
 * routed to RegionPickedAction, which saves it to the profile.
 */
package app.mine.settings;

import android.view.View;
import android.widget.TextView;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HometownPickerAction extends Lambda implements Function1 {

  public final EditPersonalProfileActivity activity;

  public HometownPickerAction(EditPersonalProfileActivity editPersonalProfileActivity) {
    super(1);
    this.activity = editPersonalProfileActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    View view = (View) obj;
    Intrinsics.checkNotNullParameter(view, "it");
    int flag = EditPersonalProfileActivity.DEFAULT_FLAG;
    EditPersonalProfileActivity editPersonalProfileActivity = this.activity;
    editPersonalProfileActivity.getClass();
    RegionPicker regionPicker = new RegionPicker(editPersonalProfileActivity);
    RegionPicker.Holder pickerHolder = regionPicker.b;
    // Visibility 0 equals View.VISIBLE, so this text view is shown and given the title text.
    TextView textView = pickerHolder.b.b;
    textView.setVisibility(0);
    textView.setText("家乡选择");
    // RegionPickedAction is attached to the picker before the dialog is shown, so a pick made
    // there reaches it.
    regionPicker.a = new RegionPickedAction(editPersonalProfileActivity);
    pickerHolder.a.show();
    return Unit.INSTANCE;
  }
}
