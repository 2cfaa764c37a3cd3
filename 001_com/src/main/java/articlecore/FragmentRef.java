package articlecore;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * A weak reference to a fragment that equals another reference to the same fragment, so lists of
 * them can find and remove an entry by a new wrapper.
 */
public class FragmentRef<T extends Fragment> extends WeakReference<T> {

    public FragmentRef(T fragment) {
        super(fragment);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FragmentRef && ((FragmentRef<?>) other).get() == get();
    }

    @Override
    public int hashCode() {
        T fragment = get();
        return fragment == null ? 0 : System.identityHashCode(fragment);
    }
}
