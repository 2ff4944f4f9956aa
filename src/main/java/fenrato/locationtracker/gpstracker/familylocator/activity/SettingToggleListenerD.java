/*
 * Stores a switch's state according to option. Option 0 updates two ConfigFlags preferences, while
 * option 1 and every other option each write one FeatureFlags preference. Apart from the first
 * write in option 0, the state is stored only when the view is pressed.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity;

import android.widget.CompoundButton;

import app.dao.ConfigFlags;
import app.dao.FeatureFlags;

import kotlin.reflect.KProperty;
import preference.BooleanPreference;

public final class SettingToggleListenerD implements CompoundButton.OnCheckedChangeListener {
    public final int option;

    public SettingToggleListenerD(int option){
        super();
        this.option = option;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean flag) {

        switch (option) {
            case 0: {
                int flags = DebugActivity.DEFAULT_FLAG;
                {
                    // Always marks the setting as touched, then stores the new state on a press
                    ConfigFlags instance = ConfigFlags.instance;
                    instance.getClass();
                    BooleanPreference bridge = ConfigFlags.setting2;
                    KProperty<?>[] properties = ConfigFlags.properties;
                    Boolean value = true;
                    bridge.storeValue(instance, properties[2], value);
                    // For example, code calling setChecked(false) without a press sets setting2 to
                    // true but leaves setting3 unchanged.
                    if (view.isPressed()) {
                        // These are read from ConfigFlags; option 1 below uses
                        // FeatureFlags.setting3 and FeatureFlags.properties[3] instead.
                        bridge = ConfigFlags.setting3;
                        properties = ConfigFlags.properties;
                        bridge.storeValue(instance, properties[3], flag);
                        break;
                    }
                    // Case 0 ends with a break on both paths, so control never falls into case 1.
                    break;
                }
            }
            // Option 1 stores the state in FeatureFlags.setting3, paired with properties[3].
            case 1: {
                int flags = DebugActivity.DEFAULT_FLAG;
                if (view.isPressed()) {
                    FeatureFlags instance = FeatureFlags.instance;
                    instance.getClass();
                    BooleanPreference bridge = FeatureFlags.setting3;
                    KProperty<?>[] properties = FeatureFlags.properties;
                    bridge.storeValue(instance, properties[3], flag);
                    break;
                }
                break;
            }
            // Any other option stores the state in FeatureFlags.setting8, paired with
            // properties[8].
            default: {
                int flags = DebugActivity.DEFAULT_FLAG;
                if (view.isPressed()) {
                    FeatureFlags instance = FeatureFlags.instance;
                    instance.getClass();
                    BooleanPreference bridge = FeatureFlags.setting8;
                    KProperty<?>[] properties = FeatureFlags.properties;
                    bridge.storeValue(instance, properties[8], flag);
                    break;
                }
                break;
            }
        }
    }
}
