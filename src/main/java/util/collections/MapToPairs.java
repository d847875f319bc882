/*
 * Turns a linked hash map into a list of key-value pairs that keeps the map's insertion order; for
 * example, {a=1, b=2} gives [(a,1), (b,2)].
 */
package util.collections;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapToPairs {
	public static final List toPairs(LinkedHashMap linkedHashMap) {
		ArrayList arrayList;
		int size = linkedHashMap.size();
		EmptyList emptyList = EmptyList.INSTANCE;
		// An empty map returns the shared empty list, not a new one.
		if (size == 0) {
			return emptyList;
		}
		Iterator it = linkedHashMap.entrySet().iterator();
		if (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			// A map with a single entry gets a one-element list from listOf instead of an
			// ArrayList.
			if (!it.hasNext()) {
				return CollectionsKt.listOf(new Pair(entry.getKey(), entry.getValue()));
			}
			// Sized to the map so adding every entry never grows the backing array.
			arrayList = new ArrayList(linkedHashMap.size());
			arrayList.add(new Pair(entry.getKey(), entry.getValue()));
			do {
				Map.Entry entry2 = (Map.Entry) it.next();
				arrayList.add(new Pair(entry2.getKey(), entry2.getValue()));
			} while (it.hasNext());
		} else {
			return emptyList;
		}
		return arrayList;
	}
}
