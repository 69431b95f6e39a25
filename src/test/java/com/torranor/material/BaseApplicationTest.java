/*
 * Checks under Robolectric that the running application is BaseApplication and that its static
 * instance is that same object. It also checks that the component hands out a single ApiClient and
 * uses the application as its context.
 */
package com.torranor.material;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.network.api.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void onCreateBuildsTheComponentWhoseApiClientAnswers() {
        // Points the app at the test backend and resets shared statics before anything builds the
        // ApiClient.
        TestBackend.attach();
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        BaseApplication app = BaseApplication.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        AppComponent component = app.getAppComponent();
        assertNotNull(component);
        ApiClient client = component.getApiService();
        assertNotNull(client);
        // A second request returns the same client, so the component keeps one ApiClient for the
        // app.
        assertSame(client, component.getApiService());
        assertSame(app, component.getContext());
    }
}
