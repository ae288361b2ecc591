/*
 * Keeps one shared set of scan options and callbacks, and attaches a scanner fragment to a host
 * container. Every bind overload writes the options and the three callbacks into this object's
 * fields. It then passes the host, the fragment class and the container id to
 * ScannerFragment.initScannerFragment. The overload without a class forwards to the activity
 * overload, using ScannerFragment itself. Because the fields are global, the latest bind wins for
 * all readers.
 */
package com.sf.basic.scan

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sf.basic.scan.common.ScanResultType

/**
 * scannerOptions is lateinit, so reading it before the first bind throws
 * UninitializedPropertyAccessException.
 */
object SFScanner {

    /**
     * 扫描页面更多按钮位置点击回调
     */
    var onTitleRightViewClick: (() -> Unit)? = null

    /**
     * 扫描页面返回按钮点击回调
     */
    var onBackBtnClick: (() -> Unit)? = null

    /**
     * 扫码完成事件，返回true代表消费此事件
     */
    var onScanComplete: ((result: ScanResultType) -> Boolean)? = null

    /**
     * 扫码页面配置信息
     */
    lateinit var scannerOptions: ScannerOptions

    /**
     * [activity] 启动[ScannerFragment]的Activity
     * [containerViewId] 承载[ScannerFragment]的父容器ID
     * [options] 扫码页面配置信息
     * [onScanComplete] [onScanComplete]
     * [onTitleRightViewClick] [onTitleRightViewClick]
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun bind(
        activity: AppCompatActivity,
        containerViewId: Int,
        options: ScannerOptions,
        onScanComplete: ((result: ScanResultType) -> Boolean),
        onBackBtnClick: (() -> Unit)? = null,
        onTitleRightViewClick: (() -> Unit)? = null,
    ): ScannerFragment {
        // An AppCompatActivity is a FragmentActivity, so this resolves to the generic activity
        // overload with the base fragment class.
        return bind(activity, ScannerFragment::class.java, containerViewId, options, onScanComplete, onBackBtnClick, onTitleRightViewClick)
    }

    /**
     * [activity] 启动[ScannerFragment]的Activity
     * [containerViewId] 承载[ScannerFragment]的父容器ID
     * [options] 扫码页面配置信息
     * [onScanComplete] [onScanComplete]
     * [onTitleRightViewClick] [onTitleRightViewClick]
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun <Clazz : ScannerFragment> bind(
        activity: FragmentActivity,
        clazz: Class<Clazz>,
        containerViewId: Int,
        options: ScannerOptions,
        onScanComplete: ((result: ScanResultType) -> Boolean),
        onBackBtnClick: (() -> Unit)? = null,
        onTitleRightViewClick: (() -> Unit)? = null,
    ): Clazz {
        // Fields are set before the fragment is created, so it can read them at once; callbacks
        // omitted here reset to null rather than keeping an earlier value.
        this.scannerOptions = options
        this.onScanComplete = onScanComplete
        this.onBackBtnClick = onBackBtnClick
        this.onTitleRightViewClick = onTitleRightViewClick
        // The result is typed as clazz, so a caller passing a subclass gets its own type back.
        return ScannerFragment.initScannerFragment(activity, clazz, containerViewId)
    }

    /**
     * [fragment] 启动[ScannerFragment]的Fragment
     * [containerViewId] 承载[ScannerFragment]的父容器ID
     * [clazz]
     * [options] 扫码页面配置信息
     * [onScanComplete] [onScanComplete]
     * [onTitleRightViewClick] [onTitleRightViewClick]
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun <Clazz : ScannerFragment> bind(
        fragment: Fragment,
        clazz: Class<Clazz>,
        containerViewId: Int,
        options: ScannerOptions,
        onScanComplete: ((result: ScanResultType) -> Boolean),
        onBackBtnClick: (() -> Unit)? = null,
        onTitleRightViewClick: (() -> Unit)? = null,
    ): Clazz {
        // Same order as the activity overload; only the host passed to initScannerFragment
        // differs.
        this.scannerOptions = options
        this.onScanComplete = onScanComplete
        this.onBackBtnClick = onBackBtnClick
        this.onTitleRightViewClick = onTitleRightViewClick
        return ScannerFragment.initScannerFragment(fragment, clazz, containerViewId)
    }
}
