/*
 * Loads an image URL into an ImageView with Glide, bound to the view's context; loadRound also
 * crops the bitmap to rounded corners of 8 dp, converted to pixels by DensityUtils.dp2px.
 */
package common.framework.app.util.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import common.framework.app.util.DensityUtils;

public class ImageUtils {

    public static void load(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadRound(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(8))))
                .into(imageView);
    }
}
