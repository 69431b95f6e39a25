package com.torranor.material.network.api;

import retrofit2.Converter;

/**
 * Added to Retrofit after ResponseConverter; it converts nothing, because every MaterialApi @Body is
 * already a RequestBody and ResponseConverter reads the responses.
 */
public class JsonConverterFactory extends Converter.Factory {

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    private JsonConverterFactory() {
    }
}
