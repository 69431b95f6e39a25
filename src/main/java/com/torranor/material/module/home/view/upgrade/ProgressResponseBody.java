package com.torranor.material.module.home.view.upgrade;

import f.c_2;
import f.e_2;
import f.h_2;
import f.l;
import f.s;

import i.d_2;
import i.n.b_2;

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
    private e_2 bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody) {
        delegate = responseBody;
    }

    //包装一个带响应回调的源
    private s wrapSource(s source) {
        return new h_2(source) {
            private long totalRead = 0;
            private long lastUpdate = 0;

            @Override
            public long read(c_2 sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                totalRead += bytesRead == -1 ? 0 : bytesRead;  //-1代表已经读取完了
                //时间间隔设置为500毫秒返回一段时间信息
                if (System.currentTimeMillis() - lastUpdate > 500) {
                    RxBus.post(new DownloadProgress(contentLength(), totalRead));
                    lastUpdate = System.currentTimeMillis();
                } else if (totalRead == contentLength()) {
                    //延迟500毫秒发送最后一次进度
                    d_2.a(totalRead).a(500, TimeUnit.MILLISECONDS, i.s.a_2.c()).a(new b_2<Long>() {
                        @Override
                        public void call(Long aLong) {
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
    public e_2 source() {
        if (bufferedSource == null) {
            //对source进行包装,增加实时回调
            bufferedSource = l.a(wrapSource(delegate.source()));
        }
        return bufferedSource;
    }
}
