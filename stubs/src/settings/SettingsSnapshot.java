// Stub for Firebase Remote Config ConfigContainer (not served), under the name TaskRunner uses
package settings;

public abstract class SettingsSnapshot {
}
