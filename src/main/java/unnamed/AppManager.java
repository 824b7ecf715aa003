/*
 * Keeps one process-wide stack of activities in the order they were added. Finishing by reference,
 * from the top or all at once removes each activity from the stack before finishing it.
 */
package unnamed;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Removes the activity from the stack and finishes it. */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
        // Skips finish() for an activity that is already finishing or is being recreated for a
        // configuration change.
        if (!activity.isFinishing() && !activity.isChangingConfigurations()) {
            activity.finish();
        }
    }

    /** Finishes the top activity. */
    public void finishActivity() {
        if (!activities.isEmpty()) {
            finishActivity(activities.lastElement());
        }
    }

    public void finishAll() {
        // The loop ends because each finishActivity call removes the top element.
        while (!activities.isEmpty()) {
            finishActivity(activities.lastElement());
        }
    }
}
