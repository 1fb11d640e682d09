/*
 * Abstract ScreenBase subtype that adds no fields or methods.
 */
package accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class ScreenIntentBase extends CommandArguments {
}
