/*
 * Empty abstract ScreenBase subtype that adds no members or behavior.
 */
package accessibility;

import screen.ScreenBase;

public abstract class ScreenStateBase extends ScreenBase {
}
