// Stand-in for androidx databinding-runtime (served only by Google's repository): ObservableArrayList under the shipped (shortened) name, c() = add and a() = remove a callback.
package androidx.databinding;

public class g_2<T> extends ObservableArrayList<T> {

    public void c(OnListChangedCallback<? extends ObservableList<T>> callback) {
        addOnListChangedCallback(callback);
    }

    public void a(OnListChangedCallback<? extends ObservableList<T>> callback) {
        removeOnListChangedCallback(callback);
    }
}
