package mvp;

/** The view side of a presenter: a screen, a fragment or a widget that a presenter drives. */
public interface BaseView {
}
