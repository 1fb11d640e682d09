/*
 * Abstract ScreenBase subtype with no members of its own.
 */
package accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class ScreenEventBase extends CommandArguments {
}
