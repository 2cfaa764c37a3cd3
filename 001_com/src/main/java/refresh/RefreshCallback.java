package refresh;

/** Called when the user asks the empty or error panel to load again; type is 0 for a tap. */
public interface RefreshCallback {
    void onRefresh(int type);
}
