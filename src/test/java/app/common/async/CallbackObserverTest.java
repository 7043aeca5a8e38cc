/*
 * Checks under Robolectric that a CallbackObserver passes each LiveData value to the Kotlin
 * function it wraps. It also checks that removing a second, separate wrapper of the same function
 * detaches the first one.
 */
package app.common.async;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CallbackObserverTest {

    @Test
    public void forwardsValuesAndIsRemovedThroughAnotherWrapperOfTheSameFunction() {
        List<Object> seen = new ArrayList<>();
        Function1<Object, Unit> callback = value -> {
            seen.add(value);
            return Unit.INSTANCE;
        };
        MutableLiveData<Object> data = new MutableLiveData<>();
        data.observeForever(new CallbackObserver(callback));
        data.setValue("first");
        // A new wrapper, not the registered one: LiveData finds the observer to remove by
        // equality, so the assert below holds only if the two wrappers compare equal through their
        // shared function; otherwise "second" would reach the list too.
        data.removeObserver(new CallbackObserver(callback));
        data.setValue("second");
        assertEquals(List.of("first"), seen);
    }
}
