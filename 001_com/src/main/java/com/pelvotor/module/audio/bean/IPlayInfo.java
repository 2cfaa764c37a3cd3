/*
 * Contract for an item the audio player can play. Required getters supply the id, URL, title,
 * author, cover, channel and duration, while optional getters default to null or 0. toBundle packs
 * these values into a Bundle under the standard media metadata keys.
 */
package com.pelvotor.module.audio.bean;

import android.os.Bundle;
import android.text.TextUtils;

import java.io.Serializable;

public interface IPlayInfo extends Serializable {
   /**
    * Compares only getId, through TextUtils.equals. If either argument is null the result is
    * false, even when both are null.
    */
   static boolean equals(IPlayInfo firstInfo, IPlayInfo nextInfo) {
      return firstInfo != null && nextInfo != null ? TextUtils.equals(firstInfo.getId(), nextInfo.getId()) : false;
   }

   String getAudioCover();

   String getAuthorName();

   default String getAuthorPic() {
      return null;
   }

   String getChannel();

   default String getDataId() {
      return null;
   }

   int getDuration();

   String getId();

   default String getLink() {
      return null;
   }

   default String getMId() {
      return null;
   }

   default int getPlayMp3() {
      return 0;
   }

   String getPlayerTitle();

   default String getPublicTime() {
      return null;
   }

   String getUrl();

   default Bundle toBundle() {
      Bundle bundle = new Bundle();
      bundle.putString("android.media.metadata.MEDIA_ID", this.getId());
      bundle.putString("android.media.metadata.MEDIA_URI", this.getUrl());
      bundle.putString("android.media.metadata.ARTIST", this.getAuthorName());
      // The int duration is widened to long. AudioNewsInfo supplies it in milliseconds.
      bundle.putLong("android.media.metadata.DURATION", this.getDuration());
      bundle.putString("android.media.metadata.ALBUM_ART_URI", this.getAudioCover());
      bundle.putString("android.media.metadata.TITLE", this.getPlayerTitle());
      return bundle;
   }

   /**
    * Both setters default to no-ops, so an implementation that does not override them silently
    * ignores the value.
    */
   default void setDuration(int duration) {
   }

   default void setUrl(String url) {
   }
}
