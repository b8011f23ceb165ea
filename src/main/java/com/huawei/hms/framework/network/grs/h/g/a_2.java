/*
 * Builds a TLS socket factory from a keystore file bundled in the app assets, plus one shared
 * hostname verifier. The asset name is the brand prefix from GrsApp followed by grs_sp.bks, and
 * the stream is wrapped first in k_2, then in i_2.
 */
package com.huawei.hms.framework.network.grs.h.g;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import dc.i_2;
import dc.k_2;

import ec.b_2;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class a_2 {
    private static final HostnameVerifier a = new b_2();

    public static SSLSocketFactory a(Context context) {
        try {
            String certificate = GrsApp.getInstance().getBrand("/") + "grs_sp.bks";
            InputStream in = context.getAssets().open(certificate);
            k_2 tlsSniSocketFactory = new k_2(in, "");
            return new i_2(tlsSniSocketFactory);
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            // Load and TLS setup failures are not recoverable here; they become an AssertionError,
            // which code catching only Exception will not intercept.
            throw new AssertionError(e);
        }
    }

    public static HostnameVerifier a() {
        return a;
    }
}
