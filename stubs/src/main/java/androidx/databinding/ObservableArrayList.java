// Stand-in for androidx databinding-runtime (served only by Google's repository): an ArrayList that reports its changes to list callbacks.
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * Every change is reported to the registered callbacks right after it is made, on the calling
 * thread: inserts and removals as ranges, {@code set} as a one-item change, and bulk removals by
 * condition as a whole-list change.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {

    private final List<OnListChangedCallback> callbacks = new CopyOnWriteArrayList<>();

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        notifyInserted(size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        notifyInserted(index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        int start = size();
        boolean added = super.addAll(items);
        if (added) {
            notifyInserted(start, size() - start);
        }
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> items) {
        int before = size();
        boolean added = super.addAll(index, items);
        if (added) {
            notifyInserted(index, size() - before);
        }
        return added;
    }

    @Override
    public void clear() {
        int count = size();
        super.clear();
        if (count != 0) {
            notifyRemoved(0, count);
        }
    }

    @Override
    public T remove(int index) {
        T item = super.remove(index);
        notifyRemoved(index, 1);
        return item;
    }

    @Override
    public boolean remove(Object item) {
        int index = indexOf(item);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public T set(int index, T item) {
        T old = super.set(index, item);
        dispatch(callback -> callback.onItemRangeChanged(this, index, 1));
        return old;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        if (toIndex > fromIndex) {
            notifyRemoved(fromIndex, toIndex - fromIndex);
        }
    }

    @Override
    public boolean removeIf(Predicate<? super T> filter) {
        return changedIf(super.removeIf(filter));
    }

    @Override
    public boolean removeAll(Collection<?> items) {
        return changedIf(super.removeAll(items));
    }

    @Override
    public boolean retainAll(Collection<?> items) {
        return changedIf(super.retainAll(items));
    }

    private boolean changedIf(boolean changed) {
        if (changed) {
            dispatch(callback -> callback.onChanged(this));
        }
        return changed;
    }

    private void notifyInserted(int start, int count) {
        dispatch(callback -> callback.onItemRangeInserted(this, start, count));
    }

    private void notifyRemoved(int start, int count) {
        dispatch(callback -> callback.onItemRangeRemoved(this, start, count));
    }

    private interface Notifier {
        void call(OnListChangedCallback callback);
    }

    private void dispatch(Notifier notifier) {
        for (OnListChangedCallback callback : callbacks) {
            notifier.call(callback);
        }
    }
}
