/*
 * Turns bracketed codes such as "[doge]" inside a SpannableString into inline images. A fixed
 * table maps each code, brackets included, to a drawable resource id. replaceEmojis scans the text
 * with a regular expression for bracketed runs, looks each run up in that table, decodes the
 * matching resource into a bitmap and attaches an ImageSpan over the code's characters. Only spans
 * are added and the characters stay as they are, so the caller's own instance carries the images.
 * Codes missing from the table, or whose resource cannot be decoded, stay as plain text.
 */
package emoji

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import app.resources3.DrawableIds
import java.util.regex.Pattern

/**
 * Has no mutable state. The table is built once, when the object is first used, and each call
 * works only on its arguments. Calling it twice on the same text adds a second ImageSpan over each
 * matched range, because every call creates new span objects.
 */
object EmojiSpanner {
    /**
     * Keys keep their square brackets because lookups use the whole regex match, not the inner
     * captured group. Matching is case-sensitive, so "[ok]" matches but "[OK]" does not, and
     * "[NO]" matches only in upper case. A new key must not contain '[' or ']' between its outer
     * brackets, because the scanning pattern never produces such a token and that key could never
     * be found.
     */
    private val emojiResources: Map<String, Int> = mapOf(
        "[吃瓜]" to DrawableIds.emoji_chigua,
        "[666]" to DrawableIds.emoji_d_666,
        "[微笑]" to DrawableIds.emoji_d_hehe,
        "[可爱]" to DrawableIds.emoji_keai,
        "[太开心]" to DrawableIds.emoji_taikaixin,
        "[鼓掌]" to DrawableIds.emoji_guzhang,
        "[嘻嘻]" to DrawableIds.emoji_xixi,
        "[笑cry]" to DrawableIds.emoji_xiaoku,
        "[哈哈]" to DrawableIds.emoji_haha,
        "[挤眼]" to DrawableIds.emoji_zuoguilian,
        "[馋嘴]" to DrawableIds.emoji_chanzui,
        "[黑线]" to DrawableIds.emoji_heixian,
        "[汗]" to DrawableIds.emoji_han,
        "[挖鼻]" to DrawableIds.emoji_wabishi,
        "[哼]" to DrawableIds.emoji_heng,
        "[怒]" to DrawableIds.emoji_nu,
        "[机智]" to DrawableIds.emoji_d_jizhi,
        "[委屈]" to DrawableIds.emoji_d_weiqu,
        "[可怜]" to DrawableIds.emoji_kelian,
        "[失望]" to DrawableIds.emoji_d_shiwang,
        "[酸]" to DrawableIds.emoji_suan,
        "[悲伤]" to DrawableIds.emoji_beishang,
        "[泪]" to DrawableIds.emoji_lei,
        "[允悲]" to DrawableIds.emoji_d_yunbei,
        "[害羞]" to DrawableIds.emoji_d_haixiu,
        "[污]" to DrawableIds.emoji_d_wu,
        "[抱一抱]" to DrawableIds.emoji_d_baoyibao,
        "[赢牛奶]" to DrawableIds.emoji_d_yingniunai,
        "[爱你]" to DrawableIds.emoji_aini,
        "[亲亲]" to DrawableIds.emoji_d_qinqin,
        "[awsl]" to DrawableIds.emoji_awsl,
        "[打call]" to DrawableIds.emoji_dacall,
        "[彩虹屁]" to DrawableIds.emoji_d_caihongpi,
        "[哇]" to DrawableIds.emoji_d_wa,
        "[色]" to DrawableIds.emoji_huaxin,
        "[舔屏]" to DrawableIds.emoji_d_tian,
        "[憧憬]" to DrawableIds.emoji_d_xingxingyan,
        "[二哈]" to DrawableIds.emoji_d_erha,
        "[doge]" to DrawableIds.emoji_d_doge,
        "[喵喵]" to DrawableIds.emoji_d_miao,
        "[单身狗]" to DrawableIds.emoji_d_danshengou,
        "[坏笑]" to DrawableIds.emoji_d_huaixiao,
        "[求饶]" to DrawableIds.emoji_qiurao,
        "[阴险]" to DrawableIds.emoji_yinxian,
        "[笑而不语]" to DrawableIds.emoji_d_heiheihei,
        "[偷笑]" to DrawableIds.emoji_touxiao,
        "[酷]" to DrawableIds.emoji_ku,
        "[并不简单]" to DrawableIds.emoji_d_bingbujiandan,
        "[思考]" to DrawableIds.emoji_sikao,
        "[懒得理你]" to DrawableIds.emoji_d_landelini,
        "[疑问]" to DrawableIds.emoji_yiwen,
        "[费解]" to DrawableIds.emoji_d_feijie,
        "[晕]" to DrawableIds.emoji_d_yun,
        "[皱眉]" to DrawableIds.emoji_d_zhoumei,
        "[嘿哈]" to DrawableIds.emoji_d_heiha,
        "[衰]" to DrawableIds.emoji_shuai2,
        "[嘘]" to DrawableIds.emoji_d_xu,
        "[闭嘴]" to DrawableIds.emoji_d_bizui,
        "[傻眼]" to DrawableIds.emoji_d_shayan,
        "[吃惊]" to DrawableIds.emoji_d_chijing,
        "[感冒]" to DrawableIds.emoji_ganmao,
        "[生病]" to DrawableIds.emoji_d_shengbing,
        "[裂开]" to DrawableIds.emoji_liekai,
        "[苦涩]" to DrawableIds.emoji_d_kuse,
        "[吐]" to DrawableIds.emoji_tu,
        "[拜拜]" to DrawableIds.emoji_baibai,
        "[鄙视]" to DrawableIds.emoji_bishi,
        "[白眼]" to DrawableIds.emoji_landelini,
        "[左哼哼]" to DrawableIds.emoji_zuohengheng,
        "[右哼哼]" to DrawableIds.emoji_youhengheng,
        "[抓狂]" to DrawableIds.emoji_zhuakuang,
        "[怒骂]" to DrawableIds.emoji_numa,
        "[打脸]" to DrawableIds.emoji_dalian,
        "[顶]" to DrawableIds.emoji_d_ding,
        "[哈欠]" to DrawableIds.emoji_dahaqi,
        "[困]" to DrawableIds.emoji_kun,
        "[睡]" to DrawableIds.emoji_d_shuijiao,
        "[互粉]" to DrawableIds.emoji_f_hufen,
        "[开学季]" to DrawableIds.emoji_d_kaixueji,
        "[钱]" to DrawableIds.emoji_qian,
        "[最右]" to DrawableIds.emoji_d_zuiyou,
        "[抱抱]" to DrawableIds.emoji_d_baobao,
        "[举手]" to DrawableIds.emoji_d_jishou,
        "[揣手]" to DrawableIds.emoji_d_chuaishou,
        "[摊手]" to DrawableIds.emoji_d_tanshou,
        "[跪了]" to DrawableIds.emoji_guile_mobile,
        "[给你小心心]" to DrawableIds.emoji_geinixiaoxinxin,
        "[心]" to DrawableIds.emoji_l_xin,
        "[伤心]" to DrawableIds.emoji_l_shangxin,
        "[鲜花]" to DrawableIds.emoji_w_xianhua,
        "[兔子]" to DrawableIds.emoji_d_tuzi,
        "[猪头]" to DrawableIds.emoji_d_zhutou,
        "[奥特曼]" to DrawableIds.emoji_aoteman,
        "[草泥马]" to DrawableIds.emoji_d_shenshou,
        "[熊猫]" to DrawableIds.emoji_d_xiongmao,
        "[握手]" to DrawableIds.emoji_h_woshou,
        "[作揖]" to DrawableIds.emoji_h_zuoyi,
        "[赞]" to DrawableIds.emoji_h_zan,
        "[耶]" to DrawableIds.emoji_h_ye,
        "[good]" to DrawableIds.emoji_h_good,
        "[弱]" to DrawableIds.emoji_ruo,
        "[NO]" to DrawableIds.emoji_h_buyao,
        "[ok]" to DrawableIds.emoji_h_ok,
        "[haha]" to DrawableIds.emoji_h_haha,
        "[来]" to DrawableIds.emoji_guolai,
        "[拳头]" to DrawableIds.emoji_h_quantou,
        "[加油]" to DrawableIds.emoji_h_jiayou,
        "[太阳]" to DrawableIds.emoji_w_taiyang,
        "[月亮]" to DrawableIds.emoji_w_yueliang,
        "[微风]" to DrawableIds.emoji_w_weifeng,
        "[男孩儿]" to DrawableIds.emoji_nanhaier,
        "[女孩儿]" to DrawableIds.emoji_nvhaier,
        "[干杯]" to DrawableIds.emoji_o_ganbei,
        "[神马]" to DrawableIds.emoji_shenma,
        "[给力]" to DrawableIds.emoji_geili,
        "[哆啦A梦害怕]" to DrawableIds.emoji_duola_haipa,
        "[哆啦A梦微笑]" to DrawableIds.emoji_jqmweixiao_mobile,
        "[哆啦A梦花心]" to DrawableIds.emoji_dorahaose_mobile,
        "[哆啦A梦吃惊]" to DrawableIds.emoji_dorachijing_mobile,
        "[哆啦A梦汗]" to DrawableIds.emoji_dorahan_mobile,
        "[哆啦A梦开心]" to DrawableIds.emoji_dora_kaixin_mobile,
        "[哆啦A梦美味]" to DrawableIds.emoji_dora_meiwei_mobile,
        "[哆啦A梦亲亲]" to DrawableIds.emoji_dora_qinqin_mobile,
        "[哆啦A梦无奈]" to DrawableIds.emoji_dora_wunai_mobile,
        "[哆啦A梦笑]" to DrawableIds.emoji_dora_xiao_mobile,
        "[浮云]" to DrawableIds.emoji_w_fuyun,
        "[下雨]" to DrawableIds.emoji_w_xiayu,
        "[雪人]" to DrawableIds.emoji_w_xueren,
        "[雪]" to DrawableIds.emoji_xue,
        "[沙尘暴]" to DrawableIds.emoji_w_shachenbao,
        "[围观]" to DrawableIds.emoji_weiguan,
        "[锦鲤]" to DrawableIds.emoji_luck_fish,
        "[喜]" to DrawableIds.emoji_xi,
        "[蜡烛]" to DrawableIds.emoji_lazhu,
        "[白蜡烛]" to DrawableIds.emoji_white_candle,
        "[威武]" to DrawableIds.emoji_weiwu,
        "[蛋糕]" to DrawableIds.emoji_o_dangao,
        "[礼物]" to DrawableIds.emoji_o_liwu,
        "[钟]" to DrawableIds.emoji_o_zhong,
        "[肥皂]" to DrawableIds.emoji_d_feizao,
        "[绿丝带]" to DrawableIds.emoji_o_lvsidai,
        "[围脖]" to DrawableIds.emoji_weibo,
        "[浪]" to DrawableIds.emoji_d_lang,
        "[话筒]" to DrawableIds.emoji_o_huatong,
        "[音乐]" to DrawableIds.emoji_o_yinyue,
        "[飞机]" to DrawableIds.emoji_o_feiji,
        "[照相机]" to DrawableIds.emoji_o_zhaoxiangji,
        "[炸鸡啤酒]" to DrawableIds.emoji_d_zhajipijiu,
        "[落叶]" to DrawableIds.emoji_w_luoye,
        "[萌]" to DrawableIds.emoji_meng,
        "[囧]" to DrawableIds.emoji_jiong,
        "[织]" to DrawableIds.emoji_zhi,
        "[手套]" to DrawableIds.emoji_shoutao,
        "[咖啡]" to DrawableIds.emoji_o_kafei,
        "[西瓜]" to DrawableIds.emoji_o_xigua,
        "[冰棍]" to DrawableIds.emoji_o_binggun,
        "[发红包]" to DrawableIds.emoji_o_fahongbao,
        "[自行车]" to DrawableIds.emoji_o_zixingche,
        "[风扇]" to DrawableIds.emoji_fengshan,
        "[足球]" to DrawableIds.emoji_o_zuqiu,
        "[电影]" to DrawableIds.emoji_o_dianying,
        "[蝙蝠俠]" to DrawableIds.emoji_yunying_zylmbianfuxia_mobile,
        "[钢骨]" to DrawableIds.emoji_yunying_zylmganggu_mobile,
        "[海王]" to DrawableIds.emoji_yunying_zylmhaiwang_mobile,
        "[正义联盟logo]" to DrawableIds.emoji_yunying_zylmlogo_mobile,
        "[閃電俠]" to DrawableIds.emoji_yunying_zylmshandianxia_mobile,
        "[神奇女侠]" to DrawableIds.emoji_yunying_zylmshenqi_mobile,
        "[小黄人坏笑]" to DrawableIds.emoji_xiaohuangren_huaixiao_mobile,
        "[小黄人得意]" to DrawableIds.emoji_xiaohuangren_deyi_mobile,
        "[小黄人剪刀手]" to DrawableIds.emoji_xiaohuangren_jiandaoshou_mobile,
        "[小黄人委屈]" to DrawableIds.emoji_xiaohuangren_weiqu_mobile,
        "[小黄人惊讶]" to DrawableIds.emoji_xiaohuangren_jingya_mobile,
        "[小黄人无奈]" to DrawableIds.emoji_xiaohuangren_wunai_mobile,
        "[小黄人高兴]" to DrawableIds.emoji_xiaohuangren_gaoxing_mobile,
        "[小黄人白眼]" to DrawableIds.emoji_xiaohuangren_baiyan_mobile,
        "[小黄人不屑]" to DrawableIds.emoji_xiaohuangren_buxie_mobile
    )

