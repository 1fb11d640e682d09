/*
 * Empty abstract subclass of ScreenBase that declares nothing further.
 */
package accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class ScreenEffectBase extends CommandArguments {
}
