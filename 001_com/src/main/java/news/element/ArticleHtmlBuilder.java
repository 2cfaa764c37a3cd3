/*
 * Fills an HTML template from the app's assets with display settings and article JSON.
 * buildCompIndexHtml names the asset and hands its flags to buildTemplate. buildTemplate reads the
 * file through StreamUtils and takes font size, night mode and density from ScreenManager's
 * display info. It then substitutes each bracketed placeholder in turn. An IOException while
 * opening or reading the asset yields an empty string instead of a page.
 */
package news.element;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.resources2.ScreenManager;

import java.io.IOException;
import java.io.InputStream;

public class ArticleHtmlBuilder {

    private static String buildTemplate(Context context, String jsonData, String filePathInAsset,
                                        boolean isHorizontal, boolean withMarginTop,
                                        boolean showRecommends, boolean isPhoneClient) {

        if (TextUtils.isEmpty(jsonData)) {
            // Empty or null input becomes an empty object, so the [JSON_DATA] slot still holds
            // valid JSON.
            jsonData = "{}";
        }

        String fontScale = ScreenManager.getInstance().getDisplayInfo().getFontSize();
        String template = null;
        try {
            InputStream in = context.getAssets().open(filePathInAsset);
            template = StreamUtils.readStream(in);

            // Night mode.
            boolean isNightMode = ScreenManager.getInstance().getDisplayInfo().isNightMode();
            String night = isNightMode ? "N_night" : "";

            // Margin top of article content.
            String marginTop = (isHorizontal || !withMarginTop) ? "\\[ARTICLE_CONTENT_MARGIN_TOP\\]"
                    : "69";

            // Platform name.
            String productType = "Android_Pad";
            if (isPhoneClient) {
                productType = "Android_TV";
            }

            if (TextUtils.isEmpty(fontScale)) {
                fontScale = "s_middle";
            }

            if (isNightMode) {
                // Night mode also appends N_night to the font value, so [FONT_SIZE] carries both,
                // e.g. s_middle N_night.
                fontScale += " N_night";
            }

            // Fix font size according to dpi.
            float screenDpi = ScreenManager.getInstance().getDisplayInfo().getDensity();
            float standardDpi = 3f;
            if (screenDpi > 0) {
                // Scales content size inversely to density against a base of 3: density 2 gives 3
                // / 2 * 450 = 675.0, written as 675.0%. A density of zero or less leaves
                // [CONTENT_DPI] in place.
                String fixedDpi = String.format("%s%%", standardDpi / screenDpi * 450);
                template = template.replaceAll("\\[CONTENT_DPI]", fixedDpi);
            }

            // News related
            String relatedStyle = "";
            // false hides the recommends; true leaves the style empty.
            if (!showRecommends) {
                relatedStyle = "hide_recommends";
            }
            template = template.replaceAll("\\[RECOMMENDS_STYLE]", relatedStyle);

            template = template.replaceAll("\\[PAGE_NIGHT\\]", night);
            // When marginTop is the escaped placeholder, replaceAll reads the backslashes as
            // escapes and writes back the literal [ARTICLE_CONTENT_MARGIN_TOP], so the slot stays
            // unfilled instead of becoming 69.
            template = template.replaceAll("\\[ARTICLE_CONTENT_MARGIN_TOP\\]", marginTop);
            template = template.replaceAll("\\[PLATFORM\\]", productType);
            template = template.replaceAll("\\[FONT_SIZE\\]", fontScale);
            template = template.replaceAll("\\[OS_VERSION\\]", getAndroidMajorFlag() + "");
            // Plain replace rather than replaceAll, so any $ or backslash in the JSON is copied as
            // is instead of being read as replacement syntax.
            template = template.replace("[JSON_DATA]", jsonData);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        return template;
    }

    /**
     * Returns 1 when the release string starts with 2, and 0 otherwise, including when it is
     * empty; the result fills [OS_VERSION].
     */
    private static int getAndroidMajorFlag() {
        String version = Build.VERSION.RELEASE;
        if (TextUtils.isEmpty(version)) {
            return 0;
        } else if (version.startsWith("2")) {
            return 1;
        } else {
            return 0;
        }
    }

    public static String buildCompIndexHtml(Context context, String jsonData, boolean isEvenPage,
                                            boolean isHorizontal, boolean showRecommends, boolean isPhoneClient) {
        String path = "html/compindex.html";
        return buildTemplate(context, jsonData, path,
                isEvenPage, isHorizontal, showRecommends, isPhoneClient);
    }

}
