// Stand-in for uCrop (com.github.yalantis:ucrop, not served): no crop screen; start() hands back the picked image as the crop result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {
   private final Uri source;
   private final Uri destination;

   private UCrop(Uri source, Uri destination) {
      this.source = source;
      this.destination = destination;
   }

   public static UCrop of(Uri source, Uri destination) {
      return new UCrop(source, destination);
   }

   public UCrop withAspectRatio(float x, float y) {
      return this;
   }

   public UCrop withMaxResultSize(int width, int height) {
      return this;
   }

   /** Copies the source image to the destination, which then holds the crop result. */
   public void start(Activity activity) {
      try (InputStream in = new FileInputStream(source.getPath()); OutputStream out = new FileOutputStream(destination.getPath())) {
         byte[] buffer = new byte[8192];
         for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
      } catch (IOException e) {
         e.printStackTrace();
      }
   }
}
