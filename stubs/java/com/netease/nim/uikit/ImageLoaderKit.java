// Replacement of the NetEase NIM UIKit image helper (not served by a registry): bitmaps already in the image loader's memory cache.
package com.netease.nim.uikit;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.List;

public class ImageLoaderKit {
    public static Bitmap getNotificationBitmapFromCache(String url) {
        if (TextUtils.isEmpty(url) || !ImageLoader.getInstance().isInited()) return null;
        List<Bitmap> cached = MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache());
        return cached.isEmpty() ? null : cached.get(0);
    }
}
