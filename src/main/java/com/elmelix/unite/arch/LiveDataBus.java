/*
 * Hands out one MutableLiveData per string key from a static map, so callers that ask for the same
 * key share one channel for posting and observing. Entries are held through weak references: once
 * nothing else holds a channel strongly it may be collected, and the next get for that key then
 * stores a fresh, empty channel. The type argument is only an unchecked cast, so all callers of a
 * key must agree on its value type. The loading-dialog helpers build a key from a class name,
 * pairing an observer registered by a LifecycleOwner with posts from a view model whose
 * getLifecycleOwner returns an instance of that same class.
 */
package com.elmelix.unite.arch;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elmelix.unite.arch.base.BaseViewModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * LiveData的单例封装
 *
 */
@Deprecated
public class LiveDataBus {

    /**
     * Key to weak reference; a cleared reference stays in the map until the same key is requested
     * again and its entry is overwritten.
     */
    private static Map<String, WeakReference<MutableLiveData<Object>>> liveDatas = new HashMap<>();

    /**
     * 获取带key的MutableLiveData，相同key获取到的是同一个对象
     * @param key 消息通道的唯一key
     * @param type 消息数据对象类型，调用者要控制不同类型数据用不同的key
     * @param <T> 消息数据对象类型
     * @return MutableLiveData 消息发送通道
     */
    public static synchronized <T> MutableLiveData<T> get(String key, Class<T> type) {

        // The method is synchronized on the class, so two threads asking for a new key cannot
        // create two separate channels.
        WeakReference<MutableLiveData<Object>> liveDataReference = liveDatas.get(key);
        MutableLiveData<T> liveData = null;
        // get() is read twice; if collection happens between the reads the cast yields null, and
        // the null check below then creates a new channel.
        if (liveDataReference != null && liveDataReference.get() != null) {
            liveData = (MutableLiveData<T>) liveDataReference.get();
        }
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            // A raw WeakReference lets the typed channel fit the Object-typed map; only the
            // reference returned to the caller keeps it alive.
            WeakReference<MutableLiveData<Object>> weakReference = new WeakReference(liveData);
            liveDatas.put(key, weakReference);
        }
        return liveData;
    }

    /**
     * 统一管理通过播出bus中转的key
     */
    public interface LiveDataKey {
        /**
         * 注册、登录
         */
        String KEY_LOGIN = "key_login";
        /**
         * 跨平台H5
         */
        String KEY_H5_CROSS = "key_h5_cross";
        /**
         * 入栈
         */
        String KEY_INCOMING = "key_incoming";
        /**
         * 出栈
         */
        String KEY_OUTCOMING = "key_outcoming";
        /**
         * 搜索输入框
         */
        String KEY_SEARCHEDIT = "key_searchedit";
        /**
         * 扫蓝牙状态
         */
        String KEY_SCAN_BLUETOOTH_STATUS = "key_scan_bluetooth_status";
        /**
         * 首页banner下滚动条开始拉动监听
         */
        String KEY_FLATLIST_EVENT = "key_flatlist_begin";
        /**
         * toast控制
         */
        String KEY_TOAST = "key_toast";
        /**
         * H5下载状态监听
         */
        String KEY_RN_DOWNLOAD_STATUS = "key_rn_download_status";
        /**
         * FHD-pluginLoading
         */
        String KEY_RN_FHD_PLUGIN_LOADING = "key_rn_fhd_plugin_loading";
        /**
         * FHD-pluginUpdate
         */
        String KEY_RN_FHD_PLUGIN_UPDATE = "key_rn_fhd_plugin_update";
        /**
         * FHD-调试开关
         */
        String KEY_RN_FHD_FLOAT_DIALOG = "key_rn_fhd_float_dialog";
        /**
         * FHD-DOWNLOAD_PERCENT
         */
        String KEY_RN_FHD_DOWNLOAD_PERCENT = "key_rn_fhd_download_percent";
        /**
         * H5插件更新
         */
        String KEY_RN_PLUGIN_UPDATE = "key_rn_plugin_update";
        /**
         * 首页-我的-悬浮面板点击
         */
        String KEY_PANEL_REFRESH = "key_panel_refresh";
        /**
         * 首页-我的-悬浮面板拖动
         */
        String KEY_PANEL_DRAG_UP = "key_panel_dragup";
        /**
         * 首页-安排图标红点刷新
         */
        String KEY_MAINPAGE_TAB_RED_VISIBLE = "key_mainpage_tab_red_visible";
        /**
         * 首页-安排图标红点文字刷新
         */
        String KEY_MAINPAGE_TAB_RED_ARRANGE_TEXT = "key_mainpage_tab_red_arrange_text";

        String KEY_NUCLEIC_ACID_CONTROL_SHH = "key_nucleic_acid_control_shh";

        String KEY_NUCLEIC_ACID_CONTROL_OCR = "key_nucleic_acid_control_ocr";

        String KEY_NUCLEIC_ACID_CONTROL_OCR_SHOW_DIALOG = "key_nucleic_acid_control_ocr_show_dialog";

        /**
         * Unlike the other keys, this value is upper case; channels match on the exact string, so
         * senders and observers must use the constant.
         */
        String KEY_NUCLEIC_ACID_NOT_PASS = "KEY_NUCLEIC_ACID_NOT_PASS";

        /**
         * 通知宿主加载PHD插件的观察事件
         */
        String KEY_PLUGIN_ON_CREATE = "notify_container_on_create";

        /**
         * 通知宿主加载PHD插件的类型
         */
        String PARAM_PLUGIN_TYPE = "notify_container_type";

        /**
         * 通知宿主加载PHD插件的ServiceId
         */
        String PARAM_PLUGIN_SERVICE_ID = "notify_container_service_id";

        /**
         * 通知宿主加载PHD插件的标题，供日志记录
         */
        String PARAM_PLUGIN_TITLE = "notify_container_title";
    }

    /**
     * 观察者：注册加载弹框的消息接收监听，通道key由owner的类名决定
     * @param owner LifecycleOwner
     * @param observer Observer
     */
    public static void observeLoadingDialog(LifecycleOwner owner, Observer observer) {
        // The key is the owner's class name plus "_loadDialog"; an owner of class x.HomeActivity
        // listens on "x.HomeActivity_loadDialog", so all instances of one class share that
        // channel.
        LiveDataBus.get(owner.getClass().getName() + "_loadDialog", String.class).observe(owner, observer);
    }

    /**
     * 发送通知（postValue）：关闭加载弹框、开启加载弹框
     * @param model 任意ViewModel的实例，通道key由其LifecycleOwner的类名决定
     * @param msg 发送给加载弹框观察者的消息
     */
    public static <T extends BaseViewModel> void postLoadingDialog(T model, String msg) {
        // postValue may be called from any thread and delivers later on the main thread; several
        // posts before that delivery leave only the last message.
        LiveDataBus.get(model.getLifecycleOwner().getClass().getName() + "_loadDialog", String.class).postValue(msg);
    }

    /**
     * 发送通知（setValue）：关闭加载弹框、开启加载弹框
     * @param model 任意ViewModel的实例，通道key由其LifecycleOwner的类名决定
     * @param msg 发送给加载弹框观察者的消息
     */
    public static <T extends BaseViewModel> void setLoadingDialog(T model, String msg) {
        // setValue delivers at once and must run on the main thread.
        LiveDataBus.get(model.getLifecycleOwner().getClass().getName() + "_loadDialog", String.class).setValue(msg);
    }
}
