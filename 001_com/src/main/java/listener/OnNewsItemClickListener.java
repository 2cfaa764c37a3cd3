package listener;

/** Told when the user taps a news item of a list. */
public interface OnNewsItemClickListener<T> {
    void onItemClick(T item, int position);
}
