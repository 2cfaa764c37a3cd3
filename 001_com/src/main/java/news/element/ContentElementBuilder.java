/*
 * Turns one news article into the ordered list of elements a page renders, and queues image URLs
 * that have no local copy yet. buildContentElement splits the body on "<br/>" and hands the pieces
 * to buildElements. Each piece is plain text, a placeholder for a module (matched by prefix), or
 * ignored. Module placeholders carry a 1-based number that picks an entry from the matching list
 * in the article data. The processed flag decides the path: on the first pass the process* helpers
 * rewrite picture URLs and sizes, and on later passes they reuse the stored values. On both paths
 * each picture goes through the UrlRewriter, and a blank result adds the remote URL to the
 * caller's pendingDownloads list.
 */
package news.element;

import android.content.Context;

import app.config.VideoConfig;
import screen.ScreenMetrics;
import app.model.DateFormatType;
import app.model.FeedCardType;
import app.resources2.ScreenManager;
import app.resources4.StringRes;

import com.sina.news.article.bean.NewsContent;
import com.sina.news.article.bean.element.NewsElement;
import com.sina.news.article.bean.element.NewsTitle;
import com.sina.news.article.bean.jsprotocol.NewsContentElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is bound to one article; buildContentElement and buildRecommends fill the shared
 * pendingDownloads list as they run.
 */
public class ContentElementBuilder {

	/**
	 * True once the article data already holds rewritten URLs and sizes; every process* helper
	 * then skips its layout work.
	 */
	private boolean processed = false;

	/**
	 * Owned by the caller and appended to, never cleared, so URLs from several calls add up in one
	 * list and may repeat.
	 */
	private ArrayList<String> pendingDownloads;

	private ScreenMetrics screenMetrics;

	private Context context;

	/**
	 * Lazily filled from the screen width by getContentWidth; zero means not yet computed.
	 */
	private int contentWidth;

	private String channelId;

	private boolean weiboCategory = false;

	private UrlRewriter resourceCache;

	private NewsContent content;

	/**
	 * Kept as fields so a later TITLEPIC placeholder can copy the title fields and remove the
	 * plain title element from the list.
	 */
	private NewsTitle titleData;

	private NewsElement titleElement;

	/**
	 * Screen metrics and Context come from the ScreenManager singleton at construction, so it must
	 * be ready before this runs.
	 */
	public ContentElementBuilder(String channelId, NewsContent content,
                                 ArrayList<String> pendingDownloads, UrlRewriter urlRewriter) {
		this.channelId = channelId;
		this.content = content;
		resourceCache = urlRewriter;
		this.screenMetrics = ScreenManager.getInstance().getConfig();
		this.context = ScreenManager.getInstance().getDisplayInfo().getContext();
		this.pendingDownloads = pendingDownloads;
		// A null article or one with a blank body is treated as unprocessed; otherwise the
		// article's own stored flag is used.
		if (content == null
				|| StringUtils.isBlank(content.getData().getContent())) {
			processed = false;
		} else {
			processed = content.isProcessed();
		}
	}

	/**
	 * Gives each weibo entry its group and position and a formatted date, but only on the first
	 * pass. The profile image is localized on every pass.
	 */
	private void processWeiboGroup(NewsContent.WeiboGroupData weibo,
			int groupIndex) {
		List<NewsContent.Weibo> data = weibo.getData();
		for (int i = 0; i < data.size(); i++) {
			NewsContent.Weibo entry = data.get(i);
			if (!processed) {
				entry.setGroupIndex(groupIndex);
				entry.setIndex(i);
				// getPubDate is in seconds; multiplying by 1000L gives milliseconds and keeps the
				// product a long.
				entry.setJsPubDate(DateFormatType.YyyyMMDdHHMm
						.formatTimestamp(entry.getPubDate() * 1000L));
			}
			String profileUrl = entry.getUser().getProfileImageUrl();
			String localUrl = resourceCache.rewrite(profileUrl);
			entry.getUser().setLocalProfileImageUrl(localUrl);
			if (StringUtils.isBlank(localUrl)) {
				pendingDownloads.add(profileUrl);
			}
			entry.getUser().setProfileImageUrl(profileUrl);
		}
	}

	/**
	 * Only these prefixes get a numeric index parsed in buildElements. SUBTITLE, TITLEPIC,
	 * EDIT_QUESTION and LIVE_MODULE do not take part.
	 */
	private boolean isModuleTag(String moduleTag) {
		if (StringUtils.isBlank(moduleTag)) {
			return false;
		}
		return (moduleTag.startsWith("<!--{AUDIO_MODULE")
				|| moduleTag.startsWith("<!--{VIDEO_MODULE")
				|| moduleTag.startsWith("<!--{IMG")
				|| moduleTag.startsWith("<!--{SINGLE")
				|| moduleTag.startsWith("<!--{DEEP_READ_MODULE")
				|| moduleTag.startsWith("<!--{PIC_MODULE")
				|| moduleTag.startsWith("<!--{PIC_GROUP")
				|| moduleTag.startsWith("<!--{HDPIC_GROUP")
				|| moduleTag.startsWith("<!--{WEIBO_GROUP")
				|| moduleTag.startsWith("<!--{HDPIC_MODULE")
				|| moduleTag.startsWith("<!--{SPECIALCONTENT") || moduleTag
				.startsWith("<!--{VOTE"));
	}

