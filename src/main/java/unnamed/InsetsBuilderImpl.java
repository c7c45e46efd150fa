/*
 * Builds a WindowInsetsCompat by writing each inset kind straight into a platform
 * WindowInsets.Builder. The builder starts empty, or from the platform object of existing insets
 * when they have one. build() first calls applyPending, then builds the platform insets and wraps
 * them. It then passes this builder's typeInsets array on to the result.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilderImpl extends InsetsBuilderBase {
   public final WindowInsets.Builder platformBuilder;

   public InsetsBuilderImpl() {
      this.platformBuilder = WindowInsetsBuilders.createInsetsBuilder();
   }

   public InsetsBuilderImpl(WindowInsetsCompat insets) {
      super(insets);
      WindowInsets platformInsets = insets.g();
      WindowInsets.Builder builder;
      // A null platform object falls back to an empty builder, the same one the no-argument
      // constructor makes.
      if (platformInsets != null) {
         builder = PlatformInsetsBuilder.fromInsets(platformInsets);
      } else {
         builder = WindowInsetsBuilders.createInsetsBuilder();
      }

      this.platformBuilder = builder;
   }

   @Override
   public WindowInsetsCompat build() {
      // applyPending must run first, because once platformBuilder.build() has run, later writes to
      // the builder no longer reach this result.
      this.applyPending();
      WindowInsets platformInsets = this.platformBuilder.build();
      WindowInsetsCompat result = WindowInsetsCompat.h(null, platformInsets);
      Insets[] typeInsets = this.typeInsets;
      result.a.o(typeInsets);
      return result;
   }

   @Override
   public void setSystemWindowInsets(Insets insets) {
      // Each setter hands the android.graphics.Insets form of its argument to the matching
      // PlatformInsetsBuilder call. Nothing is kept in this object.
      WindowInsets.Builder builder = this.platformBuilder;
      android.graphics.Insets platformInsets = insets.d();
      PlatformInsetsBuilder.setSystemWindowInsets(builder, platformInsets);
   }

   @Override
   public void setSystemGestureInsets(Insets insets) {
      WindowInsets.Builder builder = this.platformBuilder;
      android.graphics.Insets platformInsets = insets.d();
      PlatformInsetsBuilder.setSystemGestureInsets(builder, platformInsets);
   }

   @Override
   public void setMandatorySystemGestureInsets(Insets insets) {
      WindowInsets.Builder builder = this.platformBuilder;
      android.graphics.Insets platformInsets = insets.d();
      PlatformInsetsBuilder.setMandatorySystemGestureInsets(builder, platformInsets);
   }

   @Override
   public void setTappableElementInsets(Insets insets) {
      WindowInsets.Builder builder = this.platformBuilder;
      android.graphics.Insets platformInsets = insets.d();
      PlatformInsetsBuilder.setTappableElementInsets(builder, platformInsets);
   }

   @Override
   public void setStableInsets(Insets insets) {
      WindowInsets.Builder builder = this.platformBuilder;
      android.graphics.Insets platformInsets = insets.d();
      PlatformInsetsBuilder.setStableInsets(builder, platformInsets);
   }
}
