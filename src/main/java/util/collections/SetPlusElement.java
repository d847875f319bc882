/*
 * Returns a new insertion-ordered set holding the given set's elements followed by one more
 * element, leaving the input unchanged.
 */
package util.collections;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetPlusElement {
    public static final LinkedHashSet plusElement(Set set, Object obj) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        // mapCapacity sizes the table so size plus one elements fit without a rehash; for example,
        // a 3-element set asks for room for 4. A duplicate element leaves the size and order as
        // they were.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(obj);
        return linkedHashSet;
    }
}
