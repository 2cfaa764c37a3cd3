package channelres;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class IdRes {
    public static final int mc_car_circle = R.id.mc_car_circle;
    public static final int mc_follow = R.id.mc_follow;
    public static final int mc_recommend = R.id.mc_recommend;
}