	/**
	 * Copies only size and image fields from a video poster, so the poster can be shown as a plain
	 * picture module.
	 */
	private NewsContent.Pic videoToPic(NewsContent.Video videoInfo) {
		NewsContent.Pic pic = new NewsContent.Pic();
		pic.setWidth(videoInfo.getWidth());
		pic.setHeight(videoInfo.getHeight());
		pic.setKpic(videoInfo.getKpic());
		pic.setLocalPic(videoInfo.getLocalPic());
		return pic;
	}

	/**
	 * Fixed order: optional top banner, title, optional live element, then one element per body
	 * segment. After that come map, ad, app, banner and channel entries, then fixed trailing
	 * sections.
	 */
	private List<Object> buildElements(String[] segments, boolean isPageLargeMode) {
		List<Object> listElement = new ArrayList<Object>();
        String module = "";
		NewsContent.Data dataExt = content.getData();
		if (!StringUtils.isBlank(dataExt.getTopBanner().getData().getKPic())) {
			processTopBanner(dataExt.getTopBanner());
			listElement.add(dataExt.getTopBanner());
		}
		titleData = new NewsTitle();
		// The large-title flag is set only in large page mode and only when a long title exists.
		if (isPageLargeMode && !StringUtils.isBlank(dataExt.getLongTitle())) {
			titleData.setSwh(1);
		}
		titleData.setLongTitle(dataExt.getLongTitle());
		titleData.setTitle(dataExt.getTitle());
		titleData.setSource(dataExt.getSource());
		// A zero timestamp means no date, so the title's date stays unset.
		if (dataExt.getPubDate() != 0) {
			titleData.setDate(DateFormatType.YyyyMMDdHHMm.formatTimestamp(dataExt
					.getPubDate() * 1000L));
		}
		titleElement = new NewsElement("title", titleData);
		listElement.add(titleElement);
		if (!StringUtils.isBlank(dataExt.getLive().getMatchId())) {
			listElement.add(new NewsElement("live", dataExt.getLive()));
		}
		// Declared outside the loop, so segments that are not in isModuleTag still see the index
		// left by the last module tag.
		int index = -1;
		for (String element : segments) {
			if (isModuleTag(element)) {
				// A module tag whose number cannot be parsed gives -1, and the whole segment is
				// dropped.
				if ((index = getElementIndex(element.trim())) == -1) {
					continue;
				}
			}
			module = element;
			if (module.startsWith("<!--{SUBTITLE")) {
				// Keeps the text between the 13-character "<!--{SUBTITLE" prefix and the last four
				// characters of the segment.
				listElement.add(new NewsElement("subtitle", module.substring(13,
						module.length() - 4)));
			} else if (module.startsWith("<!--{EDIT_QUESTION")) {
				if (!StringUtils.isBlank(dataExt.getEditQuestion().getData())) {
					if (StringUtils.isBlank(dataExt.getEditQuestion()
							.getTitle())) {
						// A blank question title gets a fixed default before the question is
						// added.
						dataExt.getEditQuestion().setTitle("小编提问");
					}
					listElement.add(dataExt.getEditQuestion());
				}
			} else if (module.startsWith("<!--{AUDIO_MODULE")) {
				// An index past the end of the list adds nothing. The same bounds check guards
				// every indexed module below.
				if (index < dataExt.getAudioModule().size()) {
					NewsContent.AudioData mAudio = dataExt.getAudioModule().get(
							index);
					processAudio(mAudio, index);
					listElement.add(mAudio);
				}
			} else if (module.startsWith("<!--{IMG")) {
                if (index < dataExt.getPics().size()) {
                    NewsContent.PicModule mPic = dataExt.getPics().get(index);
                    // The nativeDeal flag stops one picture being added twice when the body
                    // repeats its placeholder or the article is built again.
                    if (!mPic.isNativeDeal()) {
                        NewsContent.Pic pic = mPic.getData();
                        // Invalid pictures are skipped, and their nativeDeal flag stays unset.
                        if (!skipInvalidPic(pic)) {
                            processSinglePic(pic);
                            listElement.add(mPic);
                            mPic.setNativeDeal(true);
                        }
                    }
                }
            } else if (module.startsWith("<!--{VIDEO_MODULE")) {
				if (index < dataExt.getVideosModule().size()) {
					// When video is turned off, the first video's poster is added as a picture
					// module instead. A module with no videos is skipped.
					if (VideoConfig.enabled) {
						NewsContent.VideoModule video = dataExt.getVideosModule()
								.get(index);
						// 获取海报（高清大图）
						processVideoModule(video, index);
						listElement.add(video);
					} else {
						NewsContent.VideoModule video = dataExt
								.getVideosModule().get(index);
						if (video.getData().isEmpty()) {
							continue;
						}
						NewsContent.Pic pic = videoToPic(video.getData().get(0)
								.getVideoInfo());
						// 占位的图片
						NewsContent.PicModule pics = new NewsContent.PicModule();
						pics.setType("pics");
						pics.setData(pic);
						processSinglePic(pic);
						listElement.add(pics);
						pics.setNativeDeal(true);
					}
				}
			} else if (module.startsWith("<!--{SINGLE")) {

			} else if (module.startsWith("<!--{DEEP_READ_MODULE")) {
				if (index < dataExt.getDeepReadModule().size()) {
				}

			} else if (module.startsWith("<!--{SPECIALCONTENT")) {
				if (index < dataExt.getSpecialContent().size()) {
					NewsContent.SpecialContentData modle = dataExt
							.getSpecialContent().get(index);

					// Special content flagged invalid is skipped completely.
					if (modle.getData().isInvalid()) {
						continue;
					}

					localizeSpecialContent(modle);

					listElement.add(modle);
				}
			} else if (module.startsWith("<!--{TITLEPIC")) {
				// The title picture takes over the title's text, source, date and flag. The plain
				// title element is swapped out only when a title image URL exists.
				NewsContent.TitlePic item = dataExt.getTitlePic().getData();
				item.setTitle(titleData.getTitle());
				item.setSource(titleData.getSource());
				item.setDate(titleData.getDate());
				item.setSource(titleData.getSource());
				item.setSwh(titleData.getSwh());
				if (!StringUtils.isBlank(item.getKpic())) {
					listElement.remove(titleElement);
					processTitlePic(item);
					listElement.add(dataExt.getTitlePic());
				}
			} else if (module.startsWith("<!--{PIC_MODULE")) {
				if (index < dataExt.getPicsModule().size()) {
					NewsContent.PicsModule data = dataExt.getPicsModule().get(
							index);
					if (!data.isNativeDeal()) {
						List<NewsContent.Pic> mData = data.getData();
						// buildElements skips empty or null picture lists, because
						// processPicsModule reads the first entry.
						if (mData == null || mData.isEmpty()) {
							continue;
						}
						processPicsModule(data, index);
						listElement.add(data);
						data.setNativeDeal(true);
					}
				}
			} else if (module.startsWith("<!--{PIC_GROUP")) {
				if (index < dataExt.getPicsGroup().size()) {
					NewsContent.PicsGroup data = dataExt.getPicsGroup().get(
							index);
					if (!data.isNativeDeal()) {
						processPicsGroup(data, index);
						listElement.add(data);
						data.setNativeDeal(true);
					}
				}
			} else if (module.startsWith("<!--{HDPIC_MODULE")) {
				if (index < dataExt.getHdpicsModule().size()) {
					NewsContent.HdpicModuleData data = dataExt.getHdpicsModule()
							.get(index);
					if (!data.isNativeDeal()) {
						processHdPicModule(data, index);
						listElement.add(data);
						data.setNativeDeal(true);
					}
				}
			} else if (module.startsWith("<!--{WEIBO_GROUP")) {
				if (index < dataExt.getWeiboGroup().size()) {
					NewsContent.WeiboGroupData data = dataExt.getWeiboGroup()
							.get(index);
					if (!data.isNativeDeal()) {
						processWeiboGroup(data, index);
						listElement.add(data);
						data.setNativeDeal(true);
					}
				}
			} else if (module.startsWith("<!--{HDPIC_GROUP")) {
				if (index < dataExt.getHdpicsGroup().size()) {
					NewsContent.PicsGroup data = dataExt.getHdpicsGroup().get(
							index);
					if (!data.isNativeDeal()) {
						processPicsGroup(data, index);
						listElement.add(data);
						data.setNativeDeal(true);
					}
				}
			} else if (module.startsWith("<!--{VOTE")) {
				if (index < dataExt.getVotes().size()) {
					NewsContent.VoteData vote = dataExt.getVotes().get(index);
					formatVoterNum(vote.getData());
					listElement.add(vote);
				}
			} else if (module.startsWith("<!--{LIVE_MODULE")) {
				if (!StringUtils.isBlank(dataExt.getLiveModule().getType())) {
					processLiveModule(dataExt.getLiveModule());
					listElement.add(dataExt.getLiveModule());
				}
			} else if (!module.startsWith("<!--{")){
				if (!StringUtils.isBlank(module)) {
					listElement.add(new NewsElement("text", module));
				}
			}
		}
		// Articles flagged for sensitive words stop here, without the map, ad, channel and comment
		// sections.
		if (dataExt.isHasSensitiveWords()) {
			return listElement;
		}
		// 地图模块
		List<NewsContent.MapPicModule> map = dataExt.getMapPicModule();
		if (map != null) {
			for (int i = 0; i < map.size(); i++) {
				NewsContent.MapPicModuleData data = map.get(i).getData();
				if (data != null) {
					listElement.add(new NewsElement("location_map", data));
				}
			}
		}
		listElement.add(new NewsElement("iAd_spread", ""));
		listElement.add(new NewsElement("line", ""));
		// One openApp placeholder is added for each entry in the open-app data.
		for (int i = 0; i < dataExt.getExtInfo().getOpenAppData().getData()
				.size(); i++) {
			listElement.add(new NewsElement("openApp", ""));
		}
		// bottom-banner
		if (!StringUtils.isBlank(dataExt.getAdBanner().getData().getKpic())) {
			processAdBanner(dataExt.getAdBanner());
			listElement.add(dataExt.getAdBanner());
		}
		String channelID = dataExt.getExtInfo().getChannel().getData().getId();
		// The channel card is localized even when it is not shown. It is shown only when its id is
		// non-blank and differs from the builder's own channel.
		processChannel(dataExt.getExtInfo().getChannel());
		if (!StringUtils.isBlank(channelID) && !channelID.equals(channelId)) {
			listElement.add(dataExt.getExtInfo().getChannel());
		}
		listElement.add(new NewsElement("ad_spread_text", ""));
		listElement.add(new NewsElement("recommends", ""));
		listElement.add(new NewsElement("ad_spread_pic", ""));
		listElement.add(new NewsElement("people_comments", ""));
		listElement.add(new NewsElement("hot_comments", ""));
		return listElement;
	}

