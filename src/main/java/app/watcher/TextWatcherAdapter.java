/*
 * Passes the whole current text to a ValueConsumer once each edit is finished. The two hooks that
 * run before and during a change do nothing.
 */
package app.watcher;

import android.text.Editable;
import android.text.TextWatcher;

import app.listener.ValueConsumer;

/**
 * Hands the text to the consumer after every change.
 */
public class TextWatcherAdapter implements TextWatcher {
    private final ValueConsumer<String> consumer;

    public TextWatcherAdapter(ValueConsumer<String> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // toString takes a String of the text as it stands after the edit.
        consumer.accept(s.toString());
    }
}
