/*
 * Finds an image's EXIF orientation or its image type by offering the same source to each header
 * parser in list order and returning the first answer that is not the "unknown" result (-1 for
 * orientation, UNKNOWN for type). Two private loops, one for orientation and one for type, do the
 * iteration; each public method supplies a callback that knows how to hand its source to one
 * parser. Stream sources are marked once and reset after every parser, so each parser starts
 * reading from the same position. File-descriptor sources are rewound and reopened for each parser
 * instead. A null source returns the unknown result without asking any parser, and an empty parser
 * list gives the same result.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * 依次使用给定的解析器读取图像的exif方向和图像类型，返回第一个有效的结果。
 */
public final class a_2 {

    /**
     * 使用单个解析器读取图像方向的回调接口。
     */
    private interface f_2 {
        /**将给定的方向解析器应用于底层图像，并返回结果图像方向
         */
        int a(final ImageHeaderParser parser) throws IOException;
    }

    /**
     * A simple interface to read the image type.
     */

    private interface g_2 {
        /**
         * Apply the given parser to the underlying image and return the resulting image
         * type.
         */
        ImageHeaderParser.ImageType a(final ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Returns -1 without consulting any parser when the stream is null. An IOException thrown by a
     * parser is not caught by the loop, so it stops the search and reaches the caller, even though
     * later parsers might have succeeded.
     */
    public static int b(final List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }

        final InputStream toOrient;
        // Streams without mark support are wrapped in a buffered stream from the array pool,
        // because the reset between parsers needs mark and reset to work.
        if (!is.markSupported()) {
            toOrient = new RecyclableBufferedInputStream(is, byteArrayPool);
        } else {
            toOrient = is;
        }

        // The mark allows 5 * 1024 * 1024 = 5,242,880 bytes of read-ahead. Under the InputStream
        // contract, a reset after a parser reads past that limit is not guaranteed to return to
        // the marked position.
        toOrient.mark(5 * 1024 * 1024);
        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(toOrient, byteArrayPool);
                } finally {
                    // The reset runs even when the parser throws, so the stream is back at the
                    // marked position for the next parser or for the caller's own decode.
                    toOrient.reset();
                }
            }
        });
    }

    /**
     * Walks the parsers in list order and stops at the first result other than -1. For example,
     * with parsers [P1, P2] where P1 gives -1 and P2 gives 6, the result is 6 and any later parser
     * is never called.
     */
    private static int c(List<ImageHeaderParser> parsers, f_2 callback) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final int orientation = callback.a(parser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Works like the orientation method b but calls getType, and returns UNKNOWN for a null
     * stream.
     */
    public static ImageHeaderParser.ImageType e(
            final List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool) throws IOException {

        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        final InputStream toOrient;
        if (!is.markSupported()) {
            toOrient = new RecyclableBufferedInputStream(is, byteArrayPool);
        } else {
            toOrient = is;
        }

        toOrient.mark(5 * 1024 * 1024);
        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(toOrient);
                } finally {
                    toOrient.reset();
                }
            }
        });
    }

    /**
     * The same ByteBuffer object is passed to every parser with no reset between them, unlike the
     * stream versions.
     */
    public static ImageHeaderParser.ImageType f(
            final List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer) throws IOException {

        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.getType(byteBuffer);
            }
        });
    }

    /**
     * Type counterpart of c: returns the first type that is not UNKNOWN, and UNKNOWN when the list
     * is empty or no parser recognises the data.
     */
    private static ImageHeaderParser.ImageType g(
            List<ImageHeaderParser> parsers, g_2 callback) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = callback.a(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * For each parser, rewinds the descriptor and opens a fresh buffered FileInputStream on it, so
     * every parser reads from the rewound position. No mark or reset is needed here.
     */
    public static int a(final List<ImageHeaderParser> parsers,
                        final ParcelFileDescriptorRewinder descriptorSource, final ArrayPool byteArrayPool) throws IOException {
        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(
                            new FileInputStream(descriptorSource.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return imageHeaderParser.getOrientation(is, byteArrayPool);
                } finally {
                    if (is != null) {
                        try {
                            // A failure while closing is ignored, so it cannot hide the parser's
                            // result or the parser's own exception.
                            is.close();
                        } catch (IOException e) {
                            // NOPMD
                        }
                    }
                    // Rewinds again after every attempt, including failed ones, so the next parser
                    // and any later reader of the descriptor start from the rewound position.
                    descriptorSource.rewindAndGet();
                }
            }
        });
    }

    /**
     * Type counterpart of a: each parser gets its own freshly opened stream over the rewound
     * descriptor, and the stream is closed and the descriptor rewound after each attempt.
     */
    public static ImageHeaderParser.ImageType d(final List<ImageHeaderParser> parsers,
                                                final ParcelFileDescriptorRewinder descriptorSource, final ArrayPool byteArrayPool) throws IOException {
        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(
                            new FileInputStream(descriptorSource.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return imageHeaderParser.getType(is);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // NOPMD
                        }
                    }
                    descriptorSource.rewindAndGet();
                }
            }
        });
    }

}
