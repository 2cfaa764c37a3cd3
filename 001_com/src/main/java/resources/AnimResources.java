package resources;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class AnimResources {
    public static final int anim_btn_audio_loading = R.anim.anim_btn_audio_loading;
}
