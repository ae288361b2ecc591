/*
 * Holds one process-wide IHttpTaskApi that request managers call for queue size, server protocol
 * and per-builder call and DNS timeouts. Until setHttpTaskApi installs another implementation, the
 * default returns an empty protocol and zero task counts, and leaves the builder's timeouts
 * untouched, so callers work without any setup.
 */
package com.elmelix.base;

import com.sf.network.http.HttpRequestTask;

import java.util.Map;

/**
 * 依赖注入方式：访问各模块时，间接通过ComRequestApiExt处理
 */
public class ComRequestApiExt {

    //Holder
    private static class SingletonHolder {
        /**
         * Created on the first call to getInstance, because the JVM initialises the holder class
         * lazily and exactly once.
         */
        private static final ComRequestApiExt sInstance = new ComRequestApiExt();
    }

    public static ComRequestApiExt getInstance() {
        return SingletonHolder.sInstance;
    }

    private IHttpTaskApi httpTaskApi = new IHttpTaskApi() {

        @Override
        public String getServerProtocol(HttpRequestTask taskInfo) {
            return "";
        }

        @Override
        public int getTaskSize() {
            return 0;
        }

        @Override
        public int getTaskSize(int priority) {
            return 0;
        }

        @Override
        public void setCallTimeout(HttpRequestTask.Builder builder, int callTimeOut) {
        }

        @Override
        public void setDNSTimeout(HttpRequestTask.Builder builder, int dnsTimeOut) {
        }
    };

    public IHttpTaskApi getHttpTaskApi() {
        return httpTaskApi;
    }

    public void setHttpTaskApi(IHttpTaskApi httpTaskApi) {
        // Replaces the hooks for all later calls made through getInstance; builders already
        // configured keep the timeouts they were given.
        this.httpTaskApi = httpTaskApi;
    }

    public interface IHttpTaskApi {
        String getServerProtocol(HttpRequestTask taskInfo);

        int getTaskSize();

        int getTaskSize(int priority);

        void setCallTimeout(HttpRequestTask.Builder builder, int callTimeOut);

        void setDNSTimeout(HttpRequestTask.Builder builder, int dnsTimeOut);

        /**
         * 构建扩展通用请求头，默认返回null
         * 添加自定义请求头可以重写该接口
         *
         * @return
         */
        default Map<String, String> buildExtCommHeader() {
            return null;
        }
    }
}
