/*
 * Gives activities a fixed setup sequence. onCreate gets the subclass's ViewBinding and builds the
 * view model through ViewModelProvider, using the class read from the subclass's generic
 * arguments. It sets the binding root as content and then runs the overridable hooks in order.
 * Subclasses must supply getViewBinding and may override any hook.
 */
package com.telrifen.adplayer

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<V : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    protected lateinit var binding: V

    /**
     * Set in onCreate before any hook runs, so hooks can use it but code running earlier cannot.
     */
    lateinit var viewModel: VM
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //使用ViewBinding
        binding = getViewBinding()
        // 这个方法返回值是ViewModel的子类型
        // 通过ViewModelProvider构建一个ViewModel实例
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        // Binding and view model are both assigned before the hooks run, so every hook can read
        // either one.
        setContentView(binding.root)

        onViewCreated()
    }

    // 返回值是ViewModel的子类
    private fun getViewModelClass(): Class<VM> {
        // 通过反射获取泛型中的ViewModel子类
        val type = (javaClass.genericSuperclass as ParameterizedType?)!!.actualTypeArguments[1]
        // Argument index 1 is VM. This only works when the concrete activity extends BaseActivity
        // directly with real type arguments. An intermediate generic subclass gives a type
        // variable here, not a Class.
        return type as Class<VM>
    }

    /**
     * Observers are set up in initViewObservable before initData runs, so data loaded there
     * reaches them.
     */
    private fun onViewCreated() {
        // 初始化参数
        initParam()
        // 绑定VM
        bindingVM()
        // 初始化View的一些内容
        initView()
        // LiveData的监听
        initViewObservable()
        // 页面数据初始化方法
        initData()
    }

    /**
     * 如果要使用DataBinding必须实现这个方法，通过`binding.viewModel = viewModel`将ViewModel注入布局文件中
     */
    open fun bindingVM() {}

    /**
     * 此方法用于获取ViewBinding实例，在子类中必须实现
     */
    abstract fun getViewBinding(): V

    /**
     * 初始化参数的方法
     */
    open fun initParam() {}

    /**
     * 初始化View
     */
    open fun initView() {}

    /**
     * 初始化LiveData的监听
     */
    open fun initViewObservable() {}

    /**
     * 用于初始化数据
     */
    open fun initData() {}

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
    }

    @SuppressLint("MissingSuperCall")
    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    }
}
