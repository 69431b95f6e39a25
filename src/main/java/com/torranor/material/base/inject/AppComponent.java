/*
 * Declares the Context and ApiClient getters that dependent components read from.
 */
package com.torranor.material.base.inject;

import android.content.Context;

import com.torranor.material.network.api.ApiClient;

public interface AppComponent {
    Context getContext();

    ApiClient getApiService();  //需要注入的

}
