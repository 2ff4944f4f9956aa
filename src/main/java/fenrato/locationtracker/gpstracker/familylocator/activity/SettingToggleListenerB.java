/*
 * Persists a switch's state to AppPreferences or FeatureFlags, depending on option. Options 0 and
 * 1 write only while the view is pressed; every other option writes on any change, pressed or not.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity;

import android.widget.CompoundButton;

import app.dao.AppPreferences;
import app.dao.FeatureFlags;

import kotlin.reflect.KProperty;
import preference.BooleanPreference;

public final class SettingToggleListenerB implements CompoundButton.OnCheckedChangeListener {
    public final int option;

    public SettingToggleListenerB(int option){
        super();
        this.option = option;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        switch (option) {
            // Option 0 passes the new state to AppPreferences.setOwnerKey.
            case 0: {
                int flags = DebugActivity.DEFAULT_FLAG;
                if (view.isPressed()) {
                    AppPreferences instance = AppPreferences.instance;
                    instance.getClass();
                    instance.setOwnerKey(isChecked);
                    break;
                }
                break;
            }
            // Option 1 stores the state in FeatureFlags.setting6, paired with properties[6].
            case 1: {
                int flags = DebugActivity.DEFAULT_FLAG;
                if (view.isPressed()) {
                    FeatureFlags instance = FeatureFlags.instance;
                    instance.getClass();
                    BooleanPreference bridge = FeatureFlags.setting6;
                    KProperty<?>[] properties = FeatureFlags.properties;
                    bridge.storeValue(instance, properties[6], isChecked);
                    break;
                }
                break;
            }
            default: {
                // Stored even when the change did not come from a press
                int flags = DebugActivity.DEFAULT_FLAG;
                AppPreferences instance = AppPreferences.instance;
                instance.getClass();
                // For example, with option 2, a setChecked(true) made from code without a press
                // still calls setFirstRunFlag(true).
                instance.setFirstRunFlag(isChecked);
                break;

            }
        }
    }
}
