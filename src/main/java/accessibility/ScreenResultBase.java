/*
 * Empty abstract ScreenBase subclass that contributes no behavior itself.
 */
package accessibility;

import screen.ScreenBase;

public abstract class ScreenResultBase extends ScreenBase {
}
