package app.account2;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

/** Loads images from URLs into image views, through Glide. */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void display(Context context, ImageView view, String url) {
        displayWithListener(context, view, url, null);
    }

    /** The listener (may be null) hears of the load's success or failure. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void displayWithListener(Context context, ImageView view, String url, RequestListener listener) {
        if (context == null || view == null) {
            return;
        }
        Glide.with(context).load(url).listener(listener).into(view);
    }

    public void displayForFragment(Fragment fragment, ImageView view, String url) {
        displayForFragment(fragment, view, url, null);
    }

    /** The listener (may be null) hears of the load's success or failure. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void displayForFragment(Fragment fragment, ImageView view, String url, RequestListener listener) {
        if (fragment != null && view != null && fragment.getContext() != null) {
            Glide.with(fragment).load(url).listener(listener).into(view);
        }
    }
}
