/*
 * Authentication scheme built on the shared GSS base class that requests SPNEGO tokens and reports
 * its scheme name as "Negotiate". generateToken passes the incoming token and server name to the
 * base helper together with the mechanism OID, while the overridden a only delegates to the
 * superclass.
 */
package auth.negotiate;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

@SuppressWarnings({ "UnusedDeclaration" })
public class NegotiateScheme extends AbstractGssScheme {

	public NegotiateScheme(boolean useNativeExtensions) {
		super(useNativeExtensions);
	}

	@Override
	public com.sina.org.apache.http.e_2 a(vg.l_2 credentials, com.sina.org.apache.http.q_2 request, wh.e_2 context) throws vg.h_2 {
		return super.a(credentials, request, context);
	}

	@Override
	protected byte[] generateToken(byte[] token, String authServer) throws GSSException {
		// SPNEGO mechanism OID
		return generateGssToken(token, new Oid("1.3.6.1.5.5.2"), authServer);
	}

	@Override
	public String e() {
		return null;
	}

	@Override
	public boolean h() {
		return true;
	}

	@Override
	public String i() {
		return "Negotiate";
	}

}
