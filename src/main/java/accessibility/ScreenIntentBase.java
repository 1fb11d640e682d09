/*
 * Abstract ScreenBase subtype that adds no fields or methods.
 */
package accessibility;

import screen.ScreenBase;

public abstract class ScreenIntentBase extends ScreenBase {
}
