/*
 * Opens the book and report list. start sends no extras, and createContentFragment always returns
 * a new BookListFragment.
 */
package com.welbelor.jdxs.module.book;

import book.list.BookListFragment;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

/**
 * 账簿与报表
 */
public class BookActivity extends ContainerActivity {
    public static void start(BaseFragment host) {
        host.startActivityClass(BookActivity.class);
    }

    @Override
    protected BaseFragment createContentFragment() {
        return BookListFragment.newInstance();
    }
}
