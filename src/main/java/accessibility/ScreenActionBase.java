/*
 * Abstract subclass of ScreenBase with an empty body.
 */
package accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class ScreenActionBase extends CommandArguments {
}
