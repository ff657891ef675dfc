/*
 * Drives AmountInputViewModel through a real EditText in one test. The view model's text watcher
 * trims what is typed, its focus listener sets hasContent, and each change is also published on
 * the AmountInput bus, which a subscription here collects. The test attaches the watcher and
 * listener itself after setEditText.
 */
package com.torderel.storevalue.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.torderel.storevalue.bus.AmountInput;
import com.torderel.storevalue.bus.BusFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** The recharge amount field: at most six integer digits, two decimals, text and focus on the bus. */
@RunWith(RobolectricTestRunner.class)
public class AmountInputViewModelTest {

    @Test
    public void amountInputRules() {
        AmountInputViewModel viewModel = new AmountInputViewModel();
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        viewModel.setEditText(input);
        input.addTextChangedListener(viewModel.textWatcher);
        input.setOnFocusChangeListener(viewModel.focusListener);
        List<AmountInput> events = new ArrayList<>();
        Disposable subscription = BusFactory.getSubject(AmountInput.class).subscribe(events::add);
        try {
            input.setText("1234567");
            // Seven integer digits are cut to six: the last typed 7 is dropped, leaving 123456.
            assertEquals("123456", input.getText().toString());

            input.setText("12.345");
            // Decimals past two are dropped: 12.345 becomes 12.34, and the bus receives the
            // trimmed text.
            assertEquals("12.34", input.getText().toString());
            assertTrue(events.stream().anyMatch(e -> "12.34".equals(e.text)));

            // Focus loss is fed straight to the listener, since the listener is what sets
            // hasContent.
            viewModel.focusListener.onFocusChange(input, false);
            assertTrue(viewModel.hasContent.get()); // text keeps the label up
            input.setText("");
            viewModel.focusListener.onFocusChange(input, false);
            assertFalse(viewModel.hasContent.get());
            // The last event after clearing reports no text, so bus subscribers see the field as
            // empty.
            assertFalse(events.get(events.size() - 1).hasText);
        } finally {
            // Disposed in finally because the bus subject is shared, so a leftover subscriber
            // would keep collecting in later tests.
            subscription.dispose();
        }
    }
}
