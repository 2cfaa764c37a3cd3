// Stand-in for the car UX-restrictions library (not served by any registry): told when the restrictions change.
package uxrestriction;

public interface UxRestrictionsListener {
    void onUxRestrictionsChanged(UxRestrictions uxRestrictions);
}
