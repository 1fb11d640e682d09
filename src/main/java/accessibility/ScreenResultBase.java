/*
 * Empty abstract ScreenBase subclass that contributes no behavior itself.
 */
package accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class ScreenResultBase extends CommandArguments {
}
