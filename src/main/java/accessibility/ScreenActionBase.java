/*
 * Abstract subclass of ScreenBase with an empty body.
 */
package accessibility;

import screen.ScreenBase;

public abstract class ScreenActionBase extends ScreenBase {
}