	/**
	 * Reads the number after the last underscore, up to the last four characters, and converts it
	 * to a 0-based index. For example "<!--{IMG_3}-->" gives "3", which becomes 2. Text that is
	 * not a number gives -1.
	 */
	private int getElementIndex(String element) {
		if (StringUtils.isBlank(element)) {
			return -1;
		}
		int last = element.lastIndexOf("_");
		String index = element.substring(last + 1, element.length() - 4);
		if (StringUtils.isBlank(element)) {
			return -1;
		}
		try {
			return Integer.parseInt(index) - 1;
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Returns, in list order, the positions of pictures whose cover flag is 1. It returns an empty
	 * list when there are none.
	 */
	private List<Integer> findCoverIndexes(NewsContent.PicsModule picsModule) {
		List<NewsContent.Pic> data = picsModule.getData();
		List<Integer> indexes = new ArrayList<Integer>();
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).getIsCover() == 1) {
				indexes.add(i);
			}
		}
		return indexes;
	}

	/**
	 * On the first pass an invalid picture is marked hidden and skipped. Later passes skip by
	 * reading that hidden mark, so the decision stays the same across builds.
	 */
	private boolean skipInvalidPic(NewsContent.Pic pic) {
		if (processed) {
			if (pic.isHidden()) {
				return true;
			}
		} else {
			if (pic.isValid()) {
				return false;
			}
			pic.setHidden(true);
			return true;
		}
		return false;
	}

	/**
	 * On the first pass, height is scaled to the screen width. An image of 640x320 on a 1080-wide
	 * screen gets 320*1080/640 = 540. A zero width keeps the original height.
	 */
	private void processAdBanner(NewsContent.AdBannerData mAdBanner) {
		String kpic;
		if (!processed) {
			kpic = mAdBanner.getData().getKpic();
			int imageW = mAdBanner.getData().getWidth();
			int imageH = mAdBanner.getData().getHeight();
			int realWidth = screenMetrics.getScreenWidth();
			int realHeight = imageW == 0 ? imageH : imageH * realWidth / imageW;
			kpic = PicUrlRouter.getPicUrlByType(kpic, FeedCardType.AdBanner);
			mAdBanner.getData().setKpic(kpic);
			mAdBanner.getData().setHeight(realHeight);
		} else {
			kpic = mAdBanner.getData().getKpic();
		}
		String localUrl = resourceCache.rewrite(kpic);
		mAdBanner.getData().setLocalPic(localUrl);
		if (StringUtils.isBlank(localUrl)) {
			pendingDownloads.add(kpic);
		}
	}

	/**
	 * The icon's local copy is looked up on every pass; the module index is stored so the page can
	 * find this audio item.
	 */
	private void processAudio(NewsContent.AudioData mAudio, int index) {
		if (mAudio == null || mAudio.getData() == null) {
			return;
		}
		NewsContent.Audio audio = mAudio.getData();
		String localIcon = resourceCache.rewrite(audio.getIcon());
		audio.setIndex(index);
		audio.setLocal_icon(localIcon);
		if (StringUtils.isBlank(localIcon)) {
			pendingDownloads.add(audio.getIcon());
		}
	}

	/**
	 * Used when an HD module holds several entries. Pictures no wider than the content width are
	 * marked small. Wider ones get the fixed group size and record their group and position.
	 */
	private void processHdPicInGroup(int groupIndex, List<NewsContent.HdpicModule> datas, int modelIndex,
                                     NewsContent.Pic pic) {
		String kpic;
		if (!processed) {
			if (pic.getWidth() <= getContentWidth()) {
				pic.setIsSmall(1);
			} else {
				// 渲染可放大大图
				datas.get(modelIndex).setGroupIndex(groupIndex);
				datas.get(modelIndex).setIndex(modelIndex);
				pic.setWidth(screenMetrics.getGroupPicWidth());
				pic.setHeight(screenMetrics.getGroupPicHeight());
			}
			kpic = PicUrlRouter.getPicUrlByType(pic.getKpic(),
					FeedCardType.HdPicModuleGroup);
			pic.setKpic(kpic);
		} else {
			kpic = pic.getKpic();
		}
		String localUrl = resourceCache.rewrite(kpic);
		pic.setLocalPic(localUrl);
		if (StringUtils.isBlank(localUrl)) {
			pendingDownloads.add(kpic);
		}
	}

	/**
	 * Several entries are each handled as group pictures. A single entry uses its covers: fewer
	 * than three shows one picture, and three or more goes through the cover layout.
	 */
	private void processHdPicModule(NewsContent.HdpicModuleData data, int groupIndex) {
		List<NewsContent.HdpicModule> datas = data.getData();
		for (int i = 0; i < datas.size(); i++) {
			NewsContent.Pic pic = datas.get(i).getPic();
			if (datas.size() > 1) {
				processHdPicInGroup(groupIndex, datas, i, pic);
			} else {
				List<NewsContent.Pic> imgs = datas.get(i).getCovers();
				int size = imgs.size();
				if (size < 3) {
					processSingleHdPic(groupIndex, datas, i, size);
				} else {
					// 格式化covers里面的图片尺寸信息
					processHdCovers(groupIndex, datas, i, imgs);
				}
			}
		}
	}

	/**
	 * Pictures no wider than the content width are marked small, and their height is left alone. A
	 * wider one is scaled to the screen width: 1200x800 on a 1080-wide screen gets height
	 * 1080*800/1200 = 720.
	 */
	private void processSinglePic(NewsContent.Pic pic) {
		if (pic == null) {
			return;
		}
		String kpic;
		if (!processed) {
			int s_h = pic.getHeight();
			int s_w = pic.getWidth();
			if (s_w <= getContentWidth()) {
				kpic = PicUrlRouter.getPicUrlByType(pic.getKpic(),
						FeedCardType.SinglePic);
				pic.setIsSmall(1);
			} else {
				// 渲染可放大大图
				int realWidth = screenMetrics.getScreenWidth(); // 屏幕宽度
				int realHeight = (int) Math
						.ceil(realWidth * s_h / s_w);
				kpic = PicUrlRouter.getPicUrlByType(pic.getKpic(),
						FeedCardType.SinglePic);
				pic.setHeight(realHeight);
			}
			if (ImageUrls.isGif(pic.getGif())) {
				pic.setGif(pic.getGif());
			}
			pic.setKpic(kpic);
		} else {
			kpic = pic.getKpic();
		}
		String localUrl = resourceCache.rewrite(kpic);
		pic.setLocalPic(localUrl);
		if (StringUtils.isBlank(localUrl)) {
			pendingDownloads.add(kpic);
		}
	}

	/**
	 * A blank live poster means nothing is rewritten or queued, and no local picture is set.
	 */
	private void processLiveModule(NewsContent.LiveModule liveModule) {
		NewsContent.LiveVideo liveVideo = liveModule.getData().getVideo();
		String picUrl = liveVideo.getPic();
		if (StringUtils.isBlank(picUrl)) {
			return;
		}
		if (!processed) {
			picUrl = PicUrlRouter
					.getPicUrlByType(picUrl, FeedCardType.LiveModule);
			liveVideo.setPic(picUrl);
		}
		String localUrl = resourceCache.rewrite(picUrl);
		liveVideo.setLocalPic(localUrl);
		if (StringUtils.isBlank(localUrl)) {
			pendingDownloads.add(picUrl);
		}
	}

	/**
	 * The button text depends on resourceCache.isValid for the channel id. On the first pass the
	 * picture URL is routed and the intro is cut to 26 bytes.
	 */
	private void processChannel(NewsContent.ChannelData channelData) {
		NewsContent.Subscribe data = channelData.getData();
		String id = data.getId();
		if (StringUtils.isBlank(id)) {
			return;
		}
		if (resourceCache.isValid(id)) {
			data.setBtnText(context.getString(StringRes.subscribe_open_text));
		} else {
			data.setBtnText(context.getString(StringRes.subscribe_text));
		}
		String kpic;
		if (!processed) {
			kpic = data.getKpic();
			kpic = PicUrlRouter.getPicUrlByType(kpic,
					FeedCardType.MediaChannel);
			data.setKpic(kpic);
			String intro = data.getIntro();
			if (!StringUtils.isBlank(intro)) {
				data.setIntro(StringUtils.truncateByByteLength(intro, 26));
			}
		} else {
			kpic = data.getKpic();
		}
		String localUrl = resourceCache.rewrite(kpic);
		data.setLocalPic(localUrl);
		if (StringUtils.isBlank(localUrl)) {
			pendingDownloads.add(kpic);
		}
	}

	/**
	 * With fewer than three covers, one picture stands for the module: the first cover, or the
	 * first picture, which is then marked as cover. Three or more covers go through the
	 * multi-cover layout.
	 */
	private void processPicsModule(NewsContent.PicsModule data, int groupIndex) {
		List<NewsContent.Pic> datas = data.getData();
		List<Integer> coverIndexs = findCoverIndexes(data);
		if (coverIndexs.size() < 3) {
			NewsContent.Pic pic;
			if (coverIndexs.size() == 0) {
				pic = datas.get(0);
				datas.get(0).setIsCover(1);
			} else {
				pic = datas.get(coverIndexs.get(0));
			}
			processPicModuleItem(pic, groupIndex, datas.size());
		} else {
			processCoverPics(coverIndexs, datas, groupIndex);
		}
	}

	/**
	 * Each cover's URL is picked by its position among all covers. A blank router result keeps the
	 * old URL. Every cover records the module index and the total picture count.
	 */
	private void processCoverPics(List<Integer> coverIndexs,
                                  List<NewsContent.Pic> datas, int groupIndex) {
		for (int i = 0; i < coverIndexs.size(); i++) {
			NewsContent.Pic pic = datas.get(coverIndexs.get(i));
			String kpic;
			if (!processed) {
				kpic = PicUrlRouter.getModulePicUrl(coverIndexs.size(), pic, i);
				if (!StringUtils.isBlank(kpic)) {
					pic.setKpic(kpic);
				}
				pic.setIndex(groupIndex);
				pic.setCount(datas.size());
			} else {
				kpic = pic.getKpic();
			}
			String localUrl = resourceCache.rewrite(kpic);
			pic.setLocalPic(localUrl);
			if (StringUtils.isBlank(localUrl)) {
				pendingDownloads.add(kpic);
			}
		}
	}

	/**
	 * Same sizing rule as processSinglePic, plus the module index and total count so the page can
	 * open the full set.
	 */
	private void processPicModuleItem(NewsContent.Pic pic, int index, int count) {
		String kpic;
		if (!processed) {
			int s_h = pic.getHeight();
			int s_w = pic.getWidth();
			if (s_w <= getContentWidth()) {
				pic.setIsSmall(1);
				kpic = PicUrlRouter.getPicUrlByType(pic.getKpic(),
						FeedCardType.PicModule);
			} else {
				int realWidth = screenMetrics.getScreenWidth(); // 屏幕宽度
				int realHeight = (int) Math
						.ceil(realWidth * s_h / s_w);
				kpic = PicUrlRouter.getPicUrlByType(pic.getKpic(),
						FeedCardType.PicModule);
				pic.setHeight(realHeight);
			}
			pic.setKpic(kpic);
			pic.setIndex(index);
			pic.setCount(count);
		} else {
			kpic = pic.getKpic();
		}
		String localUrl = resourceCache.rewrite(kpic);
		pic.setLocalPic(localUrl);
		if (StringUtils.isBlank(localUrl)) {
			pendingDownloads.add(kpic);
		}
	}

	/**
	 * Every group picture gets the fixed style height and a width from its aspect ratio, then
	 * clamped. A 400x300 picture has ratio 1.33, so a style height of 150 would give width 200
	 * before clamping. A zero height is treated as ratio 1.
	 */
	private void processPicsGroup(NewsContent.PicsGroup data, int index) {
		List<NewsContent.Pic> datas = data.getData();
		int size = datas.size();
		for (int i = 0; i < size; i++) {
			NewsContent.Pic pic = datas.get(i);
			String kpic;
			if (!processed) {
				int s_w = pic.getWidth();
				int s_h = pic.getHeight();
				float ratio = 1.f;
				if (s_h != 0) {
					ratio = (s_w / (float) s_h);
				}
				kpic = pic.getKpic();
				int realWidth = (int) (ratio * PicUrlRouter
						.getGroupStyleHeight());
				realWidth = PicUrlRouter.clampGroupWidth(realWidth);
				kpic = PicUrlRouter.getPicUrlByTypeSized(kpic,
						FeedCardType.PicGroup, realWidth,
						PicUrlRouter.getGroupStyleHeight());
				pic.setGroupIndex(index);
				pic.setIndex(i);
				pic.setHeight(PicUrlRouter.getGroupStyleHeight());
				pic.setWidth(realWidth);
				pic.setUrl(kpic);
				pic.setKpic(kpic);
			} else {
				kpic = pic.getKpic();
			}
			String local = resourceCache.rewrite(kpic);
			pic.setLocalPic(local);
			if (StringUtils.isBlank(local)) {
				pendingDownloads.add(kpic);
			}
		}
	}

	/**
	 * i is the module's group index and k the entry's position; each cover's URL is picked by its
	 * position m among the covers.
	 */
	private void processHdCovers(int i, List<NewsContent.HdpicModule> datas,
                                 int k, List<NewsContent.Pic> imgs) {
		for (int m = 0; m < imgs.size(); m++) {
			String kpic;
			if (!processed) {
				kpic = PicUrlRouter
						.getModulePicUrl(imgs.size(), imgs.get(m), m);
				if (!StringUtils.isBlank(kpic)) {
					imgs.get(m).setKpic(kpic);
				}
				datas.get(k).setGroupIndex(i);
				datas.get(k).setIndex(k);
			} else {
				kpic = imgs.get(m).getKpic();
			}
			String localUrl = resourceCache.rewrite(kpic);
			imgs.get(m).setLocalPic(localUrl);
			if (StringUtils.isBlank(localUrl)) {
				pendingDownloads.add(kpic);
			}
		}
	}

	/**
	 * With no covers, the entry's main picture is used. On the first pass it is also wrapped as a
	 * one-item covers list, so later passes read it from covers.get(0).
	 */
	private void processSingleHdPic(int i, List<NewsContent.HdpicModule> datas,
                                    int k, int size) {
		NewsContent.Pic pic;
		if (size == 0) {
			pic = datas.get(0).getPic();
		} else {
			pic = datas.get(k).getCovers().get(0);
		}
		String kpic;
		if (!processed) {
			if (size == 0) {
				List<NewsContent.Pic> temp = new ArrayList<NewsContent.Pic>();
				temp.add(pic);
				datas.get(k).setCovers(temp);
			}
			int s_w = pic.getWidth();
			int s_h = pic.getHeight();
			if (s_w <= getContentWidth()) {
				pic.setIsSmall(1);
				kpic = PicUrlRouter.getPicUrlByType(pic.getKpic(),
						FeedCardType.SingleHdPicModule);
				pic.setKpic(kpic);
			} else {
				int realWidth = screenMetrics.getScreenWidth();
				int realHeight = (int) Math
						.ceil(realWidth * s_h / s_w);
				datas.get(k).setGroupIndex(i);
				datas.get(k).setIndex(k);
				pic.setHeight(realHeight);
				kpic = PicUrlRouter.getPicUrlByType(pic.getKpic(),
						FeedCardType.SingleHdPicModule);
				pic.setKpic(kpic);
			}
		} else {
			kpic = pic.getKpic();
		}
		String localUrl = resourceCache.rewrite(kpic);
		pic.setLocalPic(localUrl);
		if (StringUtils.isBlank(localUrl)) {
			pendingDownloads.add(kpic);
		}
	}

	/**
	 * The three known style types get a fixed default heading when the name is blank; other types
	 * are left unchanged.
	 */
	private void localizeSpecialContent(NewsContent.SpecialContentData mSpecialContent) {
		if (mSpecialContent == null || mSpecialContent.getData() == null) {
			return;
		}
		NewsContent.SpecialContent item = mSpecialContent.getData();
		if (item.getStyleType().equals("summary")) {
			if (StringUtils.isBlank(item.getModelName())) {
				item.setModelName("摘要");
			} else {
				item.setModelName(item.getModelName());
			}
		} else if (item.getStyleType().equals("background")) {
			if (StringUtils.isBlank(item.getModelName())) {
				item.setModelName("背景");
			} else {
				item.setModelName(item.getModelName());
			}
		} else if (item.getStyleType().equals("conclusion")) {
			if (StringUtils.isBlank(item.getModelName())) {
				item.setModelName("结语");
			} else {
				item.setModelName(item.getModelName());
			}
		}
	}

	/**
	 * The URL is routed only on the first pass, but the height is reset from the screen config on
	 * every pass.
	 */
	private void processTitlePic(NewsContent.TitlePic pic) {
		String kpic;
		if (!processed) {
			kpic = PicUrlRouter.getPicUrlByType(pic.getKpic(),
					FeedCardType.TitlePic);
			pic.setKpic(kpic);
		}
		kpic = pic.getKpic();
		String localUrl = resourceCache.rewrite(kpic);
		pic.setLocalPic(localUrl);
		pic.setHeight(ScreenManager.getInstance().getConfig().getTitlePicHeight());
		if (StringUtils.isBlank(localUrl)) {
			pendingDownloads.add(kpic);
		}
	}

	/**
	 * The banner height comes from the screen metrics on every pass, whatever size the data holds.
	 */
	private void processTopBanner(NewsContent.TopBannerData topBanner) {
		int height = screenMetrics.getTopBannerHeight();
		topBanner.getData().setHeight(height);
		String kpic;
		if (!processed) {
			kpic = PicUrlRouter.getPicUrlByType(topBanner.getData().getKPic(),
					FeedCardType.TopBanner);
			topBanner.getData().setKpic(kpic);
		} else {
			kpic = topBanner.getData().getKPic();
		}
		String localUrl = resourceCache.rewrite(kpic);
		topBanner.getData().setLocalPic(localUrl);
		if (StringUtils.isBlank(localUrl)) {
			pendingDownloads.add(kpic);
		}
	}

	/**
	 * Videos with a blank poster are skipped. A lone video gets the full screen width and video
	 * height. Two or more get the group picture size.
	 */
	private void processVideoModule(NewsContent.VideoModule data, int groupIndex) {
		List<NewsContent.VideoList> datas = data.getData();
		for (int i = 0; i < datas.size(); i++) {
			NewsContent.VideoList entry = datas.get(i);
			String kpic = entry.getVideoInfo().getKpic();
			if (StringUtils.isBlank(kpic)) {
				continue;
			}
			if (!processed) {
				if (datas.size() < 2) {
					// 单个视频海报
					kpic = PicUrlRouter.getPicUrlByType(kpic,
							FeedCardType.SingleVideoPic);
					entry.getVideoInfo().setKpic(kpic);
					entry.getVideoInfo().setIndex(i);
					entry.getVideoInfo().setGroupIndex(groupIndex);
					// 处理海报宽高
					entry.getVideoInfo().setWidth(screenMetrics.getScreenWidth());
					entry.getVideoInfo().setHeight(screenMetrics.getVideoHeight());
				} else {
					// 视频组图
					kpic = PicUrlRouter.getPicUrlByType(kpic,
							FeedCardType.VideoGroupPic);
					entry.getVideoInfo().setKpic(kpic);
					entry.getVideoInfo().setIndex(i);
					entry.getVideoInfo().setGroupIndex(groupIndex);
					// 处理海报宽高
					entry.getVideoInfo().setWidth(screenMetrics.getGroupPicWidth());
					entry.getVideoInfo().setHeight(screenMetrics.getGroupPicHeight());
				}
			}
			String localUrl = resourceCache.rewrite(kpic);
			entry.getVideoInfo().setLocalPic(localUrl);
			if (StringUtils.isBlank(localUrl)) {
				pendingDownloads.add(kpic);
			}
		}
	}

	/**
	 * Falls back to the screen width. If that is also zero, it is read again on each call.
	 */
	public int getContentWidth() {
		if (contentWidth == 0) {
			contentWidth = screenMetrics.getScreenWidth();
		}
		return contentWidth;
	}

	/**
	 * Counts of 10000 or more are rounded to the nearest ten-thousand and given a suffix: 12500
	 * becomes 1 and 15000 becomes 2. Smaller counts and text that is not a number are left as they
	 * are.
	 */
	private void formatVoterNum(NewsContent.Vote vote) {
		if(vote == null){
			return;
		}
		String voterNum = vote.getVoterNum();
		if (StringUtils.isBlank(voterNum)) {
			return;
		}
		try {
			int num = Integer.valueOf(voterNum);
			if (num >= 10000) {
				num = (int) (1.0 * num / 10000 + 0.5);
				vote.setVoterNum(num + "万");
			}
		} catch (NumberFormatException e) {

		}
	}

	/**
	 * Entry point; the body is split on the literal "<br/>", so other break forms stay inside text
	 * segments.
	 */
	public NewsContentElement buildContentElement(boolean isPageLargeMode) {

		String content = this.content.getData().getContent();
		weiboCategory = "weibo".equals(this.content.getData().getCategory());

		String[] data = content.split("<br/>");
		NewsContentElement newsContentElement = new NewsContentElement();
		newsContentElement.setData(buildElements(data, isPageLargeMode));
		return newsContentElement;
	}

	/**
	 * A null input gives a recommends element holding a null list. Every picture is localized, but
	 * only the first five missing images are queued for download.
	 */
	public NewsElement buildRecommends(NewsContent.RecommendData ref) {
		List<NewsContent.Recommend> datas = null;
		if (ref != null) {
			datas = ref.getList();
			for (int i = 0; i < datas.size(); i++) {
				NewsContent.Recommend entry = datas.get(i);
				String kpic = entry.getKpic();
				kpic = PicUrlRouter.getPicUrlByType(kpic,
						FeedCardType.RecommendImage);
				if (!StringUtils.isBlank(kpic)) {
					entry.setKpic(kpic);
				}
				String localUrl = resourceCache.rewrite(kpic);
				entry.setLocalPic(localUrl);
				// 控制只下载前5张图片
				if (StringUtils.isBlank(localUrl) && i < 5) {
					pendingDownloads.add(kpic);
				}
			}
		}

		return new NewsElement("recommends", datas);
	}
}
