/*
 * The outcome of a dialog handed back to whoever opened it: DialogClickListener calls it with
 * false or null when the parental-lock dialogs are cancelled. settings.ParentalLockCallback is
 * the one kind.
 */
package app.account

interface ResultCallback : (Any?) -> Unit
