/*
 * Flattened audio news item that serves both as a feed card and as a playable entry. Most
 * IPlayInfo and IFeedItemBean getters forward to plain fields. For example, getAudioCover and
 * getCoverImg both return kpic, and getCardTitle and getPlayerTitle both return longTitle.
 * Identity is the pair getNewsId() and getDataId(), with null treated as an empty string in both
 * equals and hashCode, which keeps the two consistent. Instances are filled through setters, as
 * AudioNewsBean.convertToAudioNewsInfo does.
 */
package com.pelvotor.module.audio.bean;

import android.net.Uri;

import com.common.lib.cardpool.bean.anno.ReadState;
import com.pelvotor.lib.base.base.bean.ExposureBean;
import com.pelvotor.lib.base.bean.IFeedItemBean;

public final class AudioNewsInfo extends ExposureBean implements IPlayInfo, IFeedItemBean {
   private int actionType;
   private String bgColor;
   private String column;
   private String dataid;
   /**
    * In milliseconds when filled by AudioNewsBean.convertToAudioNewsInfo, and passed on unchanged
    * to toBundle's DURATION entry.
    */
   private int duration;
   private String expId;
   @ReadState
   private int readState = 0;
   private String kpic;
   private String link;
   private String longTitle;
   private String mpName;
   private String mpPic;
   private String pic;
   private String playCount;
   private int playMp3;
   private String shareLink;
   private String sharePic;
   private String shareTitle;
   private int showPic;
   private String showTimeStr;
   private String url;

   private <E> Uri mapToUri(E value) {
      Uri uri = null;
      String text = null;
      if (value != null) {
         if (value.toString().length() == 0) {
            return null;
         }

         text = value.toString();

         try {
            uri = Uri.parse(text);
         } catch (Exception e) {
            uri = null;
         }
      }

      return uri;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (other == null || AudioNewsInfo.class != other.getClass()) {
         return false;
      } else {
         AudioNewsInfo info = (AudioNewsInfo)other;
         // Both ids must match after null is mapped to "". For example, two items whose ids are
         // all null compare equal, while the same newsId with different dataids does not.
         if (!this.requireNonNull(this.getNewsId()).equals(this.requireNonNull(info.getNewsId())) || !this.requireNonNull(this.getDataId()).equals(this.requireNonNull(info.getDataId()))) {
            result = false;
         }

         return result;
      }
   }

   // Maps null to an empty string
   private String requireNonNull(String s) {
      return s == null ? "" : s;
   }

   public int getActionType() {
      return this.actionType;
   }

   @Override
   public String getAudioCover() {
      return this.getKpic();
   }

   @Override
   public String getAuthorName() {
      return this.getMpName();
   }

   @Override
   public String getAuthorPic() {
      return this.getMpPic();
   }

   public String getBgColor() {
      return this.bgColor;
   }

   @Override
   public String getCardTitle() {
      return this.getLongTitle();
   }

   @Override
   public String getChannel() {
      return this.column;
   }

   @Override
   public String getCoverImg() {
      return this.getKpic();
   }

   @Override
   public String getDataId() {
      return this.dataid;
   }

   @Override
   public int getDuration() {
      return this.duration;
   }

   public String getExpId() {
      return this.expId;
   }

   /**
    * getId returns the news id, which IPlayInfo.equals compares and toBundle stores as the media
    * id.
    */
   @Override
   public String getId() {
      return this.getNewsId();
   }

   public String getKpic() {
      return this.kpic;
   }

   @Override
   public String getLink() {
      return this.link;
   }

   public String getLongTitle() {
      return this.longTitle;
   }

   public String getMpName() {
      return this.mpName;
   }

   public String getMpPic() {
      return this.mpPic;
   }

   public String getPic() {
      return this.pic;
   }

   public String getPlayCount() {
      return this.playCount;
   }

   @Override
   public int getPlayMp3() {
      return this.playMp3;
   }

   @Override
   public String getPlayerTitle() {
      return this.getLongTitle();
   }

   @Override
   public String getPublicTime() {
      return this.getShowTimeStr();
   }

   @Override
   @ReadState
   public int getReadState() {
      return this.readState;
   }

   public String getShareLink() {
      return this.shareLink;
   }

   public String getSharePic() {
      return this.sharePic;
   }

   public String getShareTitle() {
      return this.shareTitle;
   }

   public int getShowPic() {
      return this.showPic;
   }

   @Override
   public String getShowTimeStr() {
      return this.showTimeStr;
   }

   @Override
   public String getUrl() {
      return this.url;
   }

   @Override
   public int hashCode() {
      // Hashes the same two ids as equals, using the 17/31 scheme (527 is 17 times 31). For
      // example, with both ids null the result is (527 + 0) * 31 + 0 = 16337.
      return (527 + this.requireNonNull(this.getNewsId()).hashCode()) * 31 + this.requireNonNull(this.getDataId()).hashCode();
   }

   public void setActionType(int actionType) {
      this.actionType = actionType;
   }

   public void setBgColor(String bgColor) {
      this.bgColor = bgColor;
   }

   /**
    * Stores the channel in column, which getChannel returns.
    */
   public void setChannel(String column) {
      this.column = column;
   }

   public void setDataId(String dataid) {
      this.dataid = dataid;
   }

   @Override
   public void setDuration(int duration) {
      this.duration = duration;
   }

   public void setExpId(String expId) {
      this.expId = expId;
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

   public void setMpName(String mpName) {
      this.mpName = mpName;
   }

   public void setMpPic(String mpPic) {
      this.mpPic = mpPic;
   }

   public void setPic(String pic) {
      this.pic = pic;
   }

   public void setPlayCount(String playCount) {
      this.playCount = playCount;
   }

   public void setPlayMp3(int playMp3) {
      this.playMp3 = playMp3;
   }

   @Override
   public void setReadState(@ReadState int readState) {
      this.readState = readState;
   }

   public void setShareLink(String shareLink) {
      this.shareLink = shareLink;
   }

   public void setSharePic(String sharePic) {
      this.sharePic = sharePic;
   }

   public void setShareTitle(String shareTitle) {
      this.shareTitle = shareTitle;
   }

   public void setShowPic(int showPic) {
      this.showPic = showPic;
   }

   public void setShowTimeStr(String showTimeStr) {
      this.showTimeStr = showTimeStr;
   }

   @Override
   public void setUrl(String url) {
      this.url = url;
   }
}
