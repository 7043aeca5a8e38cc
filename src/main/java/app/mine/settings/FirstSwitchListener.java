/*
 * Writes a switch's checked state into the shared SettingsStore's firstSwitch delegate. It passes
 * entry 0 of delegatedProperties as the property metadata that the delegate's setValue takes.
 */
package app.mine.settings;

import android.widget.CompoundButton;

import kotlin.reflect.KProperty;

import store.SettingsStore;
import store.SettingsStoreKt;

public final class FirstSwitchListener implements CompoundButton.OnCheckedChangeListener {
   @Override
   public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      SettingsStore store = SettingsStoreKt.getSettingsStore();
      KProperty<Object> property = SettingsStore.delegatedProperties[0];
      Boolean checked = isChecked;
      store.firstSwitch.setValue(store, property, checked);
   }
}
