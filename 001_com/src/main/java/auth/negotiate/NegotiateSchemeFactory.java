/*
 * Factory that creates a new NegotiateScheme on each call to a, passing on the native-extensions
 * flag fixed at construction, which defaults to false.
 */
package auth.negotiate;

@SuppressWarnings({ "UnusedDeclaration" })
public class NegotiateSchemeFactory implements vg.d_2 {

	private final boolean nativeMode;

	public NegotiateSchemeFactory(boolean useNative) {
		this.nativeMode = useNative;
	}

    public NegotiateSchemeFactory() {
        this(false);
    }

	@Override
	public vg.c_2 a(uh.d_2 params) { // no parameters used
		return new NegotiateScheme(this.nativeMode);
	}

}
