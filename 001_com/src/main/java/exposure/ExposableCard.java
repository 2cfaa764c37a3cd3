package exposure;

/** Marks a list item whose exposure is reported as a card exposure. */
public interface ExposableCard {
}
