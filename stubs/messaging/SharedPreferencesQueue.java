// Stands in for FCM's package-private SharedPreferencesQueue (its fields are not reachable from here), plain stand-in.
package messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public class SharedPreferencesQueue {
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public SharedPreferences preferences;
    public String key;
    public String separator;
}
