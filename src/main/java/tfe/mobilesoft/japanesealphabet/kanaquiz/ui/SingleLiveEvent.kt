package tfe.mobilesoft.japanesealphabet.kanaquiz.ui

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-shot events: each value set is delivered once, to one observer, and is not
 * replayed to an observer that attaches later (for example after a rotation).
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * True only between a setValue and the first wrapped observer that forwards it. A second
     * observer, or one attached after rotation, finds it false and drops the value.
     */
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // Raised before super.setValue, because that call notifies active observers at once.
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Fires an event that carries no data; used with SingleLiveEvent<Unit>.
     */
    @Suppress("UNCHECKED_CAST")
    @MainThread
    fun call() {
        value = Unit as T
    }
}
