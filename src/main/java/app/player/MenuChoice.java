/*
 * Immutable row of the audio and subtitle dialog, holding a display label, an optional action, a
 * selected flag and a header flag, with equality and hashing over all four.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class MenuChoice {
    public final TrackAction action;
    public final boolean header;
    public final String label;
    public final boolean selected;

    public MenuChoice(String label, TrackAction trackAction, boolean selected, boolean header, int defaults) {
        Intrinsics.checkNotNullParameter(label, "label");
        // defaults is a bit mask: bit 4 forces selected to false and bit 8 forces header to false.
        // Header rows pass 4 and keep header true, while track rows pass 8 and keep their selected
        // argument.
        selected = (defaults & 4) != 0 ? false : selected;
        header = (defaults & 8) != 0 ? false : header;
        this.label = label;
        this.action = trackAction;
        this.selected = selected;
        this.header = header;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuChoice)) {
            return false;
        }
        MenuChoice menuChoice = (MenuChoice) obj;
        if (!Intrinsics.areEqual(this.label, menuChoice.label) || !Intrinsics.areEqual(this.action, menuChoice.action) || this.selected != menuChoice.selected || this.header != menuChoice.header) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.label.hashCode() * 31;
        TrackAction trackAction = this.action;
        // Folds label, action (0 when null), selected and header in that order, multiplying by 31
        // between steps, over the same fields equals compares.
        return Boolean.hashCode(this.header) + ((Boolean.hashCode(this.selected) + ((hashCode + (trackAction == null ? 0 : trackAction.hashCode())) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Choice(label=" + this.label + ", action=" + this.action + ", selected=" + this.selected + ", header=" + this.header + ")";
    }
}
