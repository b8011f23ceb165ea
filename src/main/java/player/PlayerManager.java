/*
 * Knows whether the app is in the foreground, where Flutter's player can take the widget's
 * controls: HuiBoApp reports each activity that starts or stops.
 */
package player;

public class PlayerManager {
    private static final PlayerManager instance = new PlayerManager();
    public int startedActivities;

    public static PlayerManager getInstance() {
        return instance;
    }

    public boolean isForeground() {
        return startedActivities > 0;
    }

    public void onActivityStarted() {
        startedActivities++;
    }

    public void onActivityStopped() {
        startedActivities--;
    }
}
