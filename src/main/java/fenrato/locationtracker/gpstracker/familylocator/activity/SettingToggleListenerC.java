/*
 * Routes a switch's new state to one of four stored booleans, chosen by option. Each write happens
 * only while the view reports being pressed. Option 0 and the default case call AppPreferences
 * setters; options 1 and 2 write FeatureFlags preferences, together with their matching KProperty.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity;

import android.widget.CompoundButton;

import app.dao.AppPreferences;
import app.dao.FeatureFlags;

import kotlin.reflect.KProperty;
import preference.BooleanPreference;

public final class SettingToggleListenerC implements CompoundButton.OnCheckedChangeListener {
    public final int option;

    public SettingToggleListenerC(int option) {
        super();
        this.option = option;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean flag) {
        switch (option) {
            // Option 0 hands the state to AppPreferences.setEmailKey.
            case 0: {
                int value = DebugActivity.DEFAULT_FLAG;
                if (view.isPressed()) {
                    AppPreferences instance = AppPreferences.instance;
                    // Throws NullPointerException here if the AppPreferences singleton is null.
                    instance.getClass();
                    instance.setEmailKey(flag);
                    break;
                }
                break;
            }
            // Option 1 stores the state in FeatureFlags.setting2, paired with properties[2].
            case 1: {
                int value = DebugActivity.DEFAULT_FLAG;
                if (view.isPressed()) {
                    FeatureFlags instance = FeatureFlags.instance;
                    instance.getClass();
                    BooleanPreference bridge = FeatureFlags.setting2;
                    KProperty<?>[] properties = FeatureFlags.properties;
                    bridge.storeValue(instance, properties[2], flag);
                    break;
                }
                break;
            }
            // Option 2 stores the state in FeatureFlags.setting7, paired with properties[7].
            case 2: {
                int value = DebugActivity.DEFAULT_FLAG;
                if (view.isPressed()) {
                    FeatureFlags instance = FeatureFlags.instance;
                    instance.getClass();
                    BooleanPreference bridge = FeatureFlags.setting7;
                    KProperty<?>[] properties = FeatureFlags.properties;
                    bridge.storeValue(instance, properties[7], flag);
                    break;
                }
                break;
            }
            // Every option other than 0 to 2 goes to setNotifyFlag; as the last case, it needs no
            // break when the view is not pressed.
            default: {
                int value = DebugActivity.DEFAULT_FLAG;
                if (view.isPressed()) {
                    AppPreferences instance = AppPreferences.instance;
                    instance.getClass();
                    instance.setNotifyFlag(flag);
                    break;
                }
            }
        }
    }
}
