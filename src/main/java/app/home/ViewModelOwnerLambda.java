/*
 * Resolves an owner through a Z4.d_2 holder each time it is called and returns either the owner's
 * g() result or, for owners that are androidx.lifecycle.i_2, their e() result. HomeFragment builds
 * two of these over one holder, kinds 0 and 1, and passes them to its view-model delegate.
 */
package app.home;

import androidx.lifecycle.e0_2;

public final class ViewModelOwnerLambda extends n5.j implements m5.a_2 {
    /**
     * Only parity matters: 0, 2, 4 and 6 behave alike, while 1, 3, 5, every value above 6 and
     * every negative value take the second branch.
     */
    public final int kind;
    public final Object lazyOwner;

    /**
     * Only the holder is stored, so the owner itself is not resolved until a() runs.
     */
    public ViewModelOwnerLambda(Z4.d_2 lazyOwner, int kind) {
        super(0);
        this.kind = kind;
        this.lazyOwner = lazyOwner;
    }

    // even kinds read the owner's store, odd kinds its default extras
    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return ((e0_2) ((Z4.d_2) this.lazyOwner).getValue()).g();
            case 1:
                e0_2 owner = (e0_2) ((Z4.d_2) this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner = owner instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) owner : null;
                if (factoryOwner != null) {
                    return factoryOwner.e();
                }
                // An owner that is not an androidx.lifecycle.i_2 yields the shared p0.a_2.b value
                // instead of failing.
                return p0.a_2.b;
            case 2:
                return ((e0_2) ((Z4.d_2) this.lazyOwner).getValue()).g();
            case 3:
                e0_2 owner2 = (e0_2) ((Z4.d_2) this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner2 = owner2 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) owner2 : null;
                if (factoryOwner2 != null) {
                    return factoryOwner2.e();
                }
                return p0.a_2.b;
            case 4:
                return ((e0_2) ((Z4.d_2) this.lazyOwner).getValue()).g();
            case 5:
                e0_2 owner3 = (e0_2) ((Z4.d_2) this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner3 = owner3 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) owner3 : null;
                if (factoryOwner3 != null) {
                    return factoryOwner3.e();
                }
                return p0.a_2.b;
            case 6:
                return ((e0_2) ((Z4.d_2) this.lazyOwner).getValue()).g();
            default:
                e0_2 owner4 = (e0_2) ((Z4.d_2) this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner4 = owner4 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) owner4 : null;
                if (factoryOwner4 != null) {
                    return factoryOwner4.e();
                }
                return p0.a_2.b;
        }
    }
}
