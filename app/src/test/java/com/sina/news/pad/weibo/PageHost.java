package com.sina.news.pad.weibo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import navigation.BackNavigable;
import router.Router;

/**
 * A host that opens page routes the way the v4 home does (BackNavigable): the route's fragment
 * replaces the content, and going back pops it.
 */
public class PageHost extends FragmentActivity implements BackNavigable {
  @Override
  public boolean goBack() {
    return getSupportFragmentManager().popBackStackImmediate();
  }

  @Override
  public void openPage(String router, String path, Bundle bundle) {
    Fragment page = (Fragment) Router.getInstance().build(router).with(bundle).navigation(this);
    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page, router)
        .addToBackStack(router).commit();
  }

  @Override
  public void navigate(String router) {
    openPage(router, null, null);
  }

  @Override
  public void startPage(String routerUrl, Bundle params) {
    openPage(routerUrl, null, params);
  }

  Fragment page(String router) {
    getSupportFragmentManager().executePendingTransactions();
    return getSupportFragmentManager().findFragmentByTag(router);
  }
}
