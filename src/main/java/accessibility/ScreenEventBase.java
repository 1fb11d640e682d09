/*
 * Abstract ScreenBase subtype with no members of its own.
 */
package accessibility;

import screen.ScreenBase;

public abstract class ScreenEventBase extends ScreenBase {
}
