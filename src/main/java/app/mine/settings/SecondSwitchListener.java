/*
 * Writes a switch's checked state into the shared SettingsStore's secondSwitch delegate. It passes
 * entry 1 of delegatedProperties as the property metadata for the delegate's setValue.
 */
package app.mine.settings;

import android.widget.CompoundButton;

import kotlin.reflect.KProperty;

import store.SettingsStore;
import store.SettingsStoreKt;

public final class SecondSwitchListener implements CompoundButton.OnCheckedChangeListener {
   @Override
   public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      SettingsStore store = SettingsStoreKt.getSettingsStore();
      KProperty<Object> property = SettingsStore.delegatedProperties[1];
      Boolean checked = isChecked;
      store.secondSwitch.setValue(store, property, checked);
   }
}
