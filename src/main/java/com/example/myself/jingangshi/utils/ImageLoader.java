/*
 * Wraps Glide so views load images by URL or path through the application context, which ties each
 * request to the app's lifecycle rather than to a screen's.
 */
package com.example.myself.jingangshi.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.myself.jingangshi.ProjectApp;
import com.example.myself.jingangshi.R;

public class ImageLoader {

    public static void loadBanner(String imgUrl, ImageView imageView){
        Glide.with(ProjectApp.getContext())
                .load(imgUrl)
                .into(imageView);
    }

    /**
     * Scales the image to fit inside the view and shows ic_back until it arrives; loadImageWP
     * keeps the placeholder without fitCenter.
     */
    public static void loadImageWithPlaceholder(String imgUrl, ImageView imageView){
        Glide.with(ProjectApp.getContext())
                .load(imgUrl)
                .fitCenter()
                .placeholder(R.drawable.ic_back)
                .into(imageView);
    }

    public static void loadImageWP(String imgUrl, ImageView imageView){
        Glide.with(ProjectApp.getContext())
                .load(imgUrl)
                .placeholder(R.drawable.ic_back)
                .into(imageView);
    }

    public static void loadImage(String path, ImageView imageView){
        Glide.with(ProjectApp.getContext())
                .load(path)
                .into(imageView);
    }
}
