/*
 * Base activity that ties each screen into page tagging, activity tracking, screen sizing and
 * exposure logging. onCreate snapshots the configuration, injects routes, tags the page with
 * PageAttrs built from generatePageCode, and registers with ActivityStack and ScreenManager;
 * onDestroy unregisters it. getResources applies global density conversion on every call, and
 * onConfigurationChanged re-applies the adapt strategy only when the stored snapshot differs. Back
 * and toolbar-home navigation first launch home when newsFrom is 18 and home is not the base of a
 * running task.
 */
package com.pelvotor.lib.base.base.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.common.lib.base.ui.mvp.AbsPresenter;
import com.common.lib.base.ui.mvp.ui.BaseMvpActivity;
import com.pelvotor.lib.base.actionlog.bean.PageAttrs;
import com.pelvotor.lib.base.utils.kotlinx.ConfigurationKt;
import com.sina.autosize.AutoAdaptStrategy;
import com.sina.autosize.AutoSizeCompat;
import com.sina.autosize.AutoSizeConfig;

import app.actionlog.ActionLogBuilder;
import exposure.PageExposable;
import app.log.PageType;
import app.logcore.Logger;
import navigation.NewsExtrasFactory;
import page.PageAttrsHolder;
import page.PageCodeProvider;
import app.provider.PageAttrsProvider;
import app.account2.ActivityStack;
import app.account2.ScreenManager;
import skin.theme.ThemeUtils;

import java.util.Iterator;
import java.util.List;

public abstract class BaseHDActivity<P extends AbsPresenter> extends BaseMvpActivity<P> implements PageCodeProvider, PageExposable, PageAttrsHolder{

    /**
     * Copy of the last configuration seen, compared against the next one in
     * onConfigurationChanged; it is first set in onCreate.
     */
    private Configuration currentConfiguration;

    private boolean isLaunchedHome(Context context) {
        Intent localIntent1 = new Intent();
        // The home class name is used as an intent action and resolved. If nothing resolves, the
        // method returns false without looking at tasks.
        String cmpName = "com.pelvotor.module.homepage.HomeActivity";
        localIntent1.setAction(cmpName);
        ComponentName localComponentName = localIntent1.resolveActivity(context.getPackageManager());
        if (localComponentName != null) {
            // Only the first 10 running tasks are checked. Home counts as launched when one of
            // them has the resolved component as its base activity.
            List<ActivityManager.RunningTaskInfo> localList2 = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(10);
            Iterator<ActivityManager.RunningTaskInfo> localIterator = localList2.iterator();
            while (localIterator.hasNext()) {
                if ((localIterator.next().baseActivity).equals(localComponentName))
                    return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 是否是通过scheme打开的新闻
     */
    private boolean isNewsFromSheme() {
        Intent intent = this.getIntent();
        // A missing extra reads as -1, so only an explicit value of 18 passes.
        return (intent != null)
                && (intent.getIntExtra("newsFrom", -1) == 18);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        try {
            // Any Throwable from the conversion is logged and the unconverted resources are still
            // returned, so a failing conversion does not break resource lookup.
            AutoSizeCompat.autoConvertDensityOfGlobal(resources);
        } catch (Throwable ex) {
            Logger.errorThrowable(PageType.BASE, ex, ex.getMessage());
        }
        return resources;
    }

    @Override
    public void onBackPressed() {
        // Home is launched first, and the normal back handling still runs afterwards.
        if (!isLaunchedHome(this) && isNewsFromSheme()) {
            NewsExtrasFactory.launchHome(this);
        }
        super.onBackPressed();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (ConfigurationKt.isConfigurationChanged(currentConfiguration, newConfig)) {
            AutoAdaptStrategy autoAdaptStrategy = AutoSizeConfig.getInstance().getAutoAdaptStrategy();
            if (null != autoAdaptStrategy) {
                autoAdaptStrategy.applyAdapt(this, this);
            }
        }
        // Stores a copy rather than the passed object, so the next comparison uses a snapshot.
        // This happens whether or not the adapt step ran.
        currentConfiguration = new Configuration(newConfig);
        super.onConfigurationChanged(newConfig);
        ScreenManager.onActivityCreated(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        currentConfiguration = new Configuration(getResources().getConfiguration());
        router.Router.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. If generatePageCode keeps the default "AA_" form, create
        // returns null and null is stored as the tag.
        setPageAttrsTag(PageAttrs.create(this));
        ActivityStack.pushActivity(this);
        ScreenManager.onActivityCreated(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.removeActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        if (paramMenuItem.getItemId() == android.R.id.home
                && !isLaunchedHome(this) && isNewsFromSheme()) {
            NewsExtrasFactory.launchHome(this);
        }
        return super.onOptionsItemSelected(paramMenuItem);
    }

    /**
     * Reports the expose event.
     */
    @Override
    public void reportPageExposeLog() {
        String pageCode = this.generatePageCode();
        // Skips pages with an empty or "AA_" code, so subclasses must override generatePageCode to
        // be logged.
        if (!TextUtils.isEmpty(pageCode) && !pageCode.startsWith("AA_")) {
            ActionLogBuilder.create()
                    .addParam("pagecode", this.generatePageCode())
                    .addParam("pageid", this.getPagePageId())
                    .addParam("path", this.getPagePath())
                    .sendResponseOnce(this.getPageAttrsTag(), this.generatePageCode());
        }
    }

    @Override
    public String generatePageCode() {
        // Default code, for example "AA_NewsActivity" for a class named NewsActivity. Both
        // PageAttrs.create and reportPageExposeLog treat this form as untracked.
        return "AA_" + this.getClass().getSimpleName();
    }

    @Override
    public PageAttrs getPageAttrsTag() {
        return PageAttrsProvider.getPageAttrs(this);
    }

    @Override
    public abstract String getTagId();

    @Override
    protected boolean isDayTheme() {
        return !ThemeUtils.isNightMode(getResources().getConfiguration());
    }

    @Override
    public void setPageAttrsTag(PageAttrs attrs) {
        PageAttrsProvider.setPageAttrs(this, attrs);
    }
}
