package event;

/** Posted when the page a feed lives on becomes the selected one. */
public class PageSelectedEvent {
}
