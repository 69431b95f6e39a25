/*
 * Wraps an OkHttp ResponseBody so that reading the body posts DownloadProgress events on RxBus,
 * while length and type come from the wrapped body. source() wraps the delegate's source once in a
 * ForwardingSource that counts the bytes read. Reads post progress at most once per 500 ms. When
 * the count reaches the content length inside that window, a final event is posted after a 500 ms
 * delay on the io scheduler. Events reach only those already subscribed to RxBus when they are
 * posted.
 */
package com.torranor.material.module.home.view.upgrade;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * 包装后的ResponseBody
 * 返回下载进度
 */

class ProgressResponseBody extends ResponseBody {
    private final ResponseBody delegate;  //真正的ResponseBody
    /**
     * Cached so that repeated source() calls share one buffered stream and one byte counter.
     */
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody) {
        delegate = responseBody;
    }

    //包装一个带响应回调的源
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            private long totalRead = 0;
            // Starting at 0 makes the first read always post, since the current time minus 0
            // exceeds 500.
            private long lastUpdate = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                totalRead += bytesRead == -1 ? 0 : bytesRead;  //-1代表已经读取完了
                //时间间隔设置为500毫秒返回一段时间信息
                if (System.currentTimeMillis() - lastUpdate > 500) {
                    RxBus.post(new DownloadProgress(contentLength(), totalRead));
                    lastUpdate = System.currentTimeMillis();
                } else if (totalRead == contentLength()) {
                    //延迟500毫秒发送最后一次进度
                    Observable.just(totalRead).delay(500, TimeUnit.MILLISECONDS, Schedulers.io()).subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // totalRead is read when the delayed action runs, not when the delay
                            // was scheduled.
                            RxBus.post(new DownloadProgress(contentLength(), totalRead));
                        }
                    });
                }
                return bytesRead;
            }
        };
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            //对source进行包装,增加实时回调
            bufferedSource = Okio.buffer(wrapSource(delegate.source()));
        }
        return bufferedSource;
    }
}