    /** Replaces known bracketed emoji codes in [text] with square image spans of [size] pixels. */
    fun replaceEmojis(context: Context, text: SpannableString, size: Float): SpannableString {
        // Matches '[' followed by one or more characters that are neither '[' nor ']', then ']'.
        // In "a[[doge]b" the first '[' cannot start a match because the next character is another
        // '[', so the match is "[doge]" starting at index 2. An empty "[]" never matches because
        // at least one inner character is required. The pattern is compiled again on every call.
        val m = Pattern.compile("\\[([^\\[\\]]+)]").matcher(text)
        // Each find() resumes after the previous match, so matches never overlap: "[a][b]" yields
        // "[a]" and then "[b]". Setting spans leaves the characters unchanged, so the matcher's
        // view of the text stays valid throughout the loop.
        while (m.find()) {
            // group() returns the full match including both brackets, which is the same form as
            // the map keys. group(1) would drop the brackets and no lookup would succeed.
            val token = m.group()
            // An unknown code is skipped, and its text stays visible as typed.
            val resId = emojiResources[token] ?: continue
            // decodeResource returns null when the resource is not a decodable bitmap, and
            // runCatching also turns a thrown exception into null. Either way only this occurrence
            // is skipped and the rest of the text is still processed. A fresh bitmap is decoded
            // for every occurrence, so a code that appears five times is decoded five times.
            val bmp = runCatching { BitmapFactory.decodeResource(context.resources, resId) }.getOrNull() ?: continue
            // The bounds form a square of size pixels, truncated toward zero, so 23.9f gives a
            // 23-by-23 image whatever the bitmap's own dimensions are. A size below 1 truncates to
            // zero-sized bounds, and nothing visible is drawn.
            val drawable = BitmapDrawable(context.resources, bmp).apply { setBounds(0, 0, size.toInt(), size.toInt()) }
            // The end equals m.end(), so the span covers the brackets too. For "hi[doge]" the span
            // runs from 2 to 8 and replaces all six characters with one image.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the span.
            text.setSpan(ImageSpan(drawable), m.start(), m.start() + token.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Returns the same object that was passed in, now carrying the added spans. Callers
        // holding the original reference see the images without using the return value.
        return text
    }
}
