/*
 * Offers byte-weighted truncation, a null-or-empty test and two String comparators held in private
 * static fields.
 */
package news.element;

import java.io.Serializable;
import java.util.Comparator;

/**
 * String相关的工具类
 */
public class StringUtils {


    /**
     * 以字节为单位截取字符串
     *
     * @param target 原始字符串
     * @param length 截取长度（字节长度）
     */
    public static String truncateByByteLength(String target, int length) {
        // Counts chars above 127 as 2 and the rest as 1, cutting before the char that passes
        // length: "ab中" with length 3 gives "ab". Null comes back as null, a length below 1 gives
        // an empty string for non-empty input, and text that fits is returned whole.
        if (target != null) {
            int strLen = target.length();
            char[] c = new char[strLen];
            target.getChars(0, strLen, c, 0);
            int blen = 0;
            for (int i = 0; i < strLen; ++i) {
                if (c[i] > 127)
                    blen += 2;
                else
                    blen += 1;
                if (blen > length) {
                    return new String(c, 0, i);
                }
            }
        }
        return target;
    }

    private static IgnoreCaseComparator ignoreCaseComparator = new IgnoreCaseComparator();

    /**
     * 字符串忽略大小写比较
     */
    private static class IgnoreCaseComparator implements Comparator<String>, Serializable {

        // 更改类的签名、成员字段都必须更改此常量；它表示序列化类的新版本与先前版本的兼容性
        private static final long serialVersionUID = -7885288744567606076L;

        @Override
        public int compare(String o1, String o2) {
            // Throws NullPointerException if either argument is null, as does the natural-order
            // compare below.
            return o1.compareToIgnoreCase(o2);
        }

    }

    private static NaturalOrderComparator naturalComparator = new NaturalOrderComparator();

    /**
     * 字符串比较
     */
    private static class NaturalOrderComparator implements Comparator<String>, Serializable {

        // 更改类的签名、成员字段都必须更改此常量；它表示序列化类的新版本与先前版本的兼容性
        private static final long serialVersionUID = 4900701236481733031L;

        @Override
        public int compare(String o1, String o2) {

            return o1.compareTo(o2);
        }

    }

    public static boolean isBlank(CharSequence inStr) {
        // Only null or zero length counts as blank; a string of spaces does not.
        return inStr == null || inStr.toString().length() == 0;
    }

}
