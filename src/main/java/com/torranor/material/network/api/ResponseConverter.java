package com.torranor.material.network.api;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Turns a response body (JSON text) into the bean type the MaterialApi method declares, with
 * fastjson. Only responses are handled here; every request body is already a RequestBody.
 */
public class ResponseConverter extends Converter.Factory {

    public ResponseConverter() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new BodyConverter<>(type);
    }

    static final class BodyConverter<T> implements Converter<ResponseBody, T> {
        private final Type type;

        BodyConverter(Type type) {
            this.type = type;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                return JSON.parseObject(value.string(), type);
            } finally {
                value.close();
            }
        }
    }
}
