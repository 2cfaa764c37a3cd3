package app.provider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.pelvotor.lib.base.actionlog.bean.PageAttrs;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import page.PageAttrsHolder;
import page.PageCodeProvider;

/**
 * The page attributes of activities and views. An activity keeps the attributes set on it; a view
 * takes those of the nearest bound page among itself and its parents, then those of its activity.
 */
public class PageAttrsProvider {
    private static final Map<Object, PageAttrs> OWNER_ATTRS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<View, WeakReference<PageCodeProvider>> VIEW_PAGES =
            Collections.synchronizedMap(new WeakHashMap<>());

    /** Null attributes clear the owner's entry. */
    public static void setPageAttrs(Object owner, PageAttrs attrs) {
        if (owner == null) return;
        if (attrs == null) {
            OWNER_ATTRS.remove(owner);
        } else {
            OWNER_ATTRS.put(owner, attrs);
        }
    }

    public static PageAttrs getPageAttrs(Object owner) {
        if (owner instanceof View) {
            return fromView((View) owner);
        }
        return owner == null ? null : OWNER_ATTRS.get(owner);
    }

    /** Views under the given one report the page's attributes, read when they are asked for. */
    public static void bind(View view, PageCodeProvider page) {
        if (view != null && page != null) {
            VIEW_PAGES.put(view, new WeakReference<>(page));
        }
    }

    public static void attach(View view, PageCodeProvider page) {
        bind(view, page);
    }

    public static PageAttrs fromView(View view) {
        if (view == null) return null;
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            PageAttrs attrs = OWNER_ATTRS.get(v);
            if (attrs == null) {
                attrs = pageAttrsOf(VIEW_PAGES.get(v));
            }
            if (attrs != null) return attrs;
        }
        Activity activity = activityOf(view.getContext());
        if (activity instanceof PageAttrsHolder) {
            return ((PageAttrsHolder) activity).getPageAttrsTag();
        }
        return activity == null ? null : OWNER_ATTRS.get(activity);
    }

    private static PageAttrs pageAttrsOf(WeakReference<PageCodeProvider> ref) {
        PageCodeProvider page = ref == null ? null : ref.get();
        if (page == null) return null;
        if (page instanceof PageAttrsHolder && ((PageAttrsHolder) page).getPageAttrsTag() != null) {
            return ((PageAttrsHolder) page).getPageAttrsTag();
        }
        return PageAttrs.create(page);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
