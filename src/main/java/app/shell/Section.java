/*
 * The five sections of the main shell, in the order MainActivity.showSection creates their
 * fragments (Home, Live, Movies, Series, Settings). tag is the fragment tag each section's
 * fragment is added and found under; dispatchKeyEvent finds the live fragment by "f_live".
 */
package app.shell;

public enum Section {
    HOME("f_home"),
    LIVE("f_live"),
    MOVIES("f_movies"),
    SERIES("f_series"),
    SETTINGS("f_settings");

    public final String tag;

    Section(String tag) {
        this.tag = tag;
    }
}
