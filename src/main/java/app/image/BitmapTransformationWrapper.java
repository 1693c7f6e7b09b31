/*
 * Applies a wrapped transformation to the first frame held in a GifDrawableHolder's frame holder
 * and stores the outcome there, while the resource itself is returned unchanged. The digest,
 * equals and hashCode all defer to the wrapped transformation, so two wrappers over equal
 * transformations count as equal.
 */
package app.image;

import Y0.n_2;

import a1.w_2;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class BitmapTransformationWrapper implements n_2 {
    public final n_2 wrapped;

    public BitmapTransformationWrapper(n_2 wrapped) {
        t1.f.c(wrapped, "Argument must not be null");
        this.wrapped = wrapped;
    }

    @Override
    public final void a(MessageDigest digest) {
        this.wrapped.a(digest);
    }

    @Override
    public final w_2 b(Context context, w_2 resource, int width, int height) {
        GifDrawableHolder holder = (GifDrawableHolder) resource.get();
        b1.a_2 pool = com.bumptech.glide.b_2.a(context).r;
        Bitmap firstFrame = ((BitmapPoolHolder) holder.state.frameHolder).firstFrame;
        h1.d_2 frameResource = new h1.d_2(firstFrame, pool);
        w_2 transformed = this.wrapped.b(context, frameResource, width, height);
        // When the wrapped transformation returns a different resource, e is called on the
        // temporary frame resource before the result's bitmap is read. When it returns the same
        // object, e is skipped.
        if (!frameResource.equals(transformed)) {
            frameResource.e();
        }
        Bitmap bitmap = (Bitmap) transformed.get();
        ((BitmapPoolHolder) holder.state.frameHolder).setTransformation(this.wrapped, bitmap);
        return resource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BitmapTransformationWrapper) {
            BitmapTransformationWrapper other = (BitmapTransformationWrapper) obj;
            return this.wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
