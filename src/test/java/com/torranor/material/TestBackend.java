package com.torranor.material;

import com.torranor.material.util.PreferenceStore;

import mall.backend.MallBackend;

import org.robolectric.RuntimeEnvironment;

/**
 * Starts the backend stand-in (stubs/backend) once per test JVM and points the app at it through its
 * own server-address setting, the stored customUrl that PortalConfig reads when ApiClient is first
 * built. Every test that reaches the network calls attach() before anything builds ApiClient.
 */
public final class TestBackend {

    private static MallBackend backend;

    private TestBackend() {
    }

    public static synchronized MallBackend attach() {
        if (backend == null) {
            backend = MallBackend.start(0);
        }
        PreferenceStore.setCustomUrl(RuntimeEnvironment.getApplication(), backend.url());
        return backend;
    }
}
