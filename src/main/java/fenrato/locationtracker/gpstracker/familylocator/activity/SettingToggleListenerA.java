/*
 * Writes a switch's new state to one of three FeatureFlags booleans, chosen by option. A write
 * happens only when view.isPressed() is true, so a state change made while the view is not
 * pressed, such as one applied from code, leaves the stored value alone. Each preference is passed
 * together with the KProperty at the matching index of FeatureFlags.properties.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity;

import android.widget.CompoundButton;

import app.dao.FeatureFlags;

import kotlin.reflect.KProperty;
import preference.BooleanPreference;

public final class SettingToggleListenerA implements CompoundButton.OnCheckedChangeListener {
    public final int option;

    public SettingToggleListenerA(int option) {
        super();
        this.option = option;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {

        switch (option) {
            // Option 0 stores the state in setting1, paired with properties[1].
            case 0: {
                int flags = DebugActivity.DEFAULT_FLAG;
                if (view.isPressed()) {
                    FeatureFlags instance = FeatureFlags.instance;
                    // Throws NullPointerException right away if the FeatureFlags singleton is
                    // null.
                    instance.getClass();
                    BooleanPreference bridge = FeatureFlags.setting1;
                    KProperty<?>[] properties = FeatureFlags.properties;
                    bridge.storeValue(instance, properties[1], isChecked);
                    break;
                }
                break;
            }
            // Option 1 stores the state in setting5, paired with properties[5].
            case 1: {
                int flags = DebugActivity.DEFAULT_FLAG;
                if (view.isPressed()) {
                    FeatureFlags instance = FeatureFlags.instance;
                    instance.getClass();
                    BooleanPreference bridge = FeatureFlags.setting5;
                    KProperty<?>[] properties = FeatureFlags.properties;
                    bridge.storeValue(instance, properties[5], isChecked);
                    break;
                }
                break;
            }
            // Any other option, including negative values, stores the state in setting10, paired
            // with properties[10].
            default: {
                int flags = DebugActivity.DEFAULT_FLAG;
                if (view.isPressed()) {
                    FeatureFlags instance = FeatureFlags.instance;
                    instance.getClass();
                    BooleanPreference bridge = FeatureFlags.setting10;
                    KProperty<?>[] properties = FeatureFlags.properties;
                    bridge.storeValue(instance, properties[10], isChecked);
                    break;
                }
                break;
            }
        }
    }
}
