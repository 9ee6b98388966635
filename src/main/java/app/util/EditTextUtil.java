/*
 * Attaches listeners to EditText fields. Text watchers report the full text after each edit, and
 * editor-action listeners react to the keyboard's Go or Search action. Other helpers install a
 * character filter and add a watcher that re-lays out a scroll container as the text changes.
 * Watchers are added, so repeated binding stacks callbacks, while the editor-action setters
 * replace whatever listener the field had.
 */
package app.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.filter.CharacterFilter;
import app.listener.TextSubmitCallback;
import app.listener.ValueConsumer;

public class EditTextUtil {
    public static void bindTextChanged(EditText text, TextSubmitCallback callback) {
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every change, including programmatic setText, and passes the whole
                // current text together with the field that changed.
                if (callback != null) {
                    callback.onTextSubmit(text, editable.toString());
                }
            }
        });
    }

    /**
     * 设置输入框文字后触发
     */
    public static void bindTextValue(EditText text, ValueConsumer<String> callback) {
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (callback != null) {
                    callback.accept(editable.toString());
                }
            }
        });
    }

    /**
     * Returns false so the editor still applies its default handling after the callback runs.
     * Other action ids are ignored.
     */
    private static boolean onGoAction(ValueConsumer<Integer> callback, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            // 前往
            if (callback != null) {
                callback.accept(actionId);
            }
        }

        return false;
    }

    private static boolean onSearchAction(ValueConsumer<Integer> callback, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 搜索
            if (callback != null) {
                callback.accept(actionId);
            }
        }

        return false;
    }

    /**
     * 设置输入过滤
     */
    public static void setInputFilter(EditText target) {
        // Replaces the whole filter array, so any filter set earlier, such as a length limit, is
        // dropped.
        target.setFilters(new InputFilter[]{new CharacterFilter()});
    }

    /**
     * 设置前往事件
     *
     * @param target     目标EditText
     */
    public static void setGoActionListener(EditText target, ValueConsumer<Integer> callback) {
        // setOnEditorActionListener holds a single listener, so this method and
        // setSearchActionListener overwrite each other on the same field.
        target.setOnEditorActionListener((v, actionId, event) -> onGoAction(callback, v, actionId, event));
    }

    /**
     * 设置搜索事件
     *
     * @param target     目标EditText
     */
    public static void setSearchActionListener(EditText target, ValueConsumer<Integer> callback) {
        target.setOnEditorActionListener((v, actionId, event) -> onSearchAction(callback, v, actionId, event));
    }

    public static void bindScrollRefresh(EditText searchTarget, NestedScrollView mRefreshLayout) {
        searchTarget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The scroll container is re-measured and redrawn after each text change.
                mRefreshLayout.requestLayout();
                mRefreshLayout.invalidate();
            }
        });
    }
}
