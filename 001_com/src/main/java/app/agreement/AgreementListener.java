/*
 * Callbacks for an agreement prompt: dismissal, two link taps, and acceptance.
 */
package app.agreement;

public interface AgreementListener {

    void onDismiss();

    void onLinkClick();

    void onPrivacyClick();

    void onAgree();
}
