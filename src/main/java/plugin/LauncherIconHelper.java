package plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Switches the launcher icon by toggling activity-alias components: every listed alias is
 * disabled, then the chosen one is enabled.
 */
public class LauncherIconHelper {

    /**
     * Suffixes appended to the package name; each must name a component declared in the manifest.
     */
    public static final String[] ACTIVITY_ALIASES = {
            ".MainActivity",
            ".lunarNewYear"
    };

    /**
     * alias is a full class name. Disabling all first leaves at most one listed alias enabled;
     * DONT_KILL_APP keeps the process running.
     */
    public static void setLauncherIcon(Context context, String alias) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();

        for (String activityAlias : ACTIVITY_ALIASES) {
            ComponentName componentName = new ComponentName(packageName, packageName + activityAlias);
            packageManager.setComponentEnabledSetting(componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }

        ComponentName selectedAlias = new ComponentName(packageName, alias);
        packageManager.setComponentEnabledSetting(selectedAlias,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }
}
