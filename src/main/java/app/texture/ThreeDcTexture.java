/*
 * Represents a texture tagged with the THREEDC format and a channel count, where choosing the
 * channel count also sets the inherited internal format. Both clone and copy go through the copy
 * constructor.
 */
package app.texture;

import java.nio.ByteBuffer;

public class ThreeDcTexture extends AuthService {
    
    public static enum Channels {
        
        X,
        XY, 
        
    }

   public ThreeDcTexture.Channels channels;

   /**
    * Copies base state through the superclass, then routes channels through setChannels so
    * internalFormat matches them.
    */
   public ThreeDcTexture(ThreeDcTexture other) {
      super(other);
      this.setChannels(other.getChannels());
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      return this.copy();
   }

   @Override
   public ThreeDcTexture copy() {
      return new ThreeDcTexture(this);
   }

   public ThreeDcTexture.Channels getChannels() {
      return this.channels;
   }

   /**
    * Assigns channels directly instead of calling setChannels, so internalFormat is not recomputed
    * here.
    */
   public void copyFrom(ThreeDcTexture other) {
      super.setFrom(other);
      this.channels = other.getChannels();
   }

   public void setChannels(ThreeDcTexture.Channels channels) {
      this.channels = channels;
      // 3DC compressed internal format: one channel (X) or two channels (XY)
      if (channels == ThreeDcTexture.Channels.X) {
         super.internalFormat = 34809;
      } else {
         super.internalFormat = 34810;
      }
   }

   public ThreeDcTexture(String name, ByteBuffer data, ThreeDcTexture.Channels channels) {
      // Wraps the single buffer in a one-element array.
      this(name, new ByteBuffer[] {data}, channels);
   }

   public ThreeDcTexture(String name, ByteBuffer data[], ThreeDcTexture.Channels channels) {
      super(name, data);
      this.setFormat(AuthService.Format.THREEDC);
      this.setChannels(channels);
   }
}
