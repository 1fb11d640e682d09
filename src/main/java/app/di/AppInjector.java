/*
 * Marks the application's component as the one App injects its own fields from (Hilt's
 * App_GeneratedInjector); App.initGraph casts the supplied component to it.
 */
package app.di;

public interface AppInjector {
}
