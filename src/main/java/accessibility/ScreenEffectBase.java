/*
 * Empty abstract subclass of ScreenBase that declares nothing further.
 */
package accessibility;

import screen.ScreenBase;

public abstract class ScreenEffectBase extends ScreenBase {
}
