/*
 * Builds TLS settings for an HTTP client: an optional client keystore supplies key managers,
 * optional certificate streams become a trust store, and getSslSocketFactory combines them into an
 * SSLContext, returning its socket factory together with the trust manager it used. When custom
 * certificates are given, FallbackTrustManager checks the platform trust store first and consults
 * the custom one only if that fails; without them the platform trust manager is used directly. The
 * two create helpers log failures and return null, which getSslSocketFactory treats as nothing
 * supplied.
 */
package com.velvavik.kittentalk.util;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public abstract class SslUtils {
    /**
     * Returns the socket factory and the trust manager it was built from together, so callers can
     * hand both to a client that takes them as a pair.
     */
    public static class SslConfig{
        public X509TrustManager trustManager;
        public SSLSocketFactory socketFactory;
    }

    public static X509TrustManager getX509TrustManager(TrustManager[] trustManagers) {
        return findX509TrustManager(trustManagers);
    }

    /**
     * Returns the first X509 trust manager in the array, or null if none is one.
     */
    public static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    public static KeyManager[] createKeyManagers(InputStream keyStoreIS, String password) {
        // A missing stream or password means no client key material; the resulting null leaves key
        // managers to SSLContext's defaults.
        if (keyStoreIS == null || password == null) return null;

        try {
            KeyStore ks = KeyStore.getInstance("BKS");
            // The same password unlocks both the keystore and the private keys inside it.
            ks.load(keyStoreIS, password.toCharArray());

            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password.toCharArray());

            return kmf.getKeyManagers();
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }

    public static TrustManager[] createTrustManagers(InputStream... certificates) {
        // Null or empty input returns null, which getSslSocketFactory reads as no custom trust.
        if (certificates == null || certificates.length <= 0) return null;

        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // Create a KeyStore containing our trusted CAs
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty keystore; entries cannot be added before a
            // keystore is loaded.
            keyStore.load(null);

            int index = 0;
            try {
                for (InputStream is : certificates) {
                    // Each certificate is stored under its position as alias, so three streams
                    // give aliases 0, 1 and 2.
                    keyStore.setCertificateEntry(Integer.toString(index++), cf.generateCertificate(is));
                }
            } finally {
                // Every stream is closed even when parsing fails part way; close errors are only
                // logged.
                for (InputStream is : certificates) {
                    if (is != null) {
                        try {is.close();} catch (IOException e) { LogUtils.e(e); }
                    }
                }
            }

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            return tmf.getTrustManagers();
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return null;
    }


    public static SslConfig getSslSocketFactory(InputStream keyStoreIS, String password, InputStream[] certificates) {
        SslConfig config = new SslConfig();
        try {
            KeyManager[] keyManagers = createKeyManagers(keyStoreIS, password);
            TrustManager[] trustManagers = createTrustManagers(certificates);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            X509TrustManager trustManager;
            if (trustManagers != null) {
                // Custom certificates are consulted only after the platform check rejects a chain.
                trustManager = new FallbackTrustManager(findX509TrustManager(trustManagers));
            } else {
                // No custom certificates: rely on the platform's default trust store
                TrustManagerFactory systemFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                systemFactory.init((KeyStore) null);
                trustManager = getX509TrustManager(systemFactory.getTrustManagers());
            }
            // Only the chosen trust manager is installed; a null random source lets SSLContext
            // pick its default.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            config.socketFactory = sslContext.getSocketFactory();
            config.trustManager = trustManager;
            return config;
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            // The create helpers swallow their own errors, so failures reaching here come from
            // algorithm or keystore setup rather than input, and are rethrown unchecked.
            throw new AssertionError(e);
        }
    }

    public static class FallbackTrustManager implements X509TrustManager {
        public final X509TrustManager systemTrustManager;
        public final X509TrustManager fallbackTrustManager;

        public FallbackTrustManager(X509TrustManager customTrustManager) throws NoSuchAlgorithmException, KeyStoreException {
            // 创建默认的trustManager(系统trustManager)
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);

            // The platform trust manager is built with a null keystore, which makes the factory
            // use the default system trust store.
            systemTrustManager = getX509TrustManager(trustManagerFactory.getTrustManagers());
            fallbackTrustManager = customTrustManager;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                // A chain the system accepts never reaches the custom manager; if both reject it,
                // the custom manager's exception is what the caller sees.
                systemTrustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException ignore) {
                // System check failed: the custom certificates decide
                fallbackTrustManager.checkServerTrusted(chain, authType);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }


}
