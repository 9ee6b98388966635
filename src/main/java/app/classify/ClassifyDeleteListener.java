/*
 * Runs when the delete confirmation is accepted: it asks the fragment's API to delete the category
 * by id and passes the dialog on so the reply handler can dismiss it.
 */
package app.classify;

import android.app.Dialog;

import com.welbelor.jdxs.bean.product.ClassifyBean;

import app.listener.DialogConfirmCallback;

class ClassifyDeleteListener implements DialogConfirmCallback<String> {
    final ClassifyFragment fragment;
    final ClassifyBean classify;

    ClassifyDeleteListener(ClassifyFragment fragment, ClassifyBean classify) {
        this.fragment = fragment;
        this.classify = classify;
    }

    @Override
    public void onConfirm(Dialog dialog, String confirm) {
        fragment.presenter.deleteCategory(fragment.getContext(), classify.getId(), new ClassifyDeleteCallback(this, dialog));
    }
}
