package state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** Carries a screen's events [A] from its view model to its view, on the main thread; [S] names the screen's state. */
class UiStateHolder<S, A> {
    private val events = MutableLiveData<A>()

    fun send(action: A) {
        events.value = action
    }

    fun observe(owner: LifecycleOwner, observer: (A) -> Unit) = events.observe(owner, observer)
}
