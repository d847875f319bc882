/*
 * Adapts the single a(boolean) callback to one of two static methods on d6_2, passing the stored
 * owner and the received value.
 */
package app.bridge;

import com.my.target.d2_2;
import com.my.target.d6_2;

public final class BooleanCallbackAdapter implements d2_2.a_2 {
    public final d6_2 owner;
    public final int kind;

    public BooleanCallbackAdapter(d6_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void a(boolean value) {
        int kind = this.kind;
        d6_2 owner = this.owner;
        // Kind 0 goes to d6_2.a; every other kind, negatives included, goes to d6_2.b.
        switch (kind) {
            case 0:
                d6_2.a(owner, value);
                return;
            default:
                d6_2.b(owner, value);
        }
    }
}
