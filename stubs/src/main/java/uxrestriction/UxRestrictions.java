// Stand-in for the car UX-restrictions library (not served by any registry): the restrictions in force, as bits.
package uxrestriction;

public class UxRestrictions {
    private final int activeRestrictions;

    public UxRestrictions(int activeRestrictions) {
        this.activeRestrictions = activeRestrictions;
    }

    public int getActiveRestrictions() {
        return activeRestrictions;
    }
}
