package app.callback;

import com.pelvotor.lib.base.base.bean.ChannelBean;

/** Tells whether a channel is the one its host shows now. */
public interface ChannelFilter {
    boolean accept(ChannelBean channel);
}
