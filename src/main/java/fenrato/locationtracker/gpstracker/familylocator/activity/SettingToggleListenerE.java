/*
 * Writes a switch's state to one of three FeatureFlags preferences, picked by option, and only
 * while the view is pressed. Option 0 uses setting0, option 1 uses setting4, and every other
 * option uses setting9, which receives the negated state. Each preference goes with the KProperty
 * at the same index of FeatureFlags.properties.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity;

import android.widget.CompoundButton;

import app.dao.FeatureFlags;

import kotlin.reflect.KProperty;
import preference.BooleanPreference;

public final class SettingToggleListenerE implements CompoundButton.OnCheckedChangeListener {
    public final int option;

    public SettingToggleListenerE(int option) {
        super();
        this.option = option;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean flag) {
        switch (option) {
            case 0: {
                int flags = DebugActivity.DEFAULT_FLAG;
                // A change made while the view is not pressed, such as one applied from code, is
                // not stored.
                if (view.isPressed()) {
                    FeatureFlags instance = FeatureFlags.instance;
                    // Throws NullPointerException immediately if the FeatureFlags singleton is
                    // null.
                    instance.getClass();
                    BooleanPreference bridge = FeatureFlags.setting0;
                    KProperty<?>[] properties = FeatureFlags.properties;
                    bridge.storeValue(instance, properties[0], flag);
                    break;
                }
                break;
            }
            // Option 1 stores the state in setting4, paired with properties[4].
            case 1: {
                int flags = DebugActivity.DEFAULT_FLAG;
                if (view.isPressed()) {
                    FeatureFlags instance = FeatureFlags.instance;
                    instance.getClass();
                    BooleanPreference bridge = FeatureFlags.setting4;
                    KProperty<?>[] properties = FeatureFlags.properties;
                    bridge.storeValue(instance, properties[4], flag);
                    break;
                }
                break;
            }
            // Any option other than 0 or 1 lands here, including negative values.
            default: {
                int flags = DebugActivity.DEFAULT_FLAG;
                if (view.isPressed()) {
                    FeatureFlags instance = FeatureFlags.instance;
                    instance.getClass();
                    BooleanPreference bridge = FeatureFlags.setting9;
                    KProperty<?>[] properties = FeatureFlags.properties;
                    // This setting is stored inverted
                    Boolean value = !flag;
                    // Switching on by a press stores false; switching off stores true.
                    bridge.storeValue(instance, properties[9], value);
                    break;
                }
            }
        }

    }
}
