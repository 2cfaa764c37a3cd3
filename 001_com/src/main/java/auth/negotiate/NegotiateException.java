/*
 * Unchecked exception that carries only a message string, with a fixed serialization id.
 */
package auth.negotiate;

@SuppressWarnings({ "UnusedDeclaration" })
public class NegotiateException extends RuntimeException {


	private static final long serialVersionUID = 319558534317118022L;

	public NegotiateException(String pMsg) {
		super(pMsg);
	}
}
