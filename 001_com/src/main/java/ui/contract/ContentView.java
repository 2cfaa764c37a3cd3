/*
 * Screen contract: hide loading, set a title, and show empty, error or toast states.
 */
package ui.contract;

import mvp.BaseView;

public interface ContentView extends BaseView {
    void hideLoading();

    void showTitle(String title);

    void showEmpty2();

    void showError2(String message);

    void showToast(String message);
}
