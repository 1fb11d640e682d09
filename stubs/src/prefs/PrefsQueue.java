// Stub for firebase-messaging SharedPreferencesQueue (not served), under the name TaskRunner uses
package prefs;

public abstract class PrefsQueue {
    public Object queue;
    public Object preferences;
    public Object key;
    public Object separator;
}
