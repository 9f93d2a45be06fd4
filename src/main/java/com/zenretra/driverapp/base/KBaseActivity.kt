/*
 * Base activity that calls the subclass's init right after onCreate. It also ties RxJava
 * disposables and a MainScope coroutine scope to the activity's life, and ends both in onDestroy.
 */
package com.zenretra.driverapp.base

import android.os.Bundle

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

@ExperimentalCoroutinesApi
abstract class KBaseActivity : BaseActivity(), CoroutineScope by MainScope() {
    protected val mCompositeDisposable = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onDestroy() {
        mCompositeDisposable.dispose()
        // Cancels every coroutine launched in this scope before the activity is torn down.
        this.cancel()
        super.onDestroy()
    }

    abstract fun init()

    fun addDisposable(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }


}
