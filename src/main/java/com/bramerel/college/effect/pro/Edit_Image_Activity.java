/*
 * Hosts a photo editing screen that loads one picture and keeps it as the committed base in
 * Orignal, while every adjustment or filter preview is shown only in Img_Effect until the user
 * applies it. Slider adjustments run in ApplySeekBarEffect, started either by the slider itself or
 * by horizontal drags over the screen through the gesture callbacks. Three filter strips are
 * filled one thumbnail at a time by AsyncTasks that restart themselves, share index fields with
 * the activity, and hide the shared loading views when their last tile is added. Applying a
 * preview writes the old base to Undo.png and then adopts the displayed bitmap, which gives one
 * level of undo. Crop, flip, save, share, wallpaper and the ad requests all work on these same two
 * bitmaps.
 */
package com.bramerel.college.effect.pro;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import com.edmodo.cropper.CropImageView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import com.bramerel.college.effect.pro.jp.co.cyberagent.android.gpuimage.sample.GPUImageFilterTools;
import com.bramerel.college.effect.pro.nova.lib.ActionItem;
import com.bramerel.college.effect.pro.nova.lib.QuickAction;
import com.bramerel.college.effect.pro.nova.photo.college.effect.util.LodingDialog;
import com.bramerel.college.effect.pro.nova.photoeffect.AutoAdjustFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.BannerFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.BigBrotherFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.BlackWhiteFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.BlindFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.BlockPrintFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.BrickFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.BrightContrastFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.BulgeFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.CleanGlassFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.CloudsTexture;
import com.bramerel.college.effect.pro.nova.photoeffect.ColorQuantizeFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.ColorToneFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.ComicFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.EdgeFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.FeatherFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.FillPatternFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.FilmFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.FocusFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.GammaFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.GaussianBlurFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.Gradient;
import com.bramerel.college.effect.pro.nova.photoeffect.HslModifyFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.IImageFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.IllusionFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.Image;
import com.bramerel.college.effect.pro.nova.photoeffect.InvertFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.LabyrinthTexture;
import com.bramerel.college.effect.pro.nova.photoeffect.LensFlareFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.LightFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.LomoFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.MarbleTexture;
import com.bramerel.college.effect.pro.nova.photoeffect.MirrorFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.MistFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.MonitorFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.MosaicFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.NeonFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.NightVisionFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.NoiseFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.OilPaintFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.OldPhotoFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.PaintBorderFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.PixelateFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.PosterizeFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.RadialDistortionFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.RainBowFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.RaiseFrameFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.RectMatrixFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.ReflectionFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.ReliefFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.RippleFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.SaturationModifyFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.SceneFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.SepiaFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.SharpFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.ShiftFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.SmashColorFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.SoftGlowFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.SupernovaFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.TextileTexture;
import com.bramerel.college.effect.pro.nova.photoeffect.TexturerFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.ThreeDGridFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.ThresholdFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.TileReflectionFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.TintFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.TwistFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.VideoFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.VignetteFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.VintageFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.WaterWaveFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.WaveFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.WoodTexture;
import com.bramerel.college.effect.pro.nova.photoeffect.XRadiationFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.YCBCrLinearFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.ZoomBlurFilter;
import com.bramerel.college.effect.pro.photomagic.style.BitmapFilter;
import com.bramerel.college.effect.pro.photomagic.style.Image_Procesing_Function;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Edit_Image_Activity extends AppCompatActivity
        implements GestureDetector.OnGestureListener, SeekBar.OnSeekBarChangeListener {
    /**
     * The action ids of the QuickAction items in Button_Click.
     */
    private static final int ID_SAVE = 1;
    /**
     * The share menu's other two action ids; onItemClick dispatches on these values, so each must
     * differ from ID_SAVE and from each other.
     */
    private static final int ID_SET_WALL = 3;
    private static final int ID_SHARE = 2;
    /**
     * Indices of View_basic children: 0 to 6 are slider panels, each a LinearLayout whose first
     * child is the SeekBar that the gesture code casts and reads, 7 is the rotate panel, 8 the
     * loading view and 9 the empty panel. V_GANERAL and the V_EFFECT values instead index
     * View_Effect, so equal numbers in the two groups name different children of different
     * flippers.
     */
    public static final int V_BRIGHTNESS = 0;
    public static final int V_CONTRAST = 1;
    public static final int V_EFFECT_1 = 1;
    public static final int V_EFFECT_2 = 2;
    public static final int V_EFFECT_NEW = 3;
    public static final int V_EMPTY = 9;
    public static final int V_GANERAL = 0;
    public static final int V_LODING = 8;
    public static final int V_PAINT = 4;
    public static final int V_ROTATE = 7;
    public static final int V_ROUNDED = 5;
    public static final int V_SATURATION = 3;
    public static final int V_SHARPNESS = 4;
    public static final int V_SMOOTH = 6;
    public static final int V_TINT = 2;
    /**
     * Location of the picture to edit, taken from the img_url extra: a content URI when From is 0,
     * otherwise a plain file path. It is static, so every instance of the activity shares the last
     * value written.
     */
    public static String Path = "";
    public Uri Containt_Path;
    private InterstitialAd FBinterstitialAd;
    /**
     * Thumbnail of thumbSize by thumbSize pixels cut from Orignal; the strip tasks render every
     * preview tile from it instead of from the full picture, which keeps each tile cheap.
     */
    private Bitmap b_small;
    /**
     * Committed base image. Slider, filter and rotation previews are all computed from it and
     * shown only in Img_Effect, so previews never stack; it changes only on apply, undo, flip,
     * crop, save or a returned crop.
     */
    public Bitmap Orignal;
    /**
     * GPU filters for the newest strip, built once in onCreate in type order; a tile's tag is its
     * index in this list.
     */
    ArrayList<GPUImageFilter> flarr;
    private GestureDetector gestureScanner;
    IImageFilter filter;
    ImageView Img_Effect;
    ImageButton Img_Undo;
    String IMAGE_URL;
    ImageView imageView;
    Image img = null;
    /**
     * Index into flarr of the next Effect_New tile; it is never reset, so that strip is filled
     * only once per activity.
     */
    int ii = 0;
    private LayoutInflater lyt_Inflater = null;
    private com.google.android.gms.ads.InterstitialAd mInterstitial;
    /**
     * Slider progress captured in onDown; onScroll adds the drag offset to it, and onTouchEvent
     * compares the slider against it on release to decide whether an effect must be recomputed.
     */
    int pogress = 0;
    /**
     * Rotation angle of the rotate preview, kept between 0 and 360 by the rotate buttons and set
     * back to 360 after each apply, because the applied bitmap becomes the new upright base.
     */
    int degree = 360;
    CropImageView mCropImageView;
    ViewFlipper View_Effect;
    ViewFlipper View_basic;
    ViewFlipper viewFlipper;
    /**
     * Filters for the second strip, appended by fillFilterArray; a tile's tag and the ApplyEffect1
     * argument are positions in this list.
     */
    private List<FilterInfo> filterArray = new ArrayList<>();
    /**
     * Loading dialog of whichever strip is currently being built; the last task of that strip's
     * chain hides it.
     */
    LodingDialog progressDialog = null;
    int From = 0;
    /**
     * Largest side, in pixels, that decodeFile aims for; onCreate replaces the starting value with
     * the screen height before any decoding happens.
     */
    int IMAGE_MAX_SIZE = 70;
    /**
     * Style number of the next ImageEffect tile; the chain moves it from 1 through 47 and then one
     * past.
     */
    int image_ID = 1;
    android.widget.LinearLayout.LayoutParams params;
    /**
     * Thumbnail side in dp until onCreate converts it to pixels for the current screen density.
     */
    int thumbSize = 70;
    SeekBar seekBar_bight;
    SeekBar seekbar_Round;
    SeekBar seekbar_Saturation;
    SeekBar seekbar_Sharpness;
    SeekBar seekbar_Smooth;
    SeekBar seekbar_contrast;
    SeekBar seekbar_tint;
    /**
     * Index into filterArray of the next ThambImageTask tile; it starts at 1, so that chain begins
     * with the second entry of the list.
     */
    int ID = 1;

    /**
     * Holder for one entry of filterArray; its filter may be null, as in the final entry added by
     * fillFilterArray.
     */
    private class FilterInfo {
        public IImageFilter filter;

        public FilterInfo(IImageFilter filter) {
            this.filter = filter;
        }
    }


    /**
     * Records the progress of the slider on the shown panel, so a following scroll is measured
     * from where the bar stood when the finger went down. Panels from V_ROTATE upward hold no
     * SeekBar and are skipped.
     */
    public boolean onDown(MotionEvent e) {
        if (this.View_basic.getDisplayedChild() < V_ROTATE) {
            this.pogress = ((SeekBar) ((LinearLayout) this.View_basic.getChildAt(this.View_basic.getDisplayedChild())).getChildAt(0)).getProgress();
        }
        return false;
    }

    /**
     * Recycles both bitmaps held by the activity to release their pixel memory, then nulls the
     * fields so no later code reaches a recycled bitmap through them.
     */
    protected void onDestroy() {
        if (this.Orignal != null) {
            this.Orignal.recycle();
            this.Orignal = null;
        }
        if (this.b_small != null) {
            this.b_small.recycle();
            this.b_small = null;
        }
        super.onDestroy();
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public void onLongPress(MotionEvent e) {
    }

    /**
     * Moves the shown panel's slider by half the horizontal distance since the gesture began, only
     * while the general tab is visible. Example: pogress 100 and a drag of 61.8 px to the left
     * give (int) -61.8 = -61, halved to -30, so progress 70; SeekBar clamps values outside its
     * range. Only the bar moves here; the effect waits for release in onTouchEvent.
     */
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float X = e2.getX() - e1.getX();
        if (this.View_basic.getDisplayedChild() < V_ROTATE && this.View_Effect.getDisplayedChild() == V_GANERAL) {
            SeekBar mSeek = (SeekBar) ((LinearLayout) this.View_basic.getChildAt(this.View_basic.getDisplayedChild())).getChildAt(0);
            mSeek.setProgress(this.pogress + (((int) X) / 2));
            mSeek.invalidate();
        }
        return false;
    }

    public void onShowPress(MotionEvent e) {
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Checks for the end of a drag first and then hands every event to the gesture detector, which
     * in turn calls onDown and onScroll above.
     */
    public boolean onTouchEvent(MotionEvent me) {
        // The effect is recomputed only when the drag actually moved the slider away from the
        // value recorded in onDown.
        if (me.getAction() == MotionEvent.ACTION_UP && this.View_basic.getDisplayedChild() < V_ROTATE && this.View_Effect.getDisplayedChild() == V_GANERAL) {
            SeekBar mSeek = (SeekBar) ((LinearLayout) this.View_basic.getChildAt(this.View_basic.getDisplayedChild())).getChildAt(0);
            if (this.pogress != mSeek.getProgress()) {
                new ApplySeekBarEffect().execute(mSeek);
            }
        }
        return this.gestureScanner.onTouchEvent(me);
    }

    /**
     * Shows the committed base again whenever the activity returns to the foreground, which drops
     * any preview that was never applied.
     */
    protected void onResume() {
        this.Img_Effect.setImageBitmap(this.Orignal);
        super.onResume();
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * A slider touched directly recomputes its effect once the finger lifts; onProgressChanged
     * does nothing, so no image work runs during the drag itself.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        new ApplySeekBarEffect().execute(seekBar);
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * Accepts only a successful result for the CROP_FROM_CAMERA request and takes the cropped
     * bitmap from the data extra of the returned bundle.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The thumbnail is rebuilt from the cropped photo so that later strip builds use it.
        if (resultCode == RESULT_OK && requestCode == Constant.CROP_FROM_CAMERA) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                Bitmap photo = (Bitmap) extras.getParcelable("data");
                if (photo != null) {
                    // The cropped photo replaces the base outright, without writing an undo file
                    // first, so undo cannot reach the picture it replaced.
                    this.Orignal = photo;
                    this.Img_Effect.setImageBitmap(this.Orignal);
                    this.b_small = ThumbnailUtils.extractThumbnail(this.Orignal, this.thumbSize, this.thumbSize);
                }
            }
        }
    }

    /**
     * Wires up the views and sliders, decodes the picture, makes its thumbnail and builds the GPU
     * filter list. The launching intent must carry extras, because getExtras() is dereferenced
     * directly for both FORM and img_url.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_image);
        this.gestureScanner = new GestureDetector(this);
        this.Img_Undo = findViewById(R.id.Img_Undo);
        this.viewFlipper = findViewById(R.id.viewFlipper);
        this.mCropImageView = findViewById(R.id.CropImageView);
        // The crop frame is held to a 16:9 aspect ratio.
        this.mCropImageView.setAspectRatio(16, 9);
        // Undo starts disabled because nothing has been applied yet in this session.
        this.Img_Undo.setEnabled(false);
        this.Img_Effect = findViewById(R.id.img_save);
        this.seekBar_bight = findViewById(R.id.Slider_bright);
        this.seekbar_contrast = findViewById(R.id.Slider_contrast);
        this.seekbar_tint = findViewById(R.id.Slider_Tint);
        this.seekbar_Saturation = findViewById(R.id.Slider_Saturation);
        this.seekbar_Sharpness = findViewById(R.id.Slider_Sharpness);
        this.seekbar_Round = findViewById(R.id.Slider_Rounded);
        this.seekbar_Smooth = findViewById(R.id.Slider_Smooth);
        this.seekBar_bight.setOnSeekBarChangeListener(this);
        this.seekbar_contrast.setOnSeekBarChangeListener(this);
        this.seekbar_tint.setOnSeekBarChangeListener(this);
        this.seekbar_Saturation.setOnSeekBarChangeListener(this);
        this.seekbar_Sharpness.setOnSeekBarChangeListener(this);
        this.seekbar_Round.setOnSeekBarChangeListener(this);
        this.seekbar_Smooth.setOnSeekBarChangeListener(this);
        this.View_Effect = findViewById(R.id.viewFlipper1);
        this.View_basic = findViewById(R.id.viewFlipper2);
        // Start on the empty panel so no slider is shown until a basic tool is chosen.
        this.View_basic.setDisplayedChild(V_EMPTY);
        this.params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ((ImageView) findViewById(R.id.img_lodingimag)).setVisibility(View.GONE);
        this.From = getIntent().getExtras().getInt("FORM", 0);
        Path = getIntent().getExtras().getString("img_url");
        this.Img_Effect.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        float density = getResources().getDisplayMetrics().density;
        // Initializes the AdMob SDK before the banner below requests an ad; the completion
        // callback is left empty.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        mAdView.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            public void onAdFailedToLoad(int i) {
                // fall back to a Facebook banner when AdMob has nothing to show
                mAdView.setVisibility(View.GONE);
                // The banner id comes from the Banner string resource and the fallback view is
                // added to banner_container in place of the hidden AdMob view.
                com.facebook.ads.AdView facebook_adView = new com.facebook.ads.AdView(Edit_Image_Activity.this, Edit_Image_Activity.this.getString(R.string.Banner), AdSize.BANNER_HEIGHT_50);
                ((LinearLayout) Edit_Image_Activity.this.findViewById(R.id.banner_container)).addView(facebook_adView);
                facebook_adView.loadAd();
            }
        });

        // Converts dp to pixels with rounding: at density 2.75 this gives 70 * 2.75 + 0.5 = 193.0,
        // so 193 px.
        this.thumbSize = (int) ((this.thumbSize * density) + 0.5f);
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // decodeFile samples the picture toward the screen height, for example 1920 on a 1080
            // by 1920 display; FROMGAL ignores this limit.
            this.IMAGE_MAX_SIZE = metrics.heightPixels;
            // From 0 means Path is a content URI, resolved through FROMGAL with EXIF rotation. Any
            // other value means Path is a plain file path, decoded within IMAGE_MAX_SIZE by
            // decodeFile, without rotation.
            if (this.From == 0) {
                this.Orignal = FROMGAL(Path);
            } else {
                this.Orignal = decodeFile(Path);
            }

            // The crop view and the preview both start from the same decoded base.
            this.mCropImageView.setImageBitmap(this.Orignal);
            this.Img_Effect.setImageBitmap(this.Orignal);
            // Any exception in this block is only logged, so the activity continues with whatever
            // fields were set before the failure.
            this.b_small = ThumbnailUtils.extractThumbnail(this.Orignal, this.thumbSize, this.thumbSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One GPU filter is made per effect type, in list order, so the index stored on each
        // Effect_New tile matches the position of its type.
        List<GPUImageFilterTools.FilterType> effect_filter_list = GPUImageFilterTools.getEffectFilter();
        this.flarr = new ArrayList<>();
        for (int i = 0; i < effect_filter_list.size(); i++) {
            this.flarr.add(GPUImageFilterTools.createFilterForType(this, effect_filter_list.get(i)));
        }
    }

    /**
     * Returns a new bitmap rotated by degrees; createBitmap sizes the result to fit the rotated
     * bounds, so 90 or 270 swaps width and height, and the filter flag smooths the resampled
     * pixels. The input bitmap is left as it was.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    /**
     * Resolves a content URI to its file through the media DATA column, decodes that file at full
     * size, then turns it upright from the EXIF orientation tag. The cursor is closed in finally
     * even if reading the column fails.
     */
    public Bitmap FROMGAL(String Img_path) {
        // resolve the content uri to the file path on disk
        Uri uri = Uri.parse(Img_path);
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        String filePath;
        try {
            cursor.moveToFirst();
            filePath = cursor.getString(cursor.getColumnIndex(projection[0]));
        } finally {
            cursor.close();
        }
        // Unlike decodeFile, no sample size is applied here, so the whole picture is decoded at
        // full resolution.
        Bitmap scaledBitmap = BitmapFactory.decodeFile(filePath);

        ExifInterface ei = null;
        try {
            File myFile = new File(filePath);
            ei = new ExifInterface(myFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Stays UNDEFINED when the EXIF data could not be read, which matches no case below and
        // leaves the bitmap unrotated; a readable file with no tag reports NORMAL.
        int orientation = ExifInterface.ORIENTATION_UNDEFINED;
        if (ei != null) {
            orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }

        int rotate = 0;
        // Maps the three pure rotation tags to degrees; mirrored and transposed orientations match
        // no case and keep 0.
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL: {
                rotate = 0;
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_90: {
                rotate = 90;
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_180: {
                rotate = 180;
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_270: {
                rotate = 270;
                break;
            }
        }

        // Rotates only for the three rotation tags, so for example ROTATE_90 turns a 4000 by 3000
        // decode into a 3000 by 4000 bitmap.
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL: {
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_90: {
                scaledBitmap = rotateBitmap(scaledBitmap, rotate);
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_180: {
                scaledBitmap = rotateBitmap(scaledBitmap, rotate);
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_270: {
                scaledBitmap = rotateBitmap(scaledBitmap, rotate);
                break;
            }
        }

        return scaledBitmap;
    }

    /**
     * Decodes the file twice: first only its bounds, then its pixels with a power-of-two sample
     * size chosen so the longer side lands near IMAGE_MAX_SIZE. Any exception on the way makes the
     * method return null.
     */
    public Bitmap decodeFile(String path) {//you can provide file path here
        Bitmap b = null;

        try {
            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            try (FileInputStream in = new FileInputStream(path)) {
                BitmapFactory.decodeStream(in, null, o);
            }

            // The new size we want to scale to
            final int REQUIRED_SIZE = IMAGE_MAX_SIZE;

            // Find the correct scale value. It should be the power of 2.
            int scale2;
            // Example with IMAGE_MAX_SIZE 1920 and a 4000 by 3000 file: 1920 / 4000 = 0.48,
            // log(0.48) / log(0.5) is about 1.06, rounded to 1, so scale 2 and a 2000 by 1500
            // bitmap. Because the exponent is rounded, the result can stay a little above the
            // target; an 8000 px side gives exponent 2.06, scale 4 and 2000 px.
            if (o.outHeight > REQUIRED_SIZE || o.outWidth > REQUIRED_SIZE) {
                try {
                    scale2 = (int) Math.pow(2.0,
                            (int) Math.round(Math.log(REQUIRED_SIZE / (double) Math
                                    .max(o.outHeight, o.outWidth))
                                    / Math.log(0.5)));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return null;
                }
            } else {
                // Pictures already within the limit on both sides are decoded at full size.
                scale2 = 1;
            }

            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // A fresh Options object is needed because the first one has inJustDecodeBounds set
            // and would return no pixels.
            o2.inSampleSize = scale2;
            try (FileInputStream in = new FileInputStream(path)) {
                b = BitmapFactory.decodeStream(in, null, o2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return b;
    }

    /**
     * Handles the top bar and the tab buttons. Each effect tab first shows the base, switches
     * View_Effect to its strip, and starts filling that strip only while its layout still has no
     * children, so a filled strip is reused on later visits.
     */
    public void Button_Click(View view) {
        if (view.getId() == R.id.Edit_Btn_Back) {
            finish();
        } else if (view.getId() == R.id.Edit_Btn_Share) {
            // Builds the save, share and wallpaper menu; all three act on the bitmap currently
            // displayed, preview included.
            ActionItem saveItem = new ActionItem(ID_SAVE, "Save",
                    getResources().getDrawable(android.R.drawable.ic_menu_save));
            ActionItem shareItem = new ActionItem(ID_SHARE, "Share",
                    getResources().getDrawable(android.R.drawable.ic_menu_share));
            ActionItem setWallItem = new ActionItem(ID_SET_WALL, "Set As Wallpaper",
                    getResources().getDrawable(android.R.drawable.ic_menu_gallery));
            QuickAction quickAction = new QuickAction(this, 1);
            quickAction.addActionItem(saveItem);
            quickAction.addActionItem(shareItem);
            quickAction.addActionItem(setWallItem);
            quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                public void onItemClick(QuickAction source, int pos, int actionId) {
                    if (actionId == ID_SAVE) {
                        // Saving also commits the displayed preview as the new base before writing
                        // it out.
                        Edit_Image_Activity.this.Orignal = ((BitmapDrawable) Edit_Image_Activity.this.Img_Effect.getDrawable()).getBitmap();
                        new Constant().save(Edit_Image_Activity.this, Edit_Image_Activity.this.Orignal);
                    } else if (actionId == ID_SHARE) {
                        Constant constant = new Constant();
                        // Sharing sends the displayed bitmap but leaves the base unchanged.
                        Bitmap bitmap = ((BitmapDrawable) Edit_Image_Activity.this.Img_Effect.getDrawable()).getBitmap();
                        constant.share(Edit_Image_Activity.this, bitmap, Edit_Image_Activity.this.getString(R.string.app_name), Edit_Image_Activity.this.getString(R.string.signature));
                    } else if (actionId == ID_SET_WALL) {
                        try {
                            // The wallpaper is set from the displayed bitmap; an IOException shows
                            // the failure toast instead of the success one.
                            WallpaperManager.getInstance(Edit_Image_Activity.this.getApplicationContext()).setBitmap(((BitmapDrawable) Edit_Image_Activity.this.Img_Effect.getDrawable()).getBitmap());
                            Constant.ShowToast(Edit_Image_Activity.this, R.drawable.select, "Set Successfully!!");
                        } catch (IOException e) {
                            Constant.ShowToast(Edit_Image_Activity.this, R.drawable.cancel, "Setting Failed!!");
                        }
                    }
                }
            });
            quickAction.show(view);
        } else if (view.getId() == R.id.Btn_Effect1) {
            this.Img_Effect.setImageBitmap(this.Orignal);
            this.View_Effect.setDisplayedChild(V_EFFECT_2);
            if (((LinearLayout) findViewById(R.id.Lyt_Effect1)).getChildCount() <= 0) {
                // Shows the loading panel until the last task of the chain switches back to the
                // empty panel.
                this.View_basic.setDisplayedChild(V_LODING);
                // fillFilterArray appends to the list, so filterArray grows each time this branch
                // runs; the empty-layout check above decides when that happens.
                fillFilterArray();
                this.progressDialog = new LodingDialog(this, "Loading Thumb...", true);
                new ThambImageTask().execute();
            }
        } else if (view.getId() == R.id.Btn_Effect) {
            // Requests an interstitial before opening this strip.
            FullAdd();

            this.Img_Effect.setImageBitmap(this.Orignal);
            this.View_Effect.setDisplayedChild(V_EFFECT_1);
            if (((LinearLayout) findViewById(R.id.Lyt_Effect)).getChildCount() <= 0) {
                this.View_basic.setDisplayedChild(V_LODING);
                this.progressDialog = new LodingDialog(this, "Loading Thumb...", false);
                new ImageEffect().execute();
            }
        } else if (view.getId() == R.id.Btn_Effect_New) {
            // Requests an interstitial before opening this strip as well.
            FullAdd();

            this.Img_Effect.setImageBitmap(this.Orignal);
            this.View_Effect.setDisplayedChild(V_EFFECT_NEW);
            if (((LinearLayout) findViewById(R.id.Lyt_Effect_New)).getChildCount() <= 0) {
                this.View_basic.setDisplayedChild(V_LODING);
                this.progressDialog = new LodingDialog(this, "Loading Thumb...", false);
                new Effect_New().execute();
            }
        } else if (view.getId() == R.id.Edit_Btn_Genrel) {
            // The general tab hides every slider panel by showing the empty one.
            this.Img_Effect.setImageBitmap(this.Orignal);
            this.View_Effect.setDisplayedChild(V_GANERAL);
            this.View_basic.setDisplayedChild(V_EMPTY);
        }
    }

    /**
     * Opens the store listing of the full version; when no activity can handle the market link,
     * the exception is only logged.
     */
    public void Fullversion(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bramerel.college.effect.profull")));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads an AdMob interstitial and shows it as soon as it arrives; if AdMob fails, a Facebook
     * interstitial is loaded instead and shown when ready. The Facebook ad is created before the
     * AdMob load starts because the failure callback dereferences that field. Each call creates
     * both ad objects anew.
     */
    void FullAdd() {
        this.mInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        this.mInterstitial.setAdUnitId(getResources().getString(R.string.ad_mob_interstitial));
        this.mInterstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                Edit_Image_Activity.this.mInterstitial.show();
            }

            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Edit_Image_Activity.this.FBinterstitialAd.loadAd();
            }
        });

        this.FBinterstitialAd = new InterstitialAd(this, getString(R.string.FullAdMob_ID));
        this.FBinterstitialAd.setAdListener(new InterstitialAdListener() {
            public void onLoggingImpression(Ad ad) {
            }

            public void onAdLoaded(Ad ad) {
                Edit_Image_Activity.this.FBinterstitialAd.show();
            }

            public void onAdClicked(Ad ad) {
            }

            public void onInterstitialDismissed(Ad ad) {
            }

            public void onError(Ad ad, AdError arg1) {
            }

            public void onInterstitialDisplayed(Ad ad) {
            }
        });
        this.mInterstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Leaves the crop page without changing the base image.
     */
    public void Cancel_Click(View view) {
        this.viewFlipper.showPrevious();
    }

    /**
     * Adopts the crop as the new base and shows it in both the preview and the crop view, so a
     * second crop starts from the first; no undo file is written.
     */
    public void Cancel_Done(View view) {
        this.viewFlipper.showPrevious();
        this.Orignal = this.mCropImageView.getCroppedImage();
        this.Img_Effect.setImageBitmap(this.Orignal);
        this.mCropImageView.setImageBitmap(this.Orignal);
    }

    /**
     * Handles the basic editing buttons. Slider and rotate panel buttons reset the preview to the
     * base, so the chosen panel starts from the last applied state rather than from another
     * panel's preview.
     */
    public void Button_Click1(View view) {
        if (view.getId() == R.id.btn_bright) {
            this.Img_Effect.setImageBitmap(this.Orignal);
            this.View_basic.setDisplayedChild(V_BRIGHTNESS);
        } else if (view.getId() == R.id.btn_Crop) {
            this.viewFlipper.showNext();
        } else if (view.getId() == R.id.btn_saturation) {
            this.Img_Effect.setImageBitmap(this.Orignal);
            this.View_basic.setDisplayedChild(V_SATURATION);
        } else if (view.getId() == R.id.btn_Smooth) {
            this.Img_Effect.setImageBitmap(this.Orignal);
            this.View_basic.setDisplayedChild(V_SMOOTH);
        } else if (view.getId() == R.id.btn_Round) {
            this.Img_Effect.setImageBitmap(this.Orignal);
            this.View_basic.setDisplayedChild(V_ROUNDED);
        } else if (view.getId() == R.id.btn_shapness) {
            this.Img_Effect.setImageBitmap(this.Orignal);
            this.View_basic.setDisplayedChild(V_SHARPNESS);
        } else if (view.getId() == R.id.btn_contrast) {
            this.View_basic.setDisplayedChild(V_CONTRAST);
            this.Img_Effect.setImageBitmap(this.Orignal);
        } else if (view.getId() == R.id.btn_Tint) {
            this.View_basic.setDisplayedChild(V_TINT);
            this.Img_Effect.setImageBitmap(this.Orignal);
        } else if (view.getId() == R.id.btn_Rotate) {
            this.Img_Effect.setImageBitmap(this.Orignal);
            this.View_basic.setDisplayedChild(V_ROTATE);
        } else if (view.getId() == R.id.btn_rotate_left) {
            // Left turns count down: 360 becomes 270, then 180, 90 and 0, and at 0 the angle wraps
            // to 360 before subtracting, giving 270 again. The preview is always rotated from the
            // base, so turns are never compounded in the bitmap.
            if (this.degree <= 0) {
                this.degree = 360;
            }
            this.degree -= 90;
            this.Img_Effect.setImageBitmap(Image_Procesing_Function.rotate(this.Orignal, this.degree));
        } else if (view.getId() == R.id.btn_rotate_right) {
            // Right turns count up from 0 by 90; at 360 the angle wraps to 0 first, so the next
            // press shows 90.
            if (this.degree >= 360) {
                this.degree = 0;
            }
            this.degree += 90;
            this.Img_Effect.setImageBitmap(Image_Procesing_Function.rotate(this.Orignal, this.degree));
        } else if (view.getId() == R.id.btn_Flip_H) {
            // Flips change the base directly, without the apply step or an undo file.
            this.Orignal = Image_Procesing_Function.flip(this.Orignal, 2);
            this.Img_Effect.setImageBitmap(this.Orignal);
        } else if (view.getId() == R.id.btn_Flip_V) {
            this.Orignal = Image_Procesing_Function.flip(this.Orignal, 1);
            this.Img_Effect.setImageBitmap(this.Orignal);
        } else if (view.getId() == R.id.img_apply_effect) {
            // This gives one level of undo. Each apply overwrites the same Undo.png, and pressing
            // undo disables the button until the next apply. The applied picture is the new base,
            // so rotation starts again from 360.
            this.degree = 360;
            // Enabled before the save finishes, so the button becomes usable while the background
            // write is still running.
            this.Img_Undo.setEnabled(true);
            new Savetask_ForUndo().execute();
        } else if (view == this.Img_Undo) {
            // Undo reloads the previous base from the file written by Savetask_ForUndo, decoded as
            // ARGB_8888, and makes it the base again; disabling the button limits undo to one
            // step.
            this.Img_Undo.setEnabled(false);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.Orignal = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory() + "/.photoeffect/Undo.png").getAbsolutePath(), options);
            this.Img_Effect.setImageBitmap(this.Orignal);
            Constant.ShowToast(this, R.drawable.undo, "   Undo   ");
        }
    }

    /**
     * Switches View_Effect from the rotate buttons: the left one shows the general tab, the right
     * one the first effect strip.
     */
    public void Button_clickable(View view) {
        if (view.getId() == R.id.btn_rotate_left) {
            this.View_Effect.setDisplayedChild(V_GANERAL);
        } else if (view.getId() == R.id.btn_rotate_right) {
            this.View_Effect.setDisplayedChild(V_EFFECT_1);
        }
    }

    /**
     * Runs the apply step: the background write saves the old base to Undo.png, and only
     * afterwards does onPostExecute adopt the displayed bitmap as the new base. Swapping that
     * order would store the new picture and leave undo nothing older to restore.
     */
    public class Savetask_ForUndo extends AsyncTask<Void, Void, Void> {
        LodingDialog progressDialog;

        public Savetask_ForUndo() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new LodingDialog(Edit_Image_Activity.this, "Apply Effect...");
        }

        protected Void doInBackground(Void... paramses) {
            Edit_Image_Activity.this.writeFile(Edit_Image_Activity.this.Orignal, new File(Environment.getExternalStorageDirectory() + "/.photoeffect/Undo.png"));
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            this.progressDialog.hide();
            Edit_Image_Activity.this.Orignal = ((BitmapDrawable) Edit_Image_Activity.this.Img_Effect.getDrawable()).getBitmap();
            Constant.ShowToast(Edit_Image_Activity.this, R.drawable.right, "   Done   ");
        }
    }

    /**
     * Computes a slider effect from the base off the UI thread and shows it as a preview.
     * Brightness and contrast subtract 255, so progress 300 passes +45 and 0 passes -255, while
     * the other bars pass their progress as it is. A bar not listed yields null.
     */
    public class ApplySeekBarEffect extends AsyncTask<SeekBar, Void, Bitmap> {
        LodingDialog progressDialog;

        public ApplySeekBarEffect() {
        }

        protected void onPreExecute() {
            this.progressDialog = new LodingDialog(Edit_Image_Activity.this, "Apply Effect");
            super.onPreExecute();
        }

        protected Bitmap doInBackground(SeekBar... params) {
            if (params[0] == Edit_Image_Activity.this.seekBar_bight) {
                return Image_Procesing_Function.doBrightness(Edit_Image_Activity.this.Orignal, params[0].getProgress() - 255);
            }
            if (params[0] == Edit_Image_Activity.this.seekbar_contrast) {
                return Image_Procesing_Function.createContrast(Edit_Image_Activity.this.Orignal, params[0].getProgress() - 255);
            }
            if (params[0] == Edit_Image_Activity.this.seekbar_tint) {
                return Image_Procesing_Function.tintImage(Edit_Image_Activity.this.Orignal, params[0].getProgress());
            }
            if (params[0] == Edit_Image_Activity.this.seekbar_Sharpness) {
                return Image_Procesing_Function.sharpen(Edit_Image_Activity.this.Orignal, params[0].getProgress());
            }
            if (params[0] == Edit_Image_Activity.this.seekbar_Saturation) {
                return Image_Procesing_Function.applySaturationFilter(Edit_Image_Activity.this.Orignal, params[0].getProgress());
            }
            if (params[0] == Edit_Image_Activity.this.seekbar_Round) {
                return Image_Procesing_Function.roundCorner(Edit_Image_Activity.this.Orignal, params[0].getProgress());
            }
            if (params[0] == Edit_Image_Activity.this.seekbar_Smooth) {
                return Image_Procesing_Function.smooth(Edit_Image_Activity.this.Orignal, params[0].getProgress());
            }
            return null;
        }

        protected void onPostExecute(Bitmap result) {
            Edit_Image_Activity.this.Img_Effect.setImageBitmap(result);
            this.progressDialog.hide();
            super.onPostExecute(result);
        }
    }

    /**
     * Applies one of BitmapFilter's numbered styles to the full base; the number comes from the
     * tapped tile of the first strip, between 1 and 47.
     */
    class ApplyEffect extends AsyncTask<Integer, Integer, Void> {
        LodingDialog progressDialog;
        Bitmap bmpefect = null;

        ApplyEffect() {
        }

        protected void onPreExecute() {
            this.progressDialog = new LodingDialog(Edit_Image_Activity.this, "Apply Effect");
            super.onPreExecute();
        }

        protected Void doInBackground(Integer... params) {
            this.bmpefect = BitmapFilter.changeStyle(Edit_Image_Activity.this.Orignal, params[0]);
            return null;
        }

        protected void onPostExecute(Void result) {
            Edit_Image_Activity.this.Img_Effect.setImageBitmap(this.bmpefect);
            this.progressDialog.hide();
            super.onPostExecute(result);
        }
    }

    /**
     * Fills the newest strip one tile per task: each run filters the thumbnail with flarr at ii,
     * adds a tile numbered ii + 1, then starts the next task until the last index, where it shows
     * the empty panel and hides the loading dialog.
     */
    public class Effect_New extends AsyncTask<Bitmap, Bitmap, Bitmap> {
        Bitmap temp;

        public Effect_New() {
        }

        protected void onPreExecute() {
            // temp is cleared first, so a run whose listener never fires returns null.
            this.temp = null;
            super.onPreExecute();
        }

        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            View view = ((LayoutInflater) Edit_Image_Activity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.lyt_image_view, null);
            ((TextView) view.findViewById(R.id.txtnumber)).setText(String.valueOf(Edit_Image_Activity.this.ii + 1));
            ImageView targetView = view.findViewById(R.id.lyt_imageview);
            targetView.setLayoutParams(new RelativeLayout.LayoutParams(Edit_Image_Activity.this.thumbSize, Edit_Image_Activity.this.thumbSize));
            targetView.setImageBitmap(result);
            view.setTag(Edit_Image_Activity.this.ii);
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Edit_Image_Activity.this.Img_Effect.setImageBitmap(Edit_Image_Activity.this.Orignal);
                    // Tapping a tile resets the preview to the base, then renders the tagged GPU
                    // filter over the full base and shows the output when the listener responds.
                    GPUImage.getBitmapForMultipleFilters(Edit_Image_Activity.this.Orignal, Collections.singletonList(Edit_Image_Activity.this.flarr.get(Integer.parseInt(view.getTag().toString()))), new GPUImage.ResponseListener<Bitmap>() {
                        public void response(Bitmap output_bmp) {
                            Edit_Image_Activity.this.Img_Effect.setImageBitmap(output_bmp);
                        }
                    });
                }
            });
            ((LinearLayout) Edit_Image_Activity.this.findViewById(R.id.Lyt_Effect_New)).addView(view, layoutParams);
            // With 5 filters, ii runs from 0 to 4; after tile 4 is added, 4 < 4 fails and the
            // chain ends instead of starting another task.
            if (Edit_Image_Activity.this.ii < Edit_Image_Activity.this.flarr.size() - 1) {
                Edit_Image_Activity.this.ii = Edit_Image_Activity.this.ii + 1;
                new Effect_New().execute();
                return;
            }
            Edit_Image_Activity.this.View_basic.setDisplayedChild(V_EMPTY);
            Edit_Image_Activity.this.progressDialog.hide();
        }

        /**
         * Returns temp as it stands when getBitmapForMultipleFilters returns; the listener is what
         * stores the filtered thumbnail there.
         */
        protected Bitmap doInBackground(Bitmap... params) {
            GPUImage.getBitmapForMultipleFilters(Edit_Image_Activity.this.b_small, Collections.singletonList(Edit_Image_Activity.this.flarr.get(Edit_Image_Activity.this.ii)), new GPUImage.ResponseListener<Bitmap>() {
                public void response(Bitmap output_bmp) {
                    Effect_New.this.temp = output_bmp;
                }
            });
            return this.temp;
        }
    }

    /**
     * Fills the first strip one style per task, adding a tile numbered with its style and
     * restarting itself until style 47 is added. The next run, with image_ID 48, adds no tile and
     * instead shows the empty panel and hides the loading dialog.
     */
    class ImageEffect extends AsyncTask<Void, Bitmap, Bitmap> {
        ImageEffect() {
        }

        protected void onPreExecute() {
            // The inflater is kept on the activity so onPostExecute of this and each later task
            // can use it.
            Edit_Image_Activity.this.lyt_Inflater = (LayoutInflater) Edit_Image_Activity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            super.onPreExecute();
        }

        protected Bitmap doInBackground(Void... params) {
            // Without a thumbnail the tile is still added, only without an image.
            if (Edit_Image_Activity.this.b_small != null) {
                return BitmapFilter.changeStyle(Edit_Image_Activity.this.b_small, Edit_Image_Activity.this.image_ID);
            }
            return null;
        }

        protected void onPostExecute(Bitmap result) {
            try {
                if (Edit_Image_Activity.this.image_ID <= 47) {
                    View view = Edit_Image_Activity.this.lyt_Inflater.inflate(R.layout.lyt_image_view, null);
                    ((TextView) view.findViewById(R.id.txtnumber)).setText(String.valueOf(Edit_Image_Activity.this.image_ID));
                    Edit_Image_Activity.this.imageView = view.findViewById(R.id.lyt_imageview);
                    Edit_Image_Activity.this.imageView.setLayoutParams(new RelativeLayout.LayoutParams(Edit_Image_Activity.this.thumbSize, Edit_Image_Activity.this.thumbSize));
                    if (result != null) {
                        Edit_Image_Activity.this.imageView.setImageBitmap(result);
                    }
                    view.setTag(Edit_Image_Activity.this.image_ID);
                    view.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Edit_Image_Activity.this.Img_Effect.setImageBitmap(Edit_Image_Activity.this.Orignal);
                            new ApplyEffect().execute(Integer.parseInt(view.getTag().toString()));
                        }
                    });
                    ((LinearLayout) Edit_Image_Activity.this.findViewById(R.id.Lyt_Effect)).addView(view, Edit_Image_Activity.this.params);
                    Edit_Image_Activity.this.image_ID = Edit_Image_Activity.this.image_ID + 1;
                    new ImageEffect().execute();
                } else {
                    Edit_Image_Activity.this.View_basic.setDisplayedChild(V_EMPTY);
                    Edit_Image_Activity.this.progressDialog.hide();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    public class ThambImageTask extends AsyncTask<Void, Bitmap, Bitmap> {
        public ThambImageTask() {
        }

        protected void onPreExecute() {
            Edit_Image_Activity.this.lyt_Inflater = (LayoutInflater) Edit_Image_Activity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            super.onPreExecute();
        }

        public Bitmap doInBackground(Void... paramses) {
            try {
                // img and filter are activity fields, so runs must not overlap; the chain keeps
                // them sequential by starting the next task only from onPostExecute.
                Edit_Image_Activity.this.img = new Image(Edit_Image_Activity.this.b_small);
                Edit_Image_Activity.this.filter = Edit_Image_Activity.this.filterArray.get(Edit_Image_Activity.this.ID).filter;
                Edit_Image_Activity.this.img = Edit_Image_Activity.this.filter.process(Edit_Image_Activity.this.img);
                Edit_Image_Activity.this.img.copyPixelsFromBuffer();
                return Edit_Image_Activity.this.img.getImage();
            } catch (Exception e) {
                if (Edit_Image_Activity.this.img != null && Edit_Image_Activity.this.img.destImage.isRecycled()) {
                    Edit_Image_Activity.this.img.destImage.recycle();
                    Edit_Image_Activity.this.img.destImage = null;
                    System.gc();
                }
                return null;
            } finally {
                if (Edit_Image_Activity.this.img != null && Edit_Image_Activity.this.img.image.isRecycled()) {
                    Edit_Image_Activity.this.img.image.recycle();
                    Edit_Image_Activity.this.img.image = null;
                    System.gc();
                }
            }
        }

        protected void onPostExecute(Bitmap result) {
            // A null result, which any exception in doInBackground produces, adds no tile; ID
            // still advances and the chain continues while ID is below the list size.
            if (result == null) {
                if (Edit_Image_Activity.this.ID < Edit_Image_Activity.this.filterArray.size()) {
                    Edit_Image_Activity.this.ID = Edit_Image_Activity.this.ID + 1;
                    new ThambImageTask().execute();
                    return;
                }
                Edit_Image_Activity.this.View_basic.setDisplayedChild(V_EMPTY);
                Edit_Image_Activity.this.progressDialog.hide();
            } else {
                super.onPostExecute(result);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View view = Edit_Image_Activity.this.lyt_Inflater.inflate(R.layout.lyt_image_view, null);
                ((TextView) view.findViewById(R.id.txtnumber)).setText(String.valueOf(Edit_Image_Activity.this.ID));
                ImageView targetView = view.findViewById(R.id.lyt_imageview);
                targetView.setLayoutParams(new RelativeLayout.LayoutParams(Edit_Image_Activity.this.thumbSize, Edit_Image_Activity.this.thumbSize));
                targetView.setImageBitmap(result);
                view.setTag(Edit_Image_Activity.this.ID);
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Edit_Image_Activity.this.Img_Effect.setImageBitmap(Edit_Image_Activity.this.Orignal);
                        new ApplyEffect1().execute(Integer.parseInt(view.getTag().toString()));
                    }
                });
                ((LinearLayout) Edit_Image_Activity.this.findViewById(R.id.Lyt_Effect1)).addView(view, layoutParams);
                // With 10 entries, after the tile at index 9 is added ID becomes 10, 10 < 10 fails
                // and the loading views are closed.
                Edit_Image_Activity.this.ID = Edit_Image_Activity.this.ID + 1;
                if (Edit_Image_Activity.this.ID < Edit_Image_Activity.this.filterArray.size()) {
                    new ThambImageTask().execute();
                    return;
                }
                Edit_Image_Activity.this.View_basic.setDisplayedChild(V_EMPTY);
                Edit_Image_Activity.this.progressDialog.hide();
            }
        }
    }

    /**
     * Appends the second strip's filters in tile order, so a filter's position in the list is the
     * index stored on its tile and the number the user sees. Inserting an entry shifts the number
     * of every later tile. The final entry carries no filter.
     */
    public void fillFilterArray() {
        this.filterArray.add(new FilterInfo(new VideoFilter(VideoFilter.VIDEO_TYPE.VIDEO_STAGGERED)));
        this.filterArray.add(new FilterInfo(new VideoFilter(VideoFilter.VIDEO_TYPE.VIDEO_TRIPED)));
        this.filterArray.add(new FilterInfo(new VideoFilter(VideoFilter.VIDEO_TYPE.VIDEO_3X3)));
        this.filterArray.add(new FilterInfo(new VideoFilter(VideoFilter.VIDEO_TYPE.VIDEO_DOTS)));


        this.filterArray.add(new FilterInfo(new TileReflectionFilter(20, 8, 45, (byte) 1)));
        this.filterArray.add(new FilterInfo(new TileReflectionFilter(20, 8, 45, (byte) 2)));


        this.filterArray.add(new FilterInfo(new FillPatternFilter(this, R.drawable.texture1)));
        this.filterArray.add(new FilterInfo(new FillPatternFilter(this, R.drawable.texture2)));

        this.filterArray.add(new FilterInfo(new MirrorFilter(true)));
        this.filterArray.add(new FilterInfo(new MirrorFilter(false)));


        this.filterArray.add(new FilterInfo(new YCBCrLinearFilter(new YCBCrLinearFilter.Range(-0.3f, 0.3f))));
        this.filterArray.add(new FilterInfo(new YCBCrLinearFilter(new YCBCrLinearFilter.Range(-0.276f, 0.163f), new YCBCrLinearFilter.Range(-0.202f, 0.5f))));


        this.filterArray.add(new FilterInfo(new TexturerFilter(new CloudsTexture(), 0.800000011920929, 0.800000011920929)));
        this.filterArray.add(new FilterInfo(new TexturerFilter(new LabyrinthTexture(), 0.800000011920929, 0.800000011920929)));
        this.filterArray.add(new FilterInfo(new TexturerFilter(new MarbleTexture(), 1.7999999523162842, 0.800000011920929)));
        this.filterArray.add(new FilterInfo(new TexturerFilter(new WoodTexture(), 0.800000011920929, 0.800000011920929)));
        this.filterArray.add(new FilterInfo(new TexturerFilter(new TextileTexture(), 0.800000011920929, 0.800000011920929)));

        this.filterArray.add(new FilterInfo(new HslModifyFilter(20f)));
        this.filterArray.add(new FilterInfo(new HslModifyFilter(40f)));
        this.filterArray.add(new FilterInfo(new HslModifyFilter(60f)));
        this.filterArray.add(new FilterInfo(new HslModifyFilter(80f)));
        this.filterArray.add(new FilterInfo(new HslModifyFilter(100f)));
        this.filterArray.add(new FilterInfo(new HslModifyFilter(150f)));
        this.filterArray.add(new FilterInfo(new HslModifyFilter(200f)));
        this.filterArray.add(new FilterInfo(new HslModifyFilter(250f)));
        this.filterArray.add(new FilterInfo(new HslModifyFilter(300f)));

        this.filterArray.add(new FilterInfo(new ZoomBlurFilter(30)));
        this.filterArray.add(new FilterInfo(new ThreeDGridFilter(16, 100)));


        this.filterArray.add(new FilterInfo(new ColorToneFilter(Color.rgb(33, 168, 254), 192)));
        this.filterArray.add(new FilterInfo(new ColorToneFilter(65280, 192)));
        this.filterArray.add(new FilterInfo(new ColorToneFilter(16711680, 192)));
        this.filterArray.add(new FilterInfo(new ColorToneFilter(65535, 192)));
        this.filterArray.add(new FilterInfo(new SoftGlowFilter(10, 0.1f, 0.1f)));


        this.filterArray.add(new FilterInfo(new TileReflectionFilter(20, 8)));
        this.filterArray.add(new FilterInfo(new BlindFilter(true, 96, 100, 16777215)));
        this.filterArray.add(new FilterInfo(new BlindFilter(false, 96, 100, 0)));
        this.filterArray.add(new FilterInfo(new RaiseFrameFilter(20)));
        this.filterArray.add(new FilterInfo(new ShiftFilter(10)));


        this.filterArray.add(new FilterInfo(new WaveFilter(25, 10)));
        this.filterArray.add(new FilterInfo(new BulgeFilter(-97)));
        this.filterArray.add(new FilterInfo(new TwistFilter(27, 106)));
        this.filterArray.add(new FilterInfo(new RippleFilter(38, 15, true)));

        this.filterArray.add(new FilterInfo(new IllusionFilter(3)));
        this.filterArray.add(new FilterInfo(new SupernovaFilter(65535, 20, 100)));
        this.filterArray.add(new FilterInfo(new LensFlareFilter()));

        this.filterArray.add(new FilterInfo(new PosterizeFilter(2)));
        this.filterArray.add(new FilterInfo(new GammaFilter(50)));
        this.filterArray.add(new FilterInfo(new SharpFilter()));
        this.filterArray.add(new FilterInfo(new ComicFilter()));
        this.filterArray.add(new FilterInfo(new SceneFilter(5.0f, Gradient.Scene())));
        this.filterArray.add(new FilterInfo(new SceneFilter(5.0f, Gradient.Scene1())));
        this.filterArray.add(new FilterInfo(new SceneFilter(5.0f, Gradient.Scene2())));
        this.filterArray.add(new FilterInfo(new SceneFilter(5.0f, Gradient.Scene3())));
        this.filterArray.add(new FilterInfo(new FilmFilter(80f)));
        this.filterArray.add(new FilterInfo(new FocusFilter()));
        this.filterArray.add(new FilterInfo(new CleanGlassFilter()));
        this.filterArray.add(new FilterInfo(new PaintBorderFilter(65280)));
        this.filterArray.add(new FilterInfo(new PaintBorderFilter(65535)));
        this.filterArray.add(new FilterInfo(new PaintBorderFilter(16711680)));
        this.filterArray.add(new FilterInfo(new LomoFilter()));
        this.filterArray.add(new FilterInfo(new InvertFilter()));
        this.filterArray.add(new FilterInfo(new BlackWhiteFilter()));
        this.filterArray.add(new FilterInfo(new EdgeFilter()));
        this.filterArray.add(new FilterInfo(new PixelateFilter()));
        this.filterArray.add(new FilterInfo(new NeonFilter()));
        this.filterArray.add(new FilterInfo(new BigBrotherFilter()));
        this.filterArray.add(new FilterInfo(new MonitorFilter()));
        this.filterArray.add(new FilterInfo(new ReliefFilter()));
        this.filterArray.add(new FilterInfo(new BrightContrastFilter()));
        this.filterArray.add(new FilterInfo(new SaturationModifyFilter()));
        this.filterArray.add(new FilterInfo(new ThresholdFilter()));
        this.filterArray.add(new FilterInfo(new NoiseFilter()));
        this.filterArray.add(new FilterInfo(new BannerFilter(10, true)));
        this.filterArray.add(new FilterInfo(new BannerFilter(10, false)));
        this.filterArray.add(new FilterInfo(new RectMatrixFilter()));
        this.filterArray.add(new FilterInfo(new BlockPrintFilter()));
        this.filterArray.add(new FilterInfo(new BrickFilter()));
        this.filterArray.add(new FilterInfo(new GaussianBlurFilter()));
        this.filterArray.add(new FilterInfo(new LightFilter()));

        this.filterArray.add(new FilterInfo(new MistFilter()));
        this.filterArray.add(new FilterInfo(new MosaicFilter()));
        this.filterArray.add(new FilterInfo(new OilPaintFilter()));
        this.filterArray.add(new FilterInfo(new RadialDistortionFilter()));
        this.filterArray.add(new FilterInfo(new ReflectionFilter(true)));
        this.filterArray.add(new FilterInfo(new ReflectionFilter(false)));
        this.filterArray.add(new FilterInfo(new SaturationModifyFilter()));
        this.filterArray.add(new FilterInfo(new SmashColorFilter()));
        this.filterArray.add(new FilterInfo(new TintFilter()));
        this.filterArray.add(new FilterInfo(new VignetteFilter()));

        this.filterArray.add(new FilterInfo(new AutoAdjustFilter()));
        this.filterArray.add(new FilterInfo(new ColorQuantizeFilter()));
        this.filterArray.add(new FilterInfo(new WaterWaveFilter()));
        this.filterArray.add(new FilterInfo(new VintageFilter()));
        this.filterArray.add(new FilterInfo(new OldPhotoFilter()));
        this.filterArray.add(new FilterInfo(new SepiaFilter()));
        this.filterArray.add(new FilterInfo(new RainBowFilter()));
        this.filterArray.add(new FilterInfo(new FeatherFilter()));
        this.filterArray.add(new FilterInfo(new XRadiationFilter()));
        this.filterArray.add(new FilterInfo(new NightVisionFilter()));
        // This entry has no filter, so calling process on it throws a NullPointerException inside
        // the task's try block.
        this.filterArray.add(new FilterInfo(null));
    }

    /**
     * Applies the tapped filterArray entry to the full base in the background, with the same wrap,
     * process and copy steps the strip uses on the thumbnail; the result is only shown as a
     * preview.
     */
    class ApplyEffect1 extends AsyncTask<Integer, Integer, Void> {
        LodingDialog progressDialog;
        Bitmap bmpefect = null;

        ApplyEffect1() {
        }

        protected void onPreExecute() {
            this.progressDialog = new LodingDialog(Edit_Image_Activity.this, "Apply Effect");
            super.onPreExecute();
        }

        protected Void doInBackground(Integer... params) {
            Image img = null;
            try {
                int id = params[0];
                img = new Image(Edit_Image_Activity.this.Orignal);
                img = Edit_Image_Activity.this.filterArray.get(id).filter.process(img);
                img.copyPixelsFromBuffer();
                this.bmpefect = img.getImage();
            } catch (Exception e) {
                if (img != null && img.destImage.isRecycled()) {
                    img.destImage.recycle();
                    img.destImage = null;
                    System.gc();
                }
            } finally {
                if (img != null && img.image.isRecycled()) {
                    img.image.recycle();
                    img.image = null;
                    System.gc();
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            Edit_Image_Activity.this.Img_Effect.setImageBitmap(this.bmpefect);
            this.progressDialog.hide();
            super.onPostExecute(result);
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100, creating the parent folder first; errors are
     * only logged, and the stream is closed in finally whether or not the write succeeded.
     */
    private void writeFile(Bitmap bmp, File filep) {
        FileOutputStream out = null;
        try {
            // mkdirs creates the hidden .photoeffect folder on the first write, when it does not
            // exist yet.
            filep.getParentFile().mkdirs();
            out = new FileOutputStream(filep);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            Log.i("TAG", "writing to sdcard" + filep.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e2) {
                }
            }
        }
    }
}
