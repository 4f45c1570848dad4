/*
 * Binds a data-binding layout to a view model for subclasses. Subclasses supply the view model, an
 * observer block and a view block. onCreateView inflates the binding, sets the view model as a
 * binding variable and runs the observer block. onViewCreated then runs the view block on the
 * binding.
 */
package com.torrivo.ghsupervisor.features.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

abstract class BaseAbstractFragment<VT : BaseViewModel, BT : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    BaseFragment() {

    /**
     * The view model is lazy, so setViewModel runs on first access, which is the setVariable call
     * in onCreateView.
     */
    val mViewModel: VT by lazy { setViewModel() }

    /**
     * mBinding is assigned in onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: BT
        protected set

    abstract fun setViewModel(): VT

    abstract fun setupObservers(): (VT).() -> Unit

    abstract fun setupViews(): (BT).() -> Unit


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        // 27 is the generated binding variable id for the view model
        mBinding.setVariable(27, mViewModel)

        // Observers are registered on every onCreateView, before setupViews runs in onViewCreated.
        mViewModel.run(setupObservers())

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.run(setupViews())
    }

    /**
     * Binding to viewLifecycleOwner removes the observer when the view is destroyed. Each new view
     * registers fresh observers without duplicating the old ones.
     */
    protected fun <T> LiveData<T>.startObserving(onChange: (T) -> Unit) {
        observe(viewLifecycleOwner, Observer { onChange(it) })
    }
}
