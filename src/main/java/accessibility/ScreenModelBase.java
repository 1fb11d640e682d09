/*
 * Empty abstract ScreenBase subtype that declares no members at all.
 */
package accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class ScreenModelBase extends CommandArguments {
}
