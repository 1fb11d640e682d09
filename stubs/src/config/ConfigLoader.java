// Stub for Firebase Remote Config Personalization (not served), under the name TaskRunner uses
package config;

public abstract class ConfigLoader {
    public Components components;

    public abstract static class Components {
        public Object provider;
    }
}
