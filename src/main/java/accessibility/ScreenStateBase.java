/*
 * Empty abstract ScreenBase subtype that adds no members or behavior.
 */
package accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class ScreenStateBase extends CommandArguments {
}
