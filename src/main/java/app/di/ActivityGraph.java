/*
 * The graph an activity or fragment reaches through its component manager's c(). The app has no
 * activity- or fragment-scoped bindings, so that graph is the application's component itself:
 * appComponent, whose provider fields the injectors read.
 */
package app.di;

public abstract class ActivityGraph {
    public final AppComponent appComponent = (AppComponent) this;
}
