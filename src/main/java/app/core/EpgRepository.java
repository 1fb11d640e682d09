/*
 * What the catch-up picker (EpgListFragment) hands the chosen programme to.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public interface EpgRepository extends Function1<Object, Object> {
}
