package com.elmelix.unite.arch.base.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 通过注解获取当前的ViewModel，由{@linkplain VMInjector} 注入。
 * 由于依靠的ViewModelProvider，所以也是和宿主的生存周期是一样的。
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface VMInject {

    /**
     * ViewModelProvider的key。为空时使用ViewModelProvider默认的key。
     */
    String key() default "";

    /**
     * 是否绑定宿主的生命周期
     */
    boolean lifecycle() default false;


    /**
     * 绑定声明类型的公共事件
     */
    CommonEventEnum registerCommonEvent() default CommonEventEnum.none;



}
