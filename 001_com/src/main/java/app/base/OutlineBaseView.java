package app.base;

/** Base of the events that ask the audio player to stop while a video plays. */
public class OutlineBaseView {
}
