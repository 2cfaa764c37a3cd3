package floatlogo;

/**
 * The app's floating logo. The in-app browser tells it whether a page is loading; it keeps that
 * state for the logo to show.
 */
public final class FloatLogoBizView {

    private static final FloatLogoBizView INSTANCE = new FloatLogoBizView();

    private final Delegate delegate = new Delegate();

    public static FloatLogoBizView getInstance() {
        return INSTANCE;
    }

    public Delegate getDelegate() {
        return delegate;
    }

    public static final class Delegate {
        private boolean loading;

        public void showLoading(boolean loading) {
            this.loading = loading;
        }

        public boolean isLoading() {
            return loading;
        }
    }
}
