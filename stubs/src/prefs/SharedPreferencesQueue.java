// Stub for firebase-messaging SharedPreferencesQueue (not served), with the members TaskRunner touches
package prefs;

public abstract class SharedPreferencesQueue {
    public Object internalQueue;
    public Object sharedPreferences;
    public Object queueName;
    public Object itemSeparator;
}
