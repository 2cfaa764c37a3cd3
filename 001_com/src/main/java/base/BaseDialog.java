package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.function.Consumer;

/**
 * Dialog whose content is a layout resource, shown in a dialog theme; subclasses bind their views
 * through a {@link ViewInitializer} or an on-view-created callback.
 */
public class BaseDialog extends DialogFragment {
    public interface ViewInitializer {
        void initView(View view);
    }

    private int layoutRes;
    private int themeRes;
    private ViewInitializer initializer;
    private Consumer<View> onViewCreated;

    public int getLayoutRes() {
        return layoutRes;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setThemeRes(int themeRes) {
        this.themeRes = themeRes;
    }

    public void setStyleRes(int styleRes) {
        setThemeRes(styleRes);
    }

    public void setTheme(int themeRes) {
        setThemeRes(themeRes);
    }

    public ViewInitializer getInitializer() {
        return initializer;
    }

    public void setInitializer(ViewInitializer initializer) {
        this.initializer = initializer;
    }

    public void setViewInitializer(ViewInitializer initializer) {
        setInitializer(initializer);
    }

    public void setOnViewCreated(Consumer<View> onViewCreated) {
        this.onViewCreated = onViewCreated;
    }

    public void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancelable);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (themeRes != 0) {
            setStyle(STYLE_NO_TITLE, themeRes);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (layoutRes == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layoutRes, container, false);
        if (initializer != null) {
            initializer.initView(view);
        }
        if (onViewCreated != null) {
            onViewCreated.accept(view);
        }
        return view;
    }
}
