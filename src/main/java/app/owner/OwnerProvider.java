/*
 * The view-model owner producers of the fragments' viewModels() delegates. Kinds 6, 9 and 13
 * return the fragment itself; kinds 7, 10 and 14 ask the producer they wrap.
 */
package app.owner;

import kotlin.jvm.functions.Function0;

public final class OwnerProvider implements Function0<Object> {
    public final Object target;
    public final int kind;

    public OwnerProvider(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 7:
            case 10:
            case 14:
                return ((Function0<?>) target).invoke();
            default:
                return target;
        }
    }
}
