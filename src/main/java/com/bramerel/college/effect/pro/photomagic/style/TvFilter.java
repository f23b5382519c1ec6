package com.bramerel.college.effect.pro.photomagic.style;

import android.graphics.Bitmap;

/**
 * 复古电视机效果
 */
public class TvFilter {

    /**
     * <p>将普通bitmap中的像素值处理成复古电视机的效果</p>
    *@param pBitmap  传入的bitmap，非空
    * @return 复古电视机风格的bitmap
    */
    public static final Bitmap changeToTV(Bitmap pBitmap){
        // The default of 3 equals the three-row group height, so groups tile the rows without
        // overlap.
        return changeToTV(pBitmap,3);
    }


    /**
     * <p>将普通bitmap中的像素值处理成复古电视机的效果</p>
     *@param pBitmap  传入的bitmap，非空
     *@param factor   每组扫描行之间的行距，须大于0
     * @return 复古电视机风格的bitmap
     */
   public static final Bitmap changeToTV(Bitmap pBitmap ,int factor){

        final int width = pBitmap.getWidth();
        final int height = pBitmap.getHeight();

       //PixelFormat.RGB_565:彩色，16位表示，没有alpha通道，省空间
       //Might be faster to use if you have a large picture with no alpha
        final Bitmap outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

       //store input image pix data
        final int[] inRGBPixels = new int[height * width];
        // Stride equals width, so pixel (x, y) sits at index y * width + x in the array.
        pBitmap.getPixels(inRGBPixels, 0 /* offset */, width /* stride */, 0 /* x */,0 /* y */, width /* width */, height /* height */);

       for(int i = 0; i < height; i++) {
           for(int j = 0; j < width; j++) {
               int idx = i * width + j;
              //first: keep the rgb components and force the alpha to opaque
               inRGBPixels[idx] = (inRGBPixels[idx] >> 16 & 0xFF) << 16 | 0xFF000000
                        | (inRGBPixels[idx] >> 8 & 0xFF) << 8| inRGBPixels[idx]& 0xFF;
           }
       }
       // second: effects as blinds
       for(int x = 0; x < width; x++){
           // A factor of 0 would never advance y. Below 3, groups overlap and read rows an earlier
           // group already rewrote.
           for(int y = 0; y < height; y += factor){
               int red = 0 , green = 0 , blue = 0;
               //sum the halved components of 3 vertical pixels
               for(int i = y; i < y + 3 ; i++){
                   // The last group may run past the bottom edge, so fewer than three rows are
                   // summed.
                   if(i < height){
                       int idx = i * width + x;
                       //calculate step of red component
                       red += ((inRGBPixels[idx] & 0xFF0000) >>> 16) / 2;
                       //calculate step of green component
                       green += ((inRGBPixels[idx] & 0x00FF00) >>> 8) / 2;
                       //calculate step of blue component
                       blue += (inRGBPixels[idx] & 0x0000FF) / 2;
                   }
               }
               // Three halved components can reach 3 * 127 = 381, so the upper bound is needed;
               // for example 200, 200, 200 sums to 300 and becomes 255.
               red = clamp(red);
               green = clamp(green);
               blue = clamp(blue);
               //the 3 vertical pixels become a pure red, a pure green and a pure blue pixel
               for(int i = y; i < y + 3 ; i++){
                   if(i < height){
                       if(i - y == 0){
                           final int index =i*width+x;
                           // The result is stored back into the array too, so overlapping groups
                           // see it.
                           inRGBPixels[index] = (red << 16) + 0xFF000000 + 0 + 0;
                           outBitmap.setPixel(x, i, inRGBPixels[index]);
                       }else if(i - y == 1){
                           final int index =i*width+x;
                           inRGBPixels[index] = (green << 8) + 0xFF000000 + 0;
                           outBitmap.setPixel(x, i, inRGBPixels[index]);
                       }else if(i - y == 2){
                           final int index =i*width+x;
                           inRGBPixels[index] = blue + 0xFF000000;
                           outBitmap.setPixel(x, i, inRGBPixels[index]);
                       }
                   }
               }
           }
       }
       return outBitmap;
   }
    /**
     * Limits a channel value to the range 0..255.
     */
    private static int clamp(int value){
        if(value < 0) {
            return 0;
        }
        if(value > 255){
            return 255;
        }
        return value;
    }

}
