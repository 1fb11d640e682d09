/*
 * Empty abstract ScreenBase subtype that declares no members at all.
 */
package accessibility;

import screen.ScreenBase;

public abstract class ScreenModelBase extends ScreenBase {
}
