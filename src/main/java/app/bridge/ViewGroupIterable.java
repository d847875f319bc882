/*
 * Lets a ViewGroup be used in for-each loops. Each iterator() call asks p6_2.e for an iterator
 * over the stored group.
 */
package app.bridge;

import android.view.ViewGroup;

import com.my.target.p6_2;

import java.util.Iterator;

public final class ViewGroupIterable implements Iterable {
    public final ViewGroup viewGroup;

    public ViewGroupIterable(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public final Iterator iterator() {
        return p6_2.e(this.viewGroup);
    }
}
