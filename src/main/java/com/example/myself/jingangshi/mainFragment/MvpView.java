/*
 * Contract for views that show or hide a loading indicator, optionally with a flag.
 */
package com.example.myself.jingangshi.mainFragment;

/**
 * Mvp模式
 */

public interface MvpView<T> {

    void showLoading(boolean check);

    void showLoading();

    void hideLoading();

}
