// Replacement of the com.lhl framework (not served by any registry): an image transform, handed to Glide.
package com.lhl.image.transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/**
 * A bitmap transform applied by BindUtil.loadImage; it is a Glide transformation.
 */
public interface ITransform extends Transformation<Bitmap> {
}
