/*
 * Models a parsed list of audio news items. The data field holds an AudioNews, whose list holds
 * AudioBean entries, and each entry may carry optional nested blocks for ad, audio, author and
 * share details. convertToAudioNewsInfo flattens one entry into an AudioNewsInfo. It copies the
 * top-level fields directly, and copies nested fields only when their block is present, so a
 * missing block leaves the matching AudioNewsInfo fields at their defaults. The nested classes are
 * plain holders with getters and setters and share no state.
 */
package com.pelvotor.module.audio.bean;

import com.sina.sinaapilib.bean.BaseBean;

import java.util.List;

import app.device.NumberUtils;

/**
 * Wraps the payload; getData returns null until setData has been called, so callers reaching for
 * the item list must check both levels.
 */
public class AudioNewsBean extends BaseBean {
   private AudioNewsBean.AudioNews data;

   public AudioNewsBean.AudioNews getData() {
      return this.data;
   }

   public void setData(AudioNewsBean.AudioNews data) {
      this.data = data;
   }

   /**
    * One audio news item as received. Of its own fields, isPlaying, readStatus and pubDate are not
    * copied by convertToAudioNewsInfo, so they live only on this bean.
    */
   public static class AudioBean {
      private int actionType;
      private AudioNewsBean.AudioBean.AdInfo adInfo;
      private AudioNewsBean.AudioBean.AudioInfo audioInfo;
      private String bgColor;
      private String dataid;
      private String expId;
      private boolean isPlaying;
      private String kpic;
      private String link;
      private String longTitle;
      private AudioNewsBean.AudioBean.MpInfo mpInfo;
      private String newsId;
      private String pic;
      private int pubDate;
      private boolean readStatus;
      private AudioNewsBean.AudioBean.ShareInfo shareInfo;
      private String showTimeStr;

      /**
       * Builds a fresh AudioNewsInfo on each call. A few names change on the way: dataid goes to
       * setDataId and the audio column to setChannel. Each nested block is read into a local, and
       * its fields are copied only when that local is non-null.
       */
      public AudioNewsInfo convertToAudioNewsInfo() {
         AudioNewsInfo info = new AudioNewsInfo();
         info.setLink(this.link);
         info.setNewsId(this.newsId);
         info.setKpic(this.kpic);
         info.setPic(this.pic);
         info.setLongTitle(this.longTitle);
         info.setShowTimeStr(this.showTimeStr);
         info.setActionType(this.actionType);
         info.setDataId(this.dataid);
         info.setBgColor(this.bgColor);
         info.setExpId(this.expId);
         AudioNewsBean.AudioBean.AudioInfo audioInfo = this.audioInfo;
         if (audioInfo != null) {
            info.setUrl(audioInfo.mp3);
            // duration is given in seconds, the player works in milliseconds
            info.setDuration(NumberUtils.parseInt(this.audioInfo.duration) * 1000);
            // The play count stays a string and is passed through unparsed.
            info.setPlayCount(this.audioInfo.playCount);
            info.setChannel(this.audioInfo.column);
         }

         AudioNewsBean.AudioBean.AdInfo adInfo = this.adInfo;
         if (adInfo != null) {
            // showPic and playMp3 are ints. When adInfo is absent, the AudioNewsInfo keeps its
            // field defaults of 0, which also match the IPlayInfo default for getPlayMp3.
            info.setShowPic(adInfo.getShowPic());
            info.setPlayMp3(this.adInfo.getPlayMp3());
         }

         AudioNewsBean.AudioBean.MpInfo mpInfo = this.mpInfo;
         if (mpInfo != null) {
            // The author picture and name come out of AudioNewsInfo again as getAuthorPic and
            // getAuthorName.
            info.setMpPic(mpInfo.pic);
            info.setMpName(this.mpInfo.name);
         }

         AudioNewsBean.AudioBean.ShareInfo shareInfo = this.shareInfo;
         if (shareInfo != null) {
            // The share link, title and picture are stored apart from the item's own link and pic,
            // so sharing can use different values from display.
            info.setShareLink(shareInfo.link);
            info.setShareTitle(this.shareInfo.title);
            info.setSharePic(this.shareInfo.pic);
         }

         return info;
      }

      public int getActionType() {
         return this.actionType;
      }

      public AudioNewsBean.AudioBean.AdInfo getAdInfo() {
         return this.adInfo;
      }

      public AudioNewsBean.AudioBean.AudioInfo getAudioInfo() {
         return this.audioInfo;
      }

      public String getBgColor() {
         return this.bgColor;
      }

      public String getDataid() {
         return this.dataid;
      }

      public String getExpId() {
         return this.expId;
      }

      public boolean getIsPlaying() {
         return this.isPlaying;
      }

      public String getKpic() {
         return this.kpic;
      }

      public String getLink() {
         return this.link;
      }

      public String getLongTitle() {
         return this.longTitle;
      }

      public AudioNewsBean.AudioBean.MpInfo getMpInfo() {
         return this.mpInfo;
      }

