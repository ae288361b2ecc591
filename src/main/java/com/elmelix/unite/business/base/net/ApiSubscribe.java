/*
 * Runtime method annotation read by ApiGenerator to set a request's URL override, its HTTP method
 * (POST unless GET is given) and main-thread delivery.
 */
package com.elmelix.unite.business.base.net;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标识该方法需要请求接口
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ApiSubscribe {
    String url() default "";
    String method() default ApiGenerator.HTTP_METHOD_POST;
    boolean runOnUiThread() default false;
    boolean allowResNull() default false;
}
