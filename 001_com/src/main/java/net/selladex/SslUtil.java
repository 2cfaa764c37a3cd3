/*
 * Builds TLS settings: an SSLSocketFactory paired with the X509TrustManager it was initialised
 * with. buildSslConfig loads optional client keys from a BKS key store and optional trusted
 * certificates from streams. It then picks the trust manager in this order: the one passed in, one
 * built from the given certificates, or the platform default. The two public verifiers hand every
 * check to the platform trust manager and the default host name verifier. Loading failures are
 * logged and fall back to defaults, while missing algorithms or key store errors during context
 * setup are rethrown as AssertionError.
 */
package net.selladex;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.log.LogUtil;

public class SslUtil {

    /**
     * Returns the first X509 manager in array order, or null when there is none.
     */
    private static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        for (TrustManager t : trustManagers) {
            if (t instanceof X509TrustManager) {
                return (X509TrustManager) t;
            }
        }
        return null;
    }

    private static SslConfig buildSslConfig(X509TrustManager trustManager, InputStream keyStore, String password, InputStream... trustStores) {
        SslConfig config = new SslConfig();
        try {
            KeyManager[] keyManagers = loadKeyManagers(keyStore, password);
            TrustManager[] trustManagers = loadTrustManagers(trustStores);
            // A certificate load that failed also yields null here, so it falls through to the
            // platform default.
            if (null == trustManager) {
                if (null != trustManagers) {
                    trustManager = findX509TrustManager(trustManagers);
                } else {
                    // 未提供证书时使用系统默认的证书校验
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    tmf.init((KeyStore) null);
                    trustManager = findX509TrustManager(tmf.getTrustManagers());
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers, as when no key store or password was given, let the context use
            // its default key handling; null randomness uses the default source.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            config.socketFactory = sslContext.getSocketFactory();
            config.trustManager = trustManager;
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
        return config;
    }

    /**
     * Needs both the stream and the password, and the same password unlocks the store and its
     * keys. Any failure is logged and gives null.
     */
    private static KeyManager[] loadKeyManagers(InputStream keyStore, String password) {
        if (null != keyStore && null != password) {
            try {
                KeyStore clientKeyStore = KeyStore.getInstance("BKS");
                clientKeyStore.load(keyStore, password.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientKeyStore, password.toCharArray());
                return kmf.getKeyManagers();
            } catch (Exception e) {
                LogUtil.logError(e);
            }
        }
        return null;
    }

    private static TrustManager[] loadTrustManagers(InputStream... trustStores) {
        if (null != trustStores && trustStores.length > 0) {
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // An empty in-memory store that receives only the given certificates.
                keyStore.load(null);
                int index = 0;
                for (InputStream is : trustStores) {
                    // Each certificate is stored under its position as alias, "0", "1" and so on,
                    // so stream order sets the aliases.
                    keyStore.setCertificateEntry(Integer.toString(index++),
                            cf.generateCertificate(is));
                    // Each stream is closed here once read, so callers must not reuse it.
                    if (null != is) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            LogUtil.logError(e);
                        }
                    }
                }
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);
                return tmf.getTrustManagers();
            } catch (Exception e) {
                // Any failure, such as an unreadable certificate, discards all certificates and
                // returns null.
                LogUtil.logError(e);
            }
        }
        return null;
    }

    public static SslConfig defaultConfig() {
        // No trust stores are passed, so the varargs array is empty. No client keys are loaded and
        // the platform trust manager is used.
        return buildSslConfig(null, null, null);
    }

    public static class SslConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * Builds a fresh platform trust manager on every call and turns lookup failures into
     * CertificateException, so callers see a certificate failure.
     */
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            X509TrustManager tm = findX509TrustManager(tmf.getTrustManagers());
            if (null == tm) {
                throw new CertificateException("No default X509TrustManager available");
            }
            return tm;
        } catch (NoSuchAlgorithmException e) {
            throw new CertificateException(e);
        } catch (KeyStoreException e) {
            throw new CertificateException(e);
        }
    }

    /**
     * Each method fetches a new platform trust manager and forwards to it, so trust decisions
     * match the platform defaults.
     */
    public static X509TrustManager trustAll = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                // A platform lookup failure reports no accepted issuers instead of throwing.
                LogUtil.logError(e);
                return new X509Certificate[0];
            }
        }
    };


    /**
     * Forwards every check to the default host name verifier in effect at call time.
     */
    public static HostnameVerifier allowAllHosts = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };
}