      public String getNewsId() {
         return this.newsId;
      }

      public String getPic() {
         return this.pic;
      }

      public int getPubDate() {
         return this.pubDate;
      }

      public AudioNewsBean.AudioBean.ShareInfo getShareInfo() {
         return this.shareInfo;
      }

      public String getShowTimeStr() {
         return this.showTimeStr;
      }

      public boolean isReadStatus() {
         return this.readStatus;
      }

      public void setActionType(int actionType) {
         this.actionType = actionType;
      }

      public void setAdInfo(AudioNewsBean.AudioBean.AdInfo adInfo) {
         this.adInfo = adInfo;
      }

      public void setAudioInfo(AudioNewsBean.AudioBean.AudioInfo audioInfo) {
         this.audioInfo = audioInfo;
      }

      public void setBgColor(String bgColor) {
         this.bgColor = bgColor;
      }

      public void setDataid(String dataid) {
         this.dataid = dataid;
      }

      public void setExpId(String expId) {
         this.expId = expId;
      }

      public void setIsPlaying(boolean isPlaying) {
         this.isPlaying = isPlaying;
      }

      public void setKpic(String kpic) {
         this.kpic = kpic;
      }

      public void setLink(String link) {
         this.link = link;
      }

      public void setLongTitle(String longTitle) {
         this.longTitle = longTitle;
      }

      public void setMpInfo(AudioNewsBean.AudioBean.MpInfo mpInfo) {
         this.mpInfo = mpInfo;
      }

      public void setNewsId(String newsId) {
         this.newsId = newsId;
      }

      public void setPic(String pic) {
         this.pic = pic;
      }

      public void setPubDate(int pubDate) {
         this.pubDate = pubDate;
      }

      public void setReadStatus(boolean readStatus) {
         this.readStatus = readStatus;
      }

      public void setShareInfo(AudioNewsBean.AudioBean.ShareInfo shareInfo) {
         this.shareInfo = shareInfo;
      }

      public void setShowTimeStr(String showTimeStr) {
         this.showTimeStr = showTimeStr;
      }

      /**
       * Holds two int values that convertToAudioNewsInfo copies unchanged into the matching
       * AudioNewsInfo fields.
       */
      public static class AdInfo {
         private int playMp3;
         private int showPic;

         public int getPlayMp3() {
            return this.playMp3;
         }

         public int getShowPic() {
            return this.showPic;
         }

         public void setPlayMp3(int playMp3) {
            this.playMp3 = playMp3;
         }

         public void setShowPic(int showPic) {
            this.showPic = showPic;
         }
      }

      /**
       * Every value here, duration and playCount included, is kept as a string. Only duration is
       * parsed, during conversion, and size is not read by convertToAudioNewsInfo.
       */
      public static class AudioInfo {
         private String column;
         /**
          * Whole seconds as text. convertToAudioNewsInfo turns it into milliseconds by multiplying
          * the parsed value by 1000.
          */
         private String duration;
         private String mp3;
         private String playCount;
         private String size;

         public String getColumn() {
            return this.column;
         }

         public String getDuration() {
            return this.duration;
         }

         public String getMp3() {
            return this.mp3;
         }

         public String getPlayCount() {
            return this.playCount;
         }

         public String getSize() {
            return this.size;
         }

         public void setColumn(String column) {
            this.column = column;
         }

         public void setDuration(String duration) {
            this.duration = duration;
         }

         public void setMp3(String mp3) {
            this.mp3 = mp3;
         }

         public void setPlayCount(String playCount) {
            this.playCount = playCount;
         }

         public void setSize(String size) {
            this.size = size;
         }
      }

      /**
       * Author block: the name and picture become AudioNewsInfo's mpName and mpPic.
       */
      public static class MpInfo {
         private String name;
         private String pic;

         public String getName() {
            return this.name;
         }

         public String getPic() {
            return this.pic;
         }

         public void setName(String name) {
            this.name = name;
         }

         public void setPic(String pic) {
            this.pic = pic;
         }
      }

      /**
       * Share block: all three values are copied together, but only when the block itself is
       * non-null.
       */
      public static class ShareInfo {
         private String link;
         private String pic;
         private String title;

         public String getLink() {
            return this.link;
         }

         public String getPic() {
            return this.pic;
         }

         public String getTitle() {
            return this.title;
         }

         public void setLink(String link) {
            this.link = link;
         }

         public void setPic(String pic) {
            this.pic = pic;
         }

         public void setTitle(String title) {
            this.title = title;
         }
      }
   }

   /**
    * Holds the item list. getList returns null when no list was set, so code iterating it must
    * check for null first.
    */
   public static class AudioNews {
      private List<AudioNewsBean.AudioBean> list;

      public List<AudioNewsBean.AudioBean> getList() {
         return this.list;
      }

      public void setList(List<AudioNewsBean.AudioBean> list) {
         this.list = list;
      }
   }
}
