/*
 * ImageView that downloads a GIF with Glide into a local file and plays it with a GifDrawable.
 * loadGifFromUrl starts the download and reports start, success and failure to an optional
 * OnLoadGifListener; when the file is ready, setGifFilePath decodes it and sets it as the image
 * unless the interrupt flag is set. setPauseFirstFrame must be called before decoding for the view
 * to show a paused first frame. Decoding errors, running out of memory included, reach the
 * listener as failures instead of being thrown.
 */
package com.pelvotor.lib.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 网络gif图片类
 *
 */

public class HDGifNetImageView extends ImageView {
    protected OnLoadGifListener onLoadGifListener;
    /**
     * Holds the most recently decoded drawable; each successful setGifFilePath replaces it.
     */
    protected GifDrawable gifDrawable;
    private boolean pauseFirstFrame;
    //是否停止加载gif标志位
    protected boolean interrupt = false;

    public interface OnLoadGifListener {
        void onLoadFailed();

        void onLoadSuccess();

        void onLoadStart();
    }

    public HDGifNetImageView(Context context) {
        super(context);
    }

    public HDGifNetImageView( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }

    public HDGifNetImageView( Context context, AttributeSet attrs, int defStyleAttr ) {
        super( context, attrs, defStyleAttr );
    }

    /**
     * 载入gif的url
     *
     * @param url gif的url
     */
    public void loadGifFromUrl( String url ) {
        if( null != onLoadGifListener ) {
            onLoadGifListener.onLoadStart();
            interrupt = false;
        }

        // downloadOnly fetches the file into Glide's cache and hands back a File rather than a
        // decoded image, so GifDrawable can read it from disk.
        com.bumptech.glide.Glide.with( this ).downloadOnly().load( url )
                .into( new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File file, Transition<? super File> transition) {
                        if( null != onLoadGifListener ) {
                            // Success is reported as soon as the file exists, even when the
                            // interrupt check below then stops it from being shown.
                            onLoadGifListener.onLoadSuccess();
                        }

                        if( interrupt ) {
                            return;
                        }

                        setGifFilePath( file.getAbsolutePath() );
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed( errorDrawable );
                        if( null != onLoadGifListener ) {
                            onLoadGifListener.onLoadFailed();
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // Clearing the target is also reported to the listener as a failure, so
                        // onLoadFailed can arrive without a network error.
                        super.onLoadCleared( placeholder );
                        if( null != onLoadGifListener ) {
                            onLoadGifListener.onLoadFailed();
                        }
                    }
                } );
    }

    /**
     * 设置gif图片的存储路径
     *
     * @param gifFilePath gif路径
     */
    public void setGifFilePath( String gifFilePath ) {
        try {
            gifDrawable = new GifDrawable( gifFilePath );
            if( pauseFirstFrame ) {
                // Seeking to frame 0 and then pausing leaves the first frame showing, still.
                gifDrawable.seekToFrame(0);
                gifDrawable.pause();
            }
            setImageDrawable( gifDrawable );
        } catch( OutOfMemoryError e ) {
            e.printStackTrace();
            if( null != onLoadGifListener ) {
                onLoadGifListener.onLoadFailed();
            }
        } catch( IOException e ) {
            e.printStackTrace();
            if( null != onLoadGifListener ) {
                onLoadGifListener.onLoadFailed();
            }
        }
    }

    /**
     * Setting this to true after loadGifFromUrl makes a download that finishes later skip decoding
     * and display.
     */
    public void setInterrupt( boolean interrupt ) {
        this.interrupt = interrupt;
    }

    public void setOnLoadGifListener( OnLoadGifListener onLoadGifListener ) {
        this.onLoadGifListener = onLoadGifListener;
    }

    /**
     * Read only while setGifFilePath decodes, so changing it later does not affect a drawable that
     * is already set.
     */
    public void setPauseFirstFrame( boolean pauseFirstFrame ) {
        this.pauseFirstFrame = pauseFirstFrame;
    }
}
