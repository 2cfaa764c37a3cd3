package com.common.lib.image.loader.glide;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares no members; all behavior is inherited from AppGlideModule.
 */
public class SNAppGlideModule extends AppGlideModule {
}
