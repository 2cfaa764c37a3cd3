package com.common.lib.image.loader.glide;

import w2.a_2;

/**
 * Declares no members; all behavior is inherited from a_2.
 */
public class SNAppGlideModule extends a_2 {
}
