package tracking;

/** Tells the registered listeners that the application has been created. */
public final class LifecycleSetup {
    public static void setup() {
        LifecycleRegistry.getInstance().dispatchAppCreate();
    }
}
