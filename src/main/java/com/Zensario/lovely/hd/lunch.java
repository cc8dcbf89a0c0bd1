/*
 * Shows a gallery of bundled drawable wallpapers with a large preview, and lets the user set the
 * selected one as the device wallpaper, save it to the public Downloads folder, or share it
 * through a content URI. onCreate builds the drawable id lists from two string arrays and seeds
 * the shared preferences with configuration values from string resources. It then asks the remote
 * database once for a stored record and overwrites those preferences with it. Ad loading and
 * display read only these preferences, so each decision follows whichever values were applied
 * last. Selecting a gallery item starts a background decode for the preview, and a successful set
 * or download records counters and a message before opening the dans screen.
 */
package com.Zensario.lovely.hd;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class lunch extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private Gallery gallery;
    private ImageView preview;
    /**
     * Decode task for the current preview; the task clears this itself after showing its bitmap,
     * and it is cancelled when another item is selected or the activity is destroyed.
     */
    private WallpaperLoader loader;
    /**
     * Full-size wallpaper resource ids indexed by gallery position, filled from R.array.models;
     * names that resolve to no drawable are skipped, so positions match thumbnailIds only when
     * both arrays resolve completely.
     */
    private ArrayList<Integer> wallpaperIds;
    /**
     * Thumbnail resource ids from R.array.clearing; their count is the number of gallery items.
     */
    private ArrayList<Integer> thumbnailIds;
    /**
     * Bitmap currently shown in the preview, kept so it can be recycled when a newer decode
     * replaces it.
     */
    private Bitmap previewBitmap;
    String label;
    /**
     * Number of getView calls since the last ad attempt, compared with the "between" preference.
     */
    int counter = 0;
    /**
     * Defaults read from string resources, also written to the remote database when no record
     * exists there.
     */
    wedding config;
    /**
     * Action to resume once storage permission is granted: 1 saves, 2 shares.
     */
    int pendingAction;
    /**
     * Random draw from 1 to 100 made once per onCreate and reused by the remote callback, so local
     * and remote values are tested against the same draw.
     */
    long roll;

    FirebaseDatabase database;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Set once an ad is shown; blocks further ads and new preview decodes until onResume clears
     * it.
     */
    boolean adShown;
    boolean resumed;
    /**
     * Name from R.array.models of the last saved wallpaper, used to build the download message.
     */
    String fileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the adapter is attached, because ImageAdapter.getCount reads
        // thumbnailIds.
        initLists();
        setContentView(R.layout.unpaid);

        gallery = findViewById(R.id.alexander);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // Selection callbacks wait until a fling settles, so a fast scroll starts one preview
        // decode instead of one per item passed.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.enlarge).setOnClickListener(this);

        findViewById(R.id.lawson).setOnClickListener(this);
        findViewById(R.id.childs).setOnClickListener(this);
        preview = findViewById(R.id.characters);
        counter = 0;

        // The preference file is named by R.string.plate, the same string that forms the database
        // path below.
        prefs = getSharedPreferences(getString(R.string.plate), MODE_PRIVATE);

        config = new wedding();
        config.setJagadish(getString(R.string.touches));
        config.setShore(getString(R.string.pers));
        // These numeric strings go through Long.parseLong outside the try block, so a non-numeric
        // resource throws NumberFormatException here.
        config.setKorea(Long.parseLong(getString(R.string.clark)));
        config.setTrillion(Long.parseLong(getString(R.string.northwest)));
        config.setObituaries(Long.parseLong(getString(R.string.stanley)));
        config.setSincerely(Long.parseLong(getString(R.string.brace)));
        config.setTutors(Long.parseLong(getString(R.string.saakaar)));
        config.setStreet(getString(R.string.bermuda));
        config.setBaanbhatt(getString(R.string.soft));
        config.setProgrammed(getString(R.string.timothy));
        config.setHidden(getString(R.string.here));

        editor = prefs.edit();
        // "trust" counts launches and keeps growing, while the per-launch counters below are reset
        // to 0 on every launch.
        long openCount = prefs.getLong("trust", 0) + 1;
        editor.putLong("trust", openCount);
        editor.putLong("ponnan", 0);
        editor.putLong("thoroughly", 0);
        editor.putLong("liens", 0);
        editor.putLong("styling", 0);
        editor.putLong("indians", 0);
        editor.putString("pick", config.getJagadish());
        editor.putString("hogtied", config.getShore());
        editor.putLong("hong", config.getKorea());
        editor.putLong("unfamiliar", config.getTrillion());
        editor.putLong("between", config.getObituaries());
        editor.putLong("fluid", config.getSincerely());
        editor.putLong("talib", config.getTutors());
        editor.putString("discovery", config.getStreet());
        editor.putString("subtle", config.getBaanbhatt());
        editor.putString("fastest", config.getProgrammed());
        editor.putString("outfit", config.getHidden());
        AdHelper.resetLoadCount();

        // For example, with korea at 30 a roll of 45 exceeds it and clears "unfamiliar", while a
        // roll of 20 keeps the configured value.
        roll = new Random().nextInt(100) + 1;
        if (roll > config.getKorea()) {
            editor.putLong("unfamiliar", 0);
        }

        editor.apply();

        // An ad is loaded only when today's clicks are under 5, "hogtied" is non-empty, and either
        // "unfamiliar" or "thoroughly" is nonzero.
        if (AdHelper.getTodayClicks(lunch.this) < 5) {
            if (!prefs.getString("hogtied", null).equals("")) {
                if (prefs.getLong("unfamiliar", 0) != 0
                        || prefs.getLong("thoroughly", 0) != 0) {
                    AdHelper.setAdNetwork(prefs.getString("pick", null));
                    AdHelper.loadAd(prefs.getString("hogtied", null), lunch.this);
                }
            }
        }

        try {
            if (isPlayServicesAvailable(this)) {
                database = FirebaseDatabase.getInstance();
                // Record path is "VC" followed by the R.string.plate value.
                final DatabaseReference mDatabase = database.getReference("VC" + getString(R.string.plate));

                ValueEventListener configListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Log.e("ContentValues", "configuration is fetched");
                        // The database client maps the record's fields onto wedding's public
                        // fields by name; a missing record gives null.
                        wedding cfg = dataSnapshot.getValue(wedding.class);
                        if (cfg != null) {
                            // Remote values overwrite the same keys written in onCreate; "liens",
                            // "styling" and "indians" are not reset here, and a high roll clears
                            // "fluid" as well as "unfamiliar".
                            editor = prefs.edit();
                            long openCount = prefs.getLong("trust", 0) + 1;
                            editor.putLong("trust", openCount);
                            editor.putLong("ponnan", 0);
                            editor.putLong("thoroughly", 0);
                            editor.putString("pick", cfg.getJagadish());
                            editor.putString("hogtied", cfg.getShore());
                            editor.putLong("hong", cfg.getKorea());
                            editor.putLong("unfamiliar", cfg.getTrillion());
                            editor.putLong("between", cfg.getObituaries());
                            editor.putLong("fluid", cfg.getSincerely());
                            editor.putLong("talib", cfg.getTutors());
                            editor.putString("discovery", cfg.getStreet());
                            editor.putString("subtle", cfg.getBaanbhatt());
                            editor.putString("fastest", cfg.getProgrammed());
                            editor.putString("outfit", cfg.getHidden());
                            if (roll > cfg.getKorea()) {
                                editor.putLong("unfamiliar", 0);
                                editor.putLong("fluid", 0);
                            }
                            editor.apply();

                            // Unlike the check in onCreate and onResume, this one ignores
                            // "thoroughly" and needs a nonzero "unfamiliar".
                            if (AdHelper.getTodayClicks(lunch.this) < 5) {
                                if (!prefs.getString("hogtied", null).equals("")) {
                                    if (prefs.getLong("unfamiliar", 0) != 0) {
                                        AdHelper.setAdNetwork(prefs.getString("pick", null));
                                        AdHelper.loadAd(prefs.getString("hogtied", null), lunch.this);
                                    }
                                }
                            }

                        } else {
                            // No remote configuration yet: publish the bundled defaults, so later
                            // fetches on any install find a record.
                            mDatabase.setValue(lunch.this.config);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(lunch.this, "bhadranidhi", Toast.LENGTH_LONG).show();
                    }
                };
                // Reads the record once; the listener is not kept and no later changes are
                // delivered.
                mDatabase.addListenerForSingleValueEvent(configListener);
            } else {
                Toast.makeText(this, "moscow", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            // Covers exceptions thrown while getting the database instance or reference; the
            // callbacks above run later, outside this block.
            Toast.makeText(this, "prithvi", Toast.LENGTH_LONG).show();
        }

    }

    private final static int STORAGE_PERMISSION_CODE = 101;

    /**
     * The outcome arrives in onRequestPermissionsResult, which looks only at the first result, the
     * write permission.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                STORAGE_PERMISSION_CODE);
    }

    /**
     * Only the write permission is checked; read permission is not tested here.
     */
    public boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void initLists() {
        thumbnailIds = new ArrayList<Integer>(24);
        wallpaperIds = new ArrayList<Integer>(24);
        Resources resources = getResources();
        String packageName = getApplication().getPackageName();
        loadDrawableIds(resources, packageName, R.array.models, R.array.clearing);
    }

    /**
     * getIdentifier returns 0 for a name with no matching drawable, and such names are left out of
     * the lists.
     */
    private void loadDrawableIds(Resources resources, String packageName, int wallpaperArray, int thumbnailArray) {
        final String[] names = resources.getStringArray(wallpaperArray);
        for (String name : names) {
            int res = resources.getIdentifier(name, "drawable", packageName);
            if (res != 0) {
                wallpaperIds.add(res);
            }
        }

        final String[] thumbs = resources.getStringArray(thumbnailArray);
        for (String name : thumbs) {
            int res = resources.getIdentifier(name, "drawable", packageName);
            if (res != 0) {
                thumbnailIds.add(res);
            }
        }
    }

    /**
     * Stores a result message under "liked", bumps the per-launch counter "liens" and the lifetime
     * counter "sharon", then opens dans.
     */
    public void onWallpaperSet() {
        editor = prefs.edit();
        editor.putString("liked", "Your wallpaper is set successfully.");
        long launchCount = prefs.getLong("liens", 0) + 1;
        editor.putLong("liens", launchCount);
        long totalCount = prefs.getLong("sharon", 0) + 1;
        editor.putLong("sharon", totalCount);
        editor.apply();

        startActivity(new Intent(lunch.this, dans.class));
    }

    /**
     * The message path mirrors the file name built in saveWallpaper; "styling" counts downloads
     * per launch and "deliveries" over the app's lifetime.
     */
    public void onWallpaperDownloaded() {
        editor = prefs.edit();
        editor.putString("liked", "Your wallpaper is downloaded as Download/" + getString(R.string.placements) + "_" + fileName + ".jpg");

        long launchCount = prefs.getLong("styling", 0) + 1;
        editor.putLong("styling", launchCount);
        long totalCount = prefs.getLong("deliveries", 0) + 1;
        editor.putLong("deliveries", totalCount);
        editor.apply();

        startActivity(new Intent(lunch.this, dans.class));
    }


    @Override
    public void onClick(View v) {
        // All three buttons act on the gallery's currently selected position.
        switch (v.getId()) {
            case R.id.enlarge:

                applyWallpaper(gallery.getSelectedItemPosition());
                break;

            case R.id.lawson:

                // Runtime permission checks apply from API 23; earlier versions grant storage
                // access at install.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (hasStoragePermission()) {

                        // saveWallpaper catches IOException itself and returns false, so this
                        // runs only when the copy succeeded.
                        if (saveWallpaper(gallery.getSelectedItemPosition())) {
                            onWallpaperDownloaded();
                        }

                    } else {
                        // Remembered so the save can run once the user answers the permission
                        // dialog.
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                } else {

                    if (saveWallpaper(gallery.getSelectedItemPosition())) {
                        onWallpaperDownloaded();
                    }
                }
                break;

            case R.id.childs:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (hasStoragePermission()) {
                        shareWallpaper(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                } else {
                    shareWallpaper(gallery.getSelectedItemPosition());
                }
                break;
        }
    }

    /**
     * Decodes the wallpaper and re-encodes it as PNG at cache/images/image.png, overwriting the
     * previous share file, then offers it through FileProvider; the authority string must match
     * the provider declared in the manifest.
     */
    private void shareWallpaper(int position) {

        InputStream raw = getResources().openRawResource(wallpaperIds.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(raw);
        try {
            raw.close();
            File file = new File(getCacheDir(), "images");
            file.mkdirs();

            FileOutputStream stream = new FileOutputStream(file + "/image.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // Rebuilds the same path written above so FileProvider can map it to a content URI.
        File imagePath = new File(getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");
        Uri contentUri = FileProvider.getUriForFile(this, "com.Zensario.lovely.hd", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Lets the receiving app read the URI without holding storage permission itself.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        }
    }

    /**
     * Tears down the ad and cancels an unfinished decode, so onPostExecute cannot update the
     * preview of a destroyed activity.
     */
    protected void onDestroy() {
        AdHelper.destroyAd();
        super.onDestroy();
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancel(true);
            loader = null;
        }
    }

    /**
     * Cancels the previous decode first, using the task's own cancel so the BitmapFactory decode
     * also stops, then starts a new one unless an ad is showing.
     */
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancel();
        }

        if (adShown == false) {
            loader = (WallpaperLoader) new WallpaperLoader(this).execute(position);
        }
    }

    public void onNothingSelected(AdapterView parent) {
    }

    /**
     * Decodes a full-size wallpaper off the main thread and puts it in the preview when it
     * finishes uncancelled.
     */
    class WallpaperLoader extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options options;

        WallpaperLoader(lunch context) {
            activity = context;
            options = new BitmapFactory.Options();
            options.inDither = false;
            // Full 32-bit colour without dithering, so the preview keeps the wallpaper's full
            // colour depth.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode makes an in-progress BitmapFactory decode return early, and
         * cancel(true) also interrupts the worker thread.
         */
        void cancel() {
            options.requestCancelDecode();
            super.cancel(true);
        }
        lunch activity;

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(activity.getResources(), activity.wallpaperIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) return;

            // options.mCancel is set by requestCancelDecode; a bitmap that finished decoding after
            // a cancel is recycled instead of shown.
            if (!isCancelled() && !options.mCancel) {
                // The earlier preview bitmap is recycled just before the view switches to the new
                // one.
                if (activity.previewBitmap != null) {
                    activity.previewBitmap.recycle();
                }

                activity.preview.setImageBitmap(b);
                setPreviewBitmap(activity, b);
                final Drawable drawable = activity.preview.getDrawable();
                // Bitmap filtering smooths the image when the view scales it.
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                activity.preview.postInvalidate();
                // Clearing the loader tells onItemSelected that no decode is pending.
                setLoader(activity, null);
            } else {
                b.recycle();
            }
        }
    }

    static void setPreviewBitmap(lunch activity, Bitmap bitmap) {
        activity.previewBitmap = bitmap;
    }

    static void setLoader(lunch activity, WallpaperLoader loader) {
        activity.loader = loader;
    }

    /**
     * Passes the raw drawable stream to setWallpaper; try-with-resources closes it, and on
     * IOException only a log is written, with no counters and no navigation.
     */
    private void applyWallpaper(int position) {
        try (InputStream stream = getResources().openRawResource(wallpaperIds.get(position))) {
            setWallpaper(stream);
            setResult(RESULT_OK);
            onWallpaperSet();
        } catch (IOException e) {
            Log.e("sherry System", "wuar to set wallpaper: " + e);
        }
    }


    /******************* Adapter class ******************/

    private class ImageAdapter extends BaseAdapter {
        lunch activity;

        ImageAdapter(lunch context) {
            activity = context;
            mInflater = activity.getLayoutInflater();
        }

        /**
         * Gallery size comes from the thumbnail list, while the actions index wallpaperIds with
         * the same position.
         */
        public int getCount() {
            return activity.thumbnailIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // Every built view counts toward an ad attempt; with "between" at 10 the tenth call
            // triggers showAd and resets the count. A value of 0 never matches, since counter is
            // at least 1 here.
            counter++;
            if (activity.counter == prefs.getLong("between", 0L)) {
                activity.showAd();
                activity.counter = 0;
            }

            ImageView image;

            // Reuses a recycled view when the gallery supplies one, inflating R.layout.august only
            // when needed.
            if (convertView == null) {
                image = (ImageView) mInflater.inflate(R.layout.august, parent, false);
            } else {
                image = (ImageView) convertView;
            }

            int thumbRes = activity.thumbnailIds.get(position);
            image.setImageResource(thumbRes);
            Drawable thumbDrawable = image.getDrawable();
            if (thumbDrawable != null) {
                thumbDrawable.setDither(true);
            } else {
                Log.e("sherry System", String.format("geek decoding thumbnail resId=%d for wallpaper #%d", thumbRes, position));
            }
            return image;
        }

        private LayoutInflater mInflater;

    }

    /**
     * Shows an ad only while the per-launch count "ponnan" is below the "unfamiliar" cap or
     * "thoroughly" is nonzero, "ratingCount" is below 1, an ad is loaded, today's clicks are under
     * 5, and none has been shown since the last resume. With "unfamiliar" at 3, at most three ads
     * appear between resets of "ponnan".
     */
    private void showAd() {

        if ((prefs.getLong("ponnan", 0) < prefs.getLong("unfamiliar", 0) || prefs.getLong("thoroughly", 0) != 0)) {
            if (!(prefs.getLong("ratingCount", 0) >= 1)) {
                if (AdHelper.isAdReady()) {
                    if (AdHelper.getTodayClicks(lunch.this) < 5
                            && adShown == false
                            ) {
                        // The first comma-separated item of "outfit" is parsed as a long; an empty
                        // or non-numeric value throws NumberFormatException.
                        AdHelper.showRewardOrAd(Long.parseLong(prefs.getString("outfit", "").split(",")[0]));
                        editor = prefs.edit();
                        long count = prefs.getLong("ponnan", 0) + 1;
                        editor.putLong("ponnan", count);
                        long totalCount = prefs.getLong("poster", 0) + 1;
                        editor.putLong("poster", totalCount);
                        editor.apply();
                        // Blocks further ads and preview decoding until the next onResume.
                        adShown = true;
                    }
                }
            }
        }

    }

    @Override
    protected void onResume() {
        // Returning to the activity clears both flags and reloads an ad under the same conditions
        // used in onCreate.
        super.onResume();

        resumed = false;
        adShown = false;

        if (AdHelper.getTodayClicks(lunch.this) < 5) {
            if (!prefs.getString("hogtied", null).equals("")) {
                if (prefs.getLong("unfamiliar", 0) != 0
                        || prefs.getLong("thoroughly", 0) != 0) {
                    AdHelper.setAdNetwork(prefs.getString("pick", null));
                    AdHelper.loadAd(prefs.getString("hogtied", null), lunch.this);
                }
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array means the request was interrupted, and nothing is resumed.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 1) {
                if (saveWallpaper(gallery.getSelectedItemPosition())) {
                    onWallpaperDownloaded();
                }
            }
            if (pendingAction == 2) {
                shareWallpaper(gallery.getSelectedItemPosition());
            }
        }
    }

    /**
     * Forwards results to AdHelper, which receives them for activities started from an ad.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies the raw drawable bytes, without re-encoding, to Downloads as <placements>_<name>.jpg,
     * where name comes from R.array.models at this position. Returns false only when the copy
     * throws IOException.
     */
    private boolean saveWallpaper(int position) {
        Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(wallpaperIds.get(position)));

        fileName = getResources().getStringArray(R.array.models)[position];
        String localPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getString(R.string.placements);

        File dest = new File(localPath + "_" + fileName + ".jpg");

        // The file name is resolved to a drawable id again, so the bytes come from the resource
        // with that name.
        InputStream in = getResources().openRawResource(getResources().getIdentifier(fileName, "drawable", getPackageName()));

        try {
            copyStream(in, dest);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Creates the parent folders and the file, copies in 1 KB chunks until read returns -1 at end
     * of stream, closes the input even when writing fails, and then registers the file with the
     * media store.
     */
    public void copyStream(InputStream input, File toFile) throws IOException {

        toFile.getParentFile().mkdirs();
        toFile.createNewFile();

        try (FileOutputStream output = new FileOutputStream(toFile)) {
            int read;
            byte[] bytes = new byte[1024];

            while ((read = input.read(bytes)) > 0) {
                output.write(bytes, 0, read);
            }
        } finally {
            input.close();
        }

        registerImage(toFile);
    }

    /**
     * Inserts a media-store row pointing at the absolute path, with a JPEG MIME type and the
     * current time as the date taken, so gallery apps can list the file.
     */
    private void registerImage(File filePath) {
        // still images
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());

        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the folder already exists or mkdirs creates it, and false only when
     * creation fails.
     */
    public static boolean ensureDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e("analysis :: ", "adinath creating Image folder");
                return false;
            }
        }

        return true;
    }

    /**
     * True only when Google Play services reports SUCCESS; any other status skips the remote
     * configuration in onCreate.
     */
    public boolean isPlayServicesAvailable(Context context) {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return status == ConnectionResult.SUCCESS;
    }

}
