package com.telrifen.adplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * V must be the first type argument, given as a concrete binding class by the direct subclass, because
 * the binding is inflated through its static inflate(LayoutInflater, ViewGroup, boolean).
 */
abstract class BaseFragment<V : ViewBinding, VM : BaseViewModel> : Fragment() {

    protected var _binding: V? = null

    val binding: V get() = _binding!!

    lateinit var viewModel: VM
        protected set

    abstract fun createViewModel(fragment: Fragment): VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        _binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as V
        viewModel = createViewModel(this)
        return binding.root
    }

    /** Same hook order as BaseActivity: parameters, VM binding, views, observers, then data. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initParam()
        bindingVM()
        initView()
        initViewObservable()
        initData()
    }

    open fun initParam() {}

    open fun bindingVM() {}

    open fun initView() {}

    open fun initViewObservable() {}

    open fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
